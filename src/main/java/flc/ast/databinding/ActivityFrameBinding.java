/*
 * Holds the frame screen's views, found by id from the root once in the constructor. They are the
 * back, title and confirm controls, the FrameView, three TextView entries and one list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.FrameView;

import kobe.kbvsc.camera.R;

/** Views of activity_frame.xml. */
public class ActivityFrameBinding extends ViewDataBinding {
    /**
     * The "iv" fields here are TextViews. findViewById casts to the declared type, so a view of
     * another type in the layout throws ClassCastException during construction.
     */
    public final TextView ivFrameBack;
    public final TextView tvFrameTitle;
    public final TextView ivFrameConfirm;
    public final FrameView frameView;
    public final TextView tvFrameSimple;
    public final TextView tvFrameAncients;
    public final TextView tvFrameFashion;
    public final RecyclerView rvFrameList;

    public ActivityFrameBinding(View root) {
        super(root);
        ivFrameBack = root.findViewById(R.id.ivFrameBack);
        tvFrameTitle = root.findViewById(R.id.tvFrameTitle);
        ivFrameConfirm = root.findViewById(R.id.ivFrameConfirm);
        frameView = root.findViewById(R.id.frameView);
        tvFrameSimple = root.findViewById(R.id.tvFrameSimple);
        tvFrameAncients = root.findViewById(R.id.tvFrameAncients);
        tvFrameFashion = root.findViewById(R.id.tvFrameFashion);
        rvFrameList = root.findViewById(R.id.rvFrameList);
    }
}
