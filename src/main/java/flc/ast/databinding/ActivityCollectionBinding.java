/*
 * Holds the collection screen's only view, its list. The view is looked up by id once, when the
 * binding is built from the inflated root.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kobe.kbvsc.camera.R;

/** Views of activity_collection.xml. */
public class ActivityCollectionBinding extends ViewDataBinding {
    public final RecyclerView rvCollection;

    public ActivityCollectionBinding(View root) {
        super(root);
        rvCollection = root.findViewById(R.id.rvCollection);
    }
}
