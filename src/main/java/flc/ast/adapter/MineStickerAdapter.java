/*
 * Shows saved stickers in the shared item_mine layout: each CollectionBean's sticker path is
 * handed to Glide, which loads the image asynchronously into ivMineImage.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectionBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MineStickerAdapter extends StkProviderMultiAdapter<CollectionBean> {

    public MineStickerAdapter() {
        super(1);
        addItemProvider(new MineStickerProvider());
    }

    public class MineStickerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_mine;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            CollectionBean bean = (CollectionBean) data;
            ImageView view = helper.getView(R.id.ivMineImage);
            // Glide ties the request to the provider's context, so the load follows that context's
            // lifecycle; only the sticker path is used here and the frame icon is ignored.
            Glide.with(getContext()).load(bean.getStickerPath()).into(view);
        }
    }
}
