/*
 * Holds the frame tab's views, found by id once in the constructor. They are a FrameLayout, five
 * fixed ImageViews and two lists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_frame.xml. */
public class FragmentFrameBinding extends ViewDataBinding {
    public final FrameLayout group;
    /**
     * Five separate fields, one per fixed image in the layout. A sixth image would need its own
     * field and lookup here.
     */
    public final ImageView ivFrameSimple1;
    public final ImageView ivFrameSimple2;
    public final ImageView ivFrameSimple3;
    public final ImageView ivFrameSimple4;
    public final ImageView ivFrameSimple5;
    public final RecyclerView rvFrameAncients;
    public final RecyclerView rvFrameFashion;

    public FragmentFrameBinding(View root) {
        super(root);
        group = root.findViewById(R.id.group);
        ivFrameSimple1 = root.findViewById(R.id.ivFrameSimple1);
        ivFrameSimple2 = root.findViewById(R.id.ivFrameSimple2);
        ivFrameSimple3 = root.findViewById(R.id.ivFrameSimple3);
        ivFrameSimple4 = root.findViewById(R.id.ivFrameSimple4);
        ivFrameSimple5 = root.findViewById(R.id.ivFrameSimple5);
        rvFrameAncients = root.findViewById(R.id.rvFrameAncients);
        rvFrameFashion = root.findViewById(R.id.rvFrameFashion);
    }
}
