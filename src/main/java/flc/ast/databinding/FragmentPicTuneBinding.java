/*
 * Gives typed access to the brightness, contrast and saturation labels and seek bars of the tuning
 * layout, each found under the root by id once, in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kobe.kbvsc.camera.R;

/** Views of fragment_pic_tune.xml. */
public class FragmentPicTuneBinding extends ViewDataBinding {
    public final TextView tvBrightness;
    public final TextView tvContrast;
    public final TextView tvSaturation;
    /**
     * EditPicActivityTest sets this bar to 177 and expects grey 100 to come out as 150 after the
     * tool is confirmed.
     */
    public final SeekBar sbBrightness;
    public final SeekBar sbContrast;
    public final SeekBar sbSaturation;

    public FragmentPicTuneBinding(View root) {
        super(root);
        tvBrightness = root.findViewById(R.id.tvBrightness);
        tvContrast = root.findViewById(R.id.tvContrast);
        tvSaturation = root.findViewById(R.id.tvSaturation);
        sbBrightness = root.findViewById(R.id.sbBrightness);
        sbContrast = root.findViewById(R.id.sbContrast);
        sbSaturation = root.findViewById(R.id.sbSaturation);
    }
}
