/*
 * Presents paint colors as swatches: each TextBean's color string is parsed and applied as the
 * background of rlPicPaintBg, and a selector image is shown on the selected entry.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TextBean;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicPaintAdapter extends StkProviderMultiAdapter<TextBean> {

    public PicPaintAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(40));
        addItemProvider(new PicPaintProvider());
    }

    public class PicPaintProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_paint;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data) {
            TextBean bean = (TextBean) data;
            // Color.parseColor accepts forms like "#FF0000" (red) or "#80FF0000" with alpha, and
            // throws IllegalArgumentException for a string it cannot parse, so every bean's text
            // color must be well formed.
            helper.setBackgroundColor(R.id.rlPicPaintBg, Color.parseColor(bean.getTextColor()));
            helper.setVisible(R.id.ivPicPaintSelector, bean.isSelected());
        }
    }
}
