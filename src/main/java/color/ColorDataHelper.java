package color;

import flc.ast.bean.TextBean;

import java.util.List;

/**
 * Builds the colour palettes of the text and paint tools.
 */
public class ColorDataHelper {

    public static void addColor(String color, List<TextBean> list) {
        list.add(new TextBean(color));
    }
}
