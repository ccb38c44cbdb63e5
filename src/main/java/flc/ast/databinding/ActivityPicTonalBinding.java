/*
 * Holds the tonal screen's views, found by id once in the constructor. They are a container, the
 * picture view, the back and confirm controls, and three SeekBars with three TextViews named for
 * brightness, contrast and saturation.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import kobe.kbvsc.camera.R;

/** Views of activity_pic_tonal.xml. */
public class ActivityPicTonalBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    public final ImageViewTouchBase ivPicTonalImage;
    /**
     * Declared as TextView despite the "iv" prefix. findViewById casts to this type, so the layout
     * view under this id must be a TextView or the binding throws.
     */
    public final TextView ivPicTonalBack;
    public final TextView ivPicTonalConfirm;
    public final SeekBar sbBrightness;
    public final SeekBar sbContrast;
    public final SeekBar sbSaturation;
    public final TextView tvTintBrightness;
    public final TextView tvTintContrast;
    public final TextView tvTintSaturation;

    public ActivityPicTonalBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        ivPicTonalImage = root.findViewById(R.id.ivPicTonalImage);
        ivPicTonalBack = root.findViewById(R.id.ivPicTonalBack);
        ivPicTonalConfirm = root.findViewById(R.id.ivPicTonalConfirm);
        sbBrightness = root.findViewById(R.id.sbBrightness);
        sbContrast = root.findViewById(R.id.sbContrast);
        sbSaturation = root.findViewById(R.id.sbSaturation);
        tvTintBrightness = root.findViewById(R.id.tvTintBrightness);
        tvTintContrast = root.findViewById(R.id.tvTintContrast);
        tvTintSaturation = root.findViewById(R.id.tvTintSaturation);
    }
}
