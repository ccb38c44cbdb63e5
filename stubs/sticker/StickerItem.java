// Stand-in for the sticker item of the maker's image-editing library, which no registry serves:
// a sticker bitmap and where it sits.
package sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix;

    public StickerItem(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.matrix = new Matrix();
    }
}
