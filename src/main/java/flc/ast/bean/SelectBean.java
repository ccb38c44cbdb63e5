package flc.ast.bean;

/**
 * The selection mark that the list beans share.
 */
public class SelectBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
