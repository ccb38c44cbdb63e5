/*
 * Gives typed access to the two lists of the sticker picker layout, each found under the root view
 * by id once, in the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_pic_sticker.xml. */
public class FragmentPicStickerBinding extends ViewDataBinding {
    public final RecyclerView rvPicStickerTitle;
    public final RecyclerView rvPicSticker;

    public FragmentPicStickerBinding(View root) {
        super(root);
        // findViewById gives null for an id absent from the layout.
        rvPicStickerTitle = root.findViewById(R.id.rvPicStickerTitle);
        rvPicSticker = root.findViewById(R.id.rvPicSticker);
    }
}
