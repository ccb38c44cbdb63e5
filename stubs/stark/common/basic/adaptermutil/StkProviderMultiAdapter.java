// Stand-in for the maker's stark.common.basic library, which no registry serves: a BRVAH provider
// adapter whose content rows use view type 1 and null items show as empty rows, in a grid.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final int spanCount;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return data.get(position) == null ? StkEmptyProvider.TYPE : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), spanCount));
        }
        super.onAttachedToRecyclerView(rv);
    }
}
