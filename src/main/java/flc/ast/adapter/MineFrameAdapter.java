/*
 * Shows saved frames by binding each CollectionBean's frame drawable id into the image view of
 * item_mine. MineStickerAdapter uses the same layout and view id for stickers.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CollectionBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MineFrameAdapter extends StkProviderMultiAdapter<CollectionBean> {

    public MineFrameAdapter() {
        super(1);
        addItemProvider(new MineFrameProvider());
    }

    public class MineFrameProvider extends BaseItemProvider {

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
            // Only the frame icon is read here and the sticker path is ignored, so every item
            // passed in must carry a valid drawable id.
            helper.setImageResource(R.id.ivMineImage, bean.getFrameIcon());
        }
    }
}
