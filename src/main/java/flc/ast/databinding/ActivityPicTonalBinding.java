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
    public final FrameLayout a;
    public final ImageViewTouchBase b;
    public final TextView c;
    public final TextView d;
    public final SeekBar e;
    public final SeekBar f;
    public final SeekBar g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    public ActivityPicTonalBinding(View root) {
        super(root);
        a = root.findViewById(R.id.event1Container);
        b = root.findViewById(R.id.ivPicTonalImage);
        c = root.findViewById(R.id.ivPicTonalBack);
        d = root.findViewById(R.id.ivPicTonalConfirm);
        e = root.findViewById(R.id.sbBrightness);
        f = root.findViewById(R.id.sbContrast);
        g = root.findViewById(R.id.sbSaturation);
        h = root.findViewById(R.id.tvTintBrightness);
        i = root.findViewById(R.id.tvTintContrast);
        j = root.findViewById(R.id.tvTintSaturation);
    }
}
