/*
 * Displays collected items of two kinds in one list through a single provider. Each CollectionBean
 * is bound into the same image view, either by loading its sticker path through Glide or by
 * setting its frame drawable id, depending on its type.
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

public class CollectionAdapter extends StkProviderMultiAdapter<CollectionBean> {

    public CollectionAdapter() {
        super(3);
        addItemProvider(new CollectionProvider());
    }

    public class CollectionProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_collection;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            // The cast assumes every item added to this adapter is a CollectionBean; any other
            // object throws ClassCastException.
            CollectionBean bean = (CollectionBean) data;
            ImageView view = helper.getView(R.id.ivCollectionImage);
            // type 6 entries are stickers loaded from a path, others are frame resources
            if (bean.getType() == 6) {
                Glide.with(getContext()).load(bean.getStickerPath()).into(view);
            } else {
                // For every type other than 6 the frame icon must be a valid drawable id, because
                // setImageResource is given it directly.
                view.setImageResource(bean.getFrameIcon());
            }
        }
    }
}
