/*
 * Holds the mine tab's views, found by id once in the constructor: one TextView and two lists, one
 * named for frames and one for stickers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_mine.xml. */
public class FragmentMineBinding extends ViewDataBinding {
    public final TextView tvMineAll;
    public final RecyclerView rvMineFrame;
    public final RecyclerView rvMineSticker;

    public FragmentMineBinding(View root) {
        super(root);
        tvMineAll = root.findViewById(R.id.tvMineAll);
        rvMineFrame = root.findViewById(R.id.rvMineFrame);
        rvMineSticker = root.findViewById(R.id.rvMineSticker);
    }
}
