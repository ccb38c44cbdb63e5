/*
 * Lists FuncBean entries from the imgedit model, each shown as a name and an icon in
 * item_pic_func.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.imgedit.model.FuncBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicFuncAdapter extends StkProviderMultiAdapter<FuncBean> {

    public PicFuncAdapter() {
        // Unlike the other adapters here, no int is passed to the superclass constructor; the one
        // provider is added with view type 1.
        addItemProvider(new PicFuncProvider());
    }

    public class PicFuncProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_func;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            FuncBean bean = (FuncBean) data;
            helper.setText(R.id.tvPicFuncName, bean.getName());
            // getIcon must return a drawable resource id, since it is passed straight to
            // setImageResource.
            helper.setImageResource(R.id.ivPicFuncIcon, bean.getIcon());
        }
    }
}
