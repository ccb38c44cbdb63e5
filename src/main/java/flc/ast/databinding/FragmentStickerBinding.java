/*
 * Gives typed access to the sticker category list and the event5Container frame of the sticker
 * layout, both found by id once, in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_sticker.xml. */
public class FragmentStickerBinding extends ViewDataBinding {
    public final FrameLayout event5Container;
    /**
     * FramesAndStickersTest finds two category rows here, each holding its own inner list.
     */
    public final RecyclerView rvSticker;

    public FragmentStickerBinding(View root) {
        super(root);
        event5Container = root.findViewById(R.id.event5Container);
        rvSticker = root.findViewById(R.id.rvSticker);
    }
}
