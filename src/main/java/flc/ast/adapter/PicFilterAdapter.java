/*
 * Renders filter choices: each FilterBean supplies an icon, a name and a selected flag. The
 * selected entry is marked both by the name's selected state and by a visible selector overlay,
 * and an StkEmptyProvider is registered beside the filter provider.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FilterBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicFilterAdapter extends StkProviderMultiAdapter<FilterBean> {

    public PicFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(78));
        addItemProvider(new PicFilterProvider());
    }

    public class PicFilterProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            FilterBean bean = (FilterBean) data;
            helper.setImageResource(R.id.ivPicFilterShowImage, bean.getFilterIcon());
            helper.setText(R.id.tvPicFilterName, bean.getFilterName());
            // setSelected changes the view's selected state, so state-dependent drawables or
            // colors in the layout can mark the chosen name. It is set to false for unselected
            // items, which matters because holders are recycled.
            helper.getView(R.id.tvPicFilterName).setSelected(bean.isSelected());
            helper.setVisible(R.id.llPicFilterSelector, bean.isSelected());
        }
    }
}
