package flc.ast.bean;

/**
 * A frame: the icon shown in the list and the frame image laid over the picture.
 */
public class FrameBean extends SelectBean {
    private Integer showIcon;
    private Integer bgIcon;

    public FrameBean(Integer showIcon, Integer bgIcon) {
        this.showIcon = showIcon;
        this.bgIcon = bgIcon;
    }

    public Integer getShowIcon() {
        return showIcon;
    }

    public Integer getBgIcon() {
        return bgIcon;
    }
}
