package flc.ast.bean;

/**
 * A favourite: type 6 is a sticker kept by its path, any other type a frame kept by its icon.
 */
public class CollectionBean {
    private int type;
    private String stickerPath;
    private Integer frameIcon;

    public CollectionBean(int type, String stickerPath, Integer frameIcon) {
        this.type = type;
        this.stickerPath = stickerPath;
        this.frameIcon = frameIcon;
    }

    public int getType() {
        return type;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public Integer getFrameIcon() {
        return frameIcon;
    }
}
