/*
 * Holds the show screen's views, found by id once in the constructor: a container, three TextView
 * controls, an ImageView and a title.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kobe.kbvsc.camera.R;

/** Views of activity_show.xml. */
public class ActivityShowBinding extends ViewDataBinding {
    public final FrameLayout event1Container;
    /**
     * The three "iv" fields are TextViews. Only ivShowImage is an ImageView.
     */
    public final TextView ivShowBack;
    public final TextView ivShowCollection;
    public final TextView ivShowConfirm;
    public final ImageView ivShowImage;
    public final TextView tvShowTitle;

    public ActivityShowBinding(View root) {
        super(root);
        event1Container = root.findViewById(R.id.event1Container);
        ivShowBack = root.findViewById(R.id.ivShowBack);
        ivShowCollection = root.findViewById(R.id.ivShowCollection);
        ivShowConfirm = root.findViewById(R.id.ivShowConfirm);
        ivShowImage = root.findViewById(R.id.ivShowImage);
        tvShowTitle = root.findViewById(R.id.tvShowTitle);
    }
}
