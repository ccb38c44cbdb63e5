/*
 * Splits the stored favourites into two horizontal lists, type 6 entries into the sticker list and
 * every other type into the frame list, and rebuilds both whenever a matching broadcast arrives.
 * initData writes into the adapters that initView creates, so it must run after initView. The
 * receiver is registered on the context in initView and unregistered in onDestroyView, one
 * registration for each view.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import data.CollectionStore;

import flc.ast.activity.CollectionActivity;
import flc.ast.adapter.MineFrameAdapter;
import flc.ast.adapter.MineStickerAdapter;
import flc.ast.bean.CollectionBean;
import flc.ast.databinding.FragmentMineBinding;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The favourites: frames and stickers in two lists, reloaded when ShowActivity changes them.
 */
public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {
    private MineFrameAdapter mFrameAdapter;
    private MineStickerAdapter mStickerAdapter;
    /**
     * onReceive runs on the main thread, so reloading here updates the lists without rebuilding
     * the view.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    };

    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        mDataBinding.rvMineFrame.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFrameAdapter = new MineFrameAdapter();
        mDataBinding.rvMineFrame.setAdapter(mFrameAdapter);
        mDataBinding.rvMineSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStickerAdapter = new MineStickerAdapter();
        mDataBinding.rvMineSticker.setAdapter(mStickerAdapter);
        mDataBinding.tvMineAll.setOnClickListener(this);
        // The action must match the one the sender broadcasts. From API 33 a receiver registered
        // at runtime must say whether it is exported, so there it is marked not exported.
        IntentFilter filter = new IntentFilter("jason.broadcast.addCollectionSuccess");
        if (Build.VERSION.SDK_INT >= 33) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    @Override
    public void initData() {
        List<CollectionBean> frames = new ArrayList<>();
        List<CollectionBean> stickers = new ArrayList<>();
        // Every entry lands in exactly one list: a type 6 and a type 7 entry give one sticker and
        // one frame, as FavouritesTest checks.
        for (CollectionBean bean : CollectionStore.getCollections()) {
            (bean.getType() == 6 ? stickers : frames).add(bean);
        }
        mFrameAdapter.setList(frames);
        mStickerAdapter.setList(stickers);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvMineAll) {
            startActivity(CollectionActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the base teardown stops a late broadcast from calling initData
        // after the views are gone.
        mContext.unregisterReceiver(mReceiver);
        super.onDestroyView();
    }
}
