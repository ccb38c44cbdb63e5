/*
 * Sticker browsing page. It lists the entries under the app's "sticker" asset folder as titles in
 * a vertical list. When an item in a child sticker list is clicked, it passes the choice through
 * ShowActivity's static fields and then opens that activity.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ShowActivity;
import flc.ast.adapter.StickerAdapter;
import flc.ast.adapter.StickerChildAdapter;
import flc.ast.databinding.FragmentStickerBinding;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.AssetUtil;

public class StickerFragment extends BaseNoModelFragment<FragmentStickerBinding> {

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks from the top-level StickerAdapter do nothing here; only StickerChildAdapter items
        // open ShowActivity.
        if (adapter instanceof StickerChildAdapter) {
            StickerChildAdapter stickerChildAdapter = (StickerChildAdapter) adapter;
            // All four static fields are assigned before startActivity because they are how the
            // selection reaches ShowActivity.
            ShowActivity.showType = 6;
            ShowActivity.showTitle = stickerChildAdapter.selectedSticker;
            ShowActivity.showStickerPath = stickerChildAdapter.getItem(position);
            ShowActivity.showSplitPath = 0;
            startActivity(ShowActivity.class);
        }
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.rvSticker.setLayoutManager(new LinearLayoutManager(mContext));
        StickerAdapter stickerAdapter = new StickerAdapter();
        mDataBinding.rvSticker.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        // Each returned path carries the asset URL prefix removed below, so a path ending in
        // sticker/cats becomes the title cats.
        List<String> stickerDirs = AssetUtil.getFilePathsWithAssetPrefix(mContext, "sticker");
        List<String> titleList = new ArrayList<>();
        for (String stickerDir : stickerDirs) {
            titleList.add(stickerDir.replace("file:///android_asset/sticker/", ""));
        }
        stickerAdapter.setList(titleList);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_sticker;
    }
}
