/*
 * Shows a list of drawable resource ids as images: the adapter registers one item provider, and
 * that provider inflates item_ancients and puts each Integer item into its image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class AncientsAdapter extends StkProviderMultiAdapter<Integer> {

    public AncientsAdapter() {
        super(1);
        addItemProvider(new AncientsProvider());
    }

    public class AncientsProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_ancients;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The item is cast to Integer and unboxed, so each entry must be a non-null drawable
            // resource id; a null throws NullPointerException.
            helper.setImageResource(R.id.ivAncientsImage, (Integer) data);
        }
    }
}
