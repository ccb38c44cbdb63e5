/*
 * Lists frame templates as five fixed sample views plus two horizontal lists of drawable ids,
 * ancient and fashion. Any click writes the choice into static fields of ShowActivity and then
 * starts it, so those fields are the hand-off and must be set before startActivity. initView
 * builds the empty lists and adapters, which initData then fills.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.ShowActivity;
import flc.ast.adapter.AncientsAdapter;
import flc.ast.adapter.FashionAdapter;
import flc.ast.databinding.FragmentFrameBinding;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class FrameFragment extends BaseNoModelFragment<FragmentFrameBinding> {

    private AncientsAdapter mAncientsAdapter;
    private FashionAdapter mFashionAdapter;
    private List<Integer> mAncientsList;
    private List<Integer> mFashionList;

    /**
     * Appends four drawable ids and hands the list to the adapter; each call appends again, so a
     * second call would show every entry twice.
     */
    private void getAncientsData() {
        mAncientsList.add(R.drawable.k6);
        mAncientsList.add(R.drawable.k7);
        mAncientsList.add(R.drawable.k8);
        mAncientsList.add(R.drawable.k13);
        mAncientsAdapter.setList(mAncientsList);
    }

    /**
     * Same as the ancient list but with three ids; it relies on initView having already created
     * mFashionList and mFashionAdapter.
     */
    private void getFashionData() {
        mFashionList.add(R.drawable.k10);
        mFashionList.add(R.drawable.k11);
        mFashionList.add(R.drawable.k12);
        mFashionAdapter.setList(mFashionList);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getAncientsData();
        getFashionData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.group);
        mAncientsList = new ArrayList<>();
        mFashionList = new ArrayList<>();
        mDataBinding.ivFrameSimple1.setOnClickListener(this);
        mDataBinding.ivFrameSimple2.setOnClickListener(this);
        mDataBinding.ivFrameSimple3.setOnClickListener(this);
        mDataBinding.ivFrameSimple4.setOnClickListener(this);
        mDataBinding.ivFrameSimple5.setOnClickListener(this);
        // Both lists scroll sideways with the same horizontal LinearLayoutManager setup.
        mDataBinding.rvFrameAncients.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAncientsAdapter = new AncientsAdapter();
        mDataBinding.rvFrameAncients.setAdapter(mAncientsAdapter);
        // Item clicks from both adapters arrive in onItemClickCallback, which tells them apart by
        // adapter type.
        mAncientsAdapter.setOnItemClickListener(this);

        mDataBinding.rvFrameFashion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFashionAdapter = new FashionAdapter();
        mDataBinding.rvFrameFashion.setAdapter(mFashionAdapter);
        mFashionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // The shared fields are set first and the switch only picks the drawable id for
        // showSplitPath; an id outside the five sample views leaves showSplitPath at whatever an
        // earlier click stored.
        ShowActivity.showType = 7;
        ShowActivity.showTitle = getString(R.string.simple_name);
        ShowActivity.showStickerPath = "";
        switch (view.getId()) {
            case R.id.ivFrameSimple1:
                ShowActivity.showSplitPath = R.drawable.k1;
                break;
            case R.id.ivFrameSimple2:
                ShowActivity.showSplitPath = R.drawable.k2;
                break;
            case R.id.ivFrameSimple3:
                ShowActivity.showSplitPath = R.drawable.k3;
                break;
            case R.id.ivFrameSimple4:
                ShowActivity.showSplitPath = R.drawable.k4;
                break;
            case R.id.ivFrameSimple5:
                ShowActivity.showSplitPath = R.drawable.k5;
                break;
        }
        startActivity(ShowActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_frame;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both branches pass the tapped item's drawable id as showSplitPath and differ only in the
        // title string; a click from any other adapter type starts nothing.
        if (adapter instanceof AncientsAdapter) {
            ShowActivity.showType = 7;
            ShowActivity.showTitle = getString(R.string.ancients_name);
            ShowActivity.showStickerPath = "";
            ShowActivity.showSplitPath = mAncientsAdapter.getItem(position);
            startActivity(ShowActivity.class);
        } else if (adapter instanceof FashionAdapter) {
            ShowActivity.showType = 7;
            ShowActivity.showTitle = getString(R.string.fashion_name);
            ShowActivity.showStickerPath = "";
            ShowActivity.showSplitPath = mFashionAdapter.getItem(position);
            startActivity(ShowActivity.class);
        }
    }
}
