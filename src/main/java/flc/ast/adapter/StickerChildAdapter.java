/*
 * Shows sticker images from a list of strings: each item is loaded by Glide into
 * ivStickerChildImage of item_sticker_child through the adapter's single provider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StickerChildAdapter extends StkProviderMultiAdapter<String> {

    public String selectedSticker;

    public StickerChildAdapter() {
        super(1);
        addItemProvider(new StickerChildProvider());
    }

    public class StickerChildProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker_child;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String url = (String) data;
            ImageView view = helper.getView(R.id.ivStickerChildImage);
            // Glide binds the request to the provider's context, and because the target is the
            // recycled ImageView, a new load for that view replaces any earlier one still pending.
            Glide.with(getContext()).load(url).into(view);
        }
    }
}
