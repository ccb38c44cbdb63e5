/*
 * Shows stickers from a list of strings, handing each one to Glide as the load source (a path or
 * URL) and drawing it into ivPicStickerImage of item_pic_sticker.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PicStickerAdapter extends StkProviderMultiAdapter<String> {

    public PicStickerAdapter() {
        super(1);
        addItemProvider(new PicStickerProvider());
    }

    public class PicStickerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String url = (String) data;
            // The string is loaded as given; Glide fetches and decodes it off the main thread and
            // sets the result when ready, so the cell may appear empty briefly.
            Glide.with(getContext()).load(url).into((ImageView) helper.getView(R.id.ivPicStickerImage));
        }
    }
}
