/*
 * One mosaic entry's icon resource, plus SelectBean's selection mark.
 */
package flc.ast.bean;

public class MosaicBean extends SelectBean {
    private Integer mosaicIcon;

    public MosaicBean(Integer mosaicIcon) {
        this.mosaicIcon = mosaicIcon;
    }

    public Integer getMosaicIcon() {
        return mosaicIcon;
    }
}
