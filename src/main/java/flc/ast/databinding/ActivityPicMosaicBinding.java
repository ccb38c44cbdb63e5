/*
 * Holds the mosaic screen's views, found by id once in the constructor. They are a container, the
 * back and confirm controls, the picture view with a MosaicPaintView, two tool TextViews, a size
 * SeekBar and a list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import kobe.kbvsc.camera.R;

/** Views of activity_pic_mosaic.xml. */
public class ActivityPicMosaicBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    /**
     * The "iv" fields in this class are TextViews. If the layout declares another view type under
     * one of these ids, the cast inside findViewById fails with ClassCastException.
     */
    public final TextView ivPicMosaicBack;
    public final TextView ivPicMosaicConfirm;
    public final ImageViewTouchBase ivPicMosaicImg;
    public final MosaicPaintView mosaicView;
    public final TextView ivPicMosaicPaint;
    public final TextView ivPicMosaicErase;
    public final SeekBar sbPicMosaicSize;
    public final RecyclerView rvPicMosaicList;

    public ActivityPicMosaicBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        ivPicMosaicBack = root.findViewById(R.id.ivPicMosaicBack);
        ivPicMosaicConfirm = root.findViewById(R.id.ivPicMosaicConfirm);
        ivPicMosaicImg = root.findViewById(R.id.ivPicMosaicImg);
        mosaicView = root.findViewById(R.id.mosaicView);
        ivPicMosaicPaint = root.findViewById(R.id.ivPicMosaicPaint);
        ivPicMosaicErase = root.findViewById(R.id.ivPicMosaicErase);
        sbPicMosaicSize = root.findViewById(R.id.sbPicMosaicSize);
        rvPicMosaicList = root.findViewById(R.id.rvPicMosaicList);
    }
}
