/*
 * Holds the filter tool's only view, its list, found by id once when the binding is built from the
 * root.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of fragment_pic_filter.xml. */
public class FragmentPicFilterBinding extends ViewDataBinding {
    public final RecyclerView rvPicFilter;

    public FragmentPicFilterBinding(View root) {
        super(root);
        rvPicFilter = root.findViewById(R.id.rvPicFilter);
    }
}
