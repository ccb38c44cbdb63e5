/*
 * Lists frame choices: the single provider binds each FrameBean's display icon and shows a
 * selector image on the entry marked as selected. The highlight comes only from the beans' flags.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FrameBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FrameAdapter extends StkProviderMultiAdapter<FrameBean> {

    public FrameAdapter() {
        super(1);
        addItemProvider(new FrameProvider());
    }

    public class FrameProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_frame;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            FrameBean bean = (FrameBean) data;
            helper.setImageResource(R.id.ivFrameImage, bean.getShowIcon());
            // setVisible switches between visible and invisible rather than gone, so the cell
            // keeps its size; a changed flag only shows after the item is rebound.
            helper.setVisible(R.id.ivFrameSelector, bean.isSelected());
        }
    }
}
