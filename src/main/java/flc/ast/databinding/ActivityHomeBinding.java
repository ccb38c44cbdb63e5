/*
 * Holds the home screen's views, found by id once in the constructor. HomeActivity uses them as
 * three tab buttons, three tool buttons and one fragment container.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kobe.kbvsc.camera.R;

/** Views of activity_home.xml. */
public class ActivityHomeBinding extends ViewDataBinding {
    /**
     * HomeActivity swaps tab fragments in and out of this container through its id,
     * R.id.flHomeContainer.
     */
    public final FrameLayout flHomeContainer;
    public final TextView tvHomeEdit;
    public final TextView tvHomeTonal;
    public final TextView tvHomeMosaic;
    public final TextView tvHomeFrame;
    public final TextView tvHomeSticker;
    public final TextView tvHomeMine;

    public ActivityHomeBinding(View root) {
        super(root);
        flHomeContainer = root.findViewById(R.id.flHomeContainer);
        tvHomeEdit = root.findViewById(R.id.tvHomeEdit);
        tvHomeTonal = root.findViewById(R.id.tvHomeTonal);
        tvHomeMosaic = root.findViewById(R.id.tvHomeMosaic);
        tvHomeFrame = root.findViewById(R.id.tvHomeFrame);
        tvHomeSticker = root.findViewById(R.id.tvHomeSticker);
        tvHomeMine = root.findViewById(R.id.tvHomeMine);
    }
}
