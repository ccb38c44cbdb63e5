/*
 * Each item is a category name. convert sets the row title and builds a horizontal child list of
 * the asset files in "sticker/" plus that name. It hands this adapter's item click listener to the
 * child adapter, so a sticker click reaches whoever listens on this adapter. Every bind creates a
 * new layout manager and a new StickerChildAdapter for the row.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kobe.kbvsc.camera.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.AssetUtil;

/**
 * One row per sticker category: its title over its asset stickers. A sticker's click goes to the
 * listener set on this adapter, with the row's StickerChildAdapter.
 */
public class StickerAdapter extends StkProviderMultiAdapter<String> {

    public StickerAdapter() {
        super(1);
        addItemProvider(new StickerProvider());
    }

    public class StickerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            String title = (String) data;
            helper.setText(R.id.tvStickerTitle, title);
            RecyclerView recyclerView = helper.getView(R.id.rvStickerChild);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            StickerChildAdapter childAdapter = new StickerChildAdapter();
            // Gives the child adapter the title of the category that this row shows.
            childAdapter.selectedSticker = title;
            // The listener is read at bind time, so it must be set on this adapter before rows are
            // bound, or the child lists get none.
            childAdapter.setOnItemClickListener(getOnItemClickListener());
            recyclerView.setAdapter(childAdapter);
            childAdapter.setList(AssetUtil.getFilePathsWithAssetPrefix(getContext(), "sticker/" + title));
        }
    }
}
