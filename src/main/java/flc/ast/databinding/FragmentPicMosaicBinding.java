/*
 * Holds the mosaic tool panel's views, found by id once in the constructor. They are two TextView
 * controls, a SeekBar and a list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_pic_mosaic.xml. */
public class FragmentPicMosaicBinding extends ViewDataBinding {
    /**
     * Declared as TextViews despite the "iv" prefix, so the layout must use TextViews under these
     * ids.
     */
    public final TextView ivPicMosaicPaint;
    public final TextView ivPicMosaicErase;
    public final SeekBar sbPicMosaic;
    public final RecyclerView rvPicMosaic;

    public FragmentPicMosaicBinding(View root) {
        super(root);
        ivPicMosaicPaint = root.findViewById(R.id.ivPicMosaicPaint);
        ivPicMosaicErase = root.findViewById(R.id.ivPicMosaicErase);
        sbPicMosaic = root.findViewById(R.id.sbPicMosaic);
        rvPicMosaic = root.findViewById(R.id.rvPicMosaic);
    }
}
