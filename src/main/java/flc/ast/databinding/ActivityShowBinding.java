package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kobe.kbvsc.camera.R;

/** Views of activity_show.xml. */
public class ActivityShowBinding extends ViewDataBinding {
    public final FrameLayout a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final ImageView e;
    public final TextView f;

    public ActivityShowBinding(View root) {
        super(root);
        a = root.findViewById(R.id.event1Container);
        b = root.findViewById(R.id.ivShowBack);
        c = root.findViewById(R.id.ivShowCollection);
        d = root.findViewById(R.id.ivShowConfirm);
        e = root.findViewById(R.id.ivShowImage);
        f = root.findViewById(R.id.tvShowTitle);
    }
}
