/*
 * Holds the paint tool panel's views, found by id once in the constructor. They are two TextView
 * brush controls, a width SeekBar and a colour list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_pic_paint.xml. */
public class FragmentPicPaintBinding extends ViewDataBinding {
    /**
     * Declared as TextViews despite the "iv" prefix. findViewById casts to this type, so another
     * view type under these ids throws.
     */
    public final TextView ivPicPaintBrushPaint;
    public final TextView ivPicPaintBrushErase;
    public final SeekBar sbPicPaintWidth;
    public final RecyclerView rvPicPaintColor;

    public FragmentPicPaintBinding(View root) {
        super(root);
        ivPicPaintBrushPaint = root.findViewById(R.id.ivPicPaintBrushPaint);
        ivPicPaintBrushErase = root.findViewById(R.id.ivPicPaintBrushErase);
        sbPicPaintWidth = root.findViewById(R.id.sbPicPaintWidth);
        rvPicPaintColor = root.findViewById(R.id.rvPicPaintColor);
    }
}
