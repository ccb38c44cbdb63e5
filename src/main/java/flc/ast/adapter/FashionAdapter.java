/*
 * Shows drawable resource ids as images through one registered provider, which inflates
 * item_fashion and sets each item on its image view.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FashionAdapter extends StkProviderMultiAdapter<Integer> {

    public FashionAdapter() {
        super(1);
        addItemProvider(new FashionProvider());
    }

    public class FashionProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fashion;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // Casting the Object to int unboxes an Integer, so a null entry throws
            // NullPointerException and any non-Integer throws ClassCastException.
            helper.setImageResource(R.id.ivFashionImage, (int) data);
        }
    }
}
