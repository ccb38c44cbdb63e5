// Stand-in for androidx.databinding:databinding-runtime, which no registry serves: a binding holds
// the root view of its layout. Each binding class of the app finds its views in its constructor.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
