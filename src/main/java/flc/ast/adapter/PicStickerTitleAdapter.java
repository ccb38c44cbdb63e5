/*
 * Shows sticker category titles and highlights one of them. During binding, the public
 * selectedPosition is compared with each holder's adapter position, so the title at that index
 * gets the selected state.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerTitleAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Starts at 0, so the first title is selected until a caller changes it; after a change, the
     * old and new positions must be refreshed for the highlight to move.
     */
    public int selectedPosition;

    public PicStickerTitleAdapter() {
        super(4);
        addItemProvider(new PicStickerTitleProvider());
    }

    public class PicStickerTitleProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker_title;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            helper.setText(R.id.tvPicStickerTitleName, (String) data);
            int position = helper.getAdapterPosition();
            // With selectedPosition 2, the title at position 2 is set selected and every other
            // bound title is cleared, which undoes state left on recycled views.
            helper.getView(R.id.tvPicStickerTitleName).setSelected(selectedPosition == position);
        }
    }
}
