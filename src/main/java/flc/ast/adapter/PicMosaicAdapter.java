/*
 * Lists mosaic styles: each MosaicBean shows its icon, and a selector image appears on the bean
 * whose selected flag is set. An StkEmptyProvider is registered alongside the mosaic provider.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MosaicBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicMosaicAdapter extends StkProviderMultiAdapter<MosaicBean> {

    public PicMosaicAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(40));
        addItemProvider(new PicMosaicProvider());
    }

    public class PicMosaicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_mosaic;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            MosaicBean bean = (MosaicBean) data;
            helper.setImageResource(R.id.ivPicMosaicImage, bean.getMosaicIcon());
            // Selection is read from the bean on every bind, so to move it the caller must update
            // the flags and refresh the affected items; unselected selectors become invisible,
            // which keeps the layout steady.
            helper.setVisible(R.id.ivPicMosaicSelector, bean.isSelected());
        }
    }
}
