package flc.ast.bean;

/**
 * A colour of the text and paint palettes, as "#RRGGBB".
 */
public class TextBean extends SelectBean {
    private String textColor;

    public TextBean(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
