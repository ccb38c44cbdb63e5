/*
 * Lets the user lay a decorative frame over a photo and save the result as a PNG. The photo path
 * and the initial category name and frame icon arrive through static fields, which are read when
 * initData runs. initView must run first: it creates the three category lists and the horizontal
 * strip adapter, and initData then fills the lists and clicks the matching tab. A tab click swaps
 * which list the adapter shows, and an item click changes the frame on the model view. tmpPos and
 * frameIcon keep the strip selection consistent across tab switches.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import imageutil.ImageSaver;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.FrameAdapter;
import flc.ast.bean.FrameBean;
import flc.ast.databinding.ActivityFrameBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class FrameActivity extends BaseAc<ActivityFrameBinding> {

    /**
     * framePath and frameName are read but never written in this class; initData calls
     * frameName.equals, so frameName must be set before this activity starts.
     */
    public static String framePath;
    public static String frameName;
    /**
     * Holds the show icon of the chosen frame, written on each item click, so reopening a tab can
     * find and reselect that frame by value.
     */
    public static Integer frameIcon;
    private List<FrameBean> mSimpleList;
    private List<FrameBean> mAncientsList;
    private List<FrameBean> mFashionList;
    private FrameAdapter mFrameAdapter;
    /**
     * Index into whichever list the adapter currently holds; it tells an item click which bean to
     * deselect.
     */
    private int tmpPos;

    /**
     * List order is the order shown in the strip, and indexes here are what tmpPos and adapter
     * positions refer to.
     */
    private void getAncientsData() {
        mAncientsList.add(new FrameBean(R.drawable.x6,R.drawable.kk6));
        mAncientsList.add(new FrameBean(R.drawable.x7,R.drawable.kk7));
        mAncientsList.add(new FrameBean(R.drawable.x8,R.drawable.kk8));
        mAncientsList.add(new FrameBean(R.drawable.x13,R.drawable.kk13));
    }

    private void getFashionData() {
        mFashionList.add(new FrameBean(R.drawable.x10,R.drawable.kk10));
        mFashionList.add(new FrameBean(R.drawable.x11,R.drawable.kk11));
        mFashionList.add(new FrameBean(R.drawable.x12,R.drawable.kk12));
    }

    private void getSimpleData() {
        mSimpleList.add(new FrameBean(R.drawable.x1, R.drawable.kk1));
        mSimpleList.add(new FrameBean(R.drawable.x2, R.drawable.kk2));
        mSimpleList.add(new FrameBean(R.drawable.x3, R.drawable.kk3));
        mSimpleList.add(new FrameBean(R.drawable.x4, R.drawable.kk4));
        mSimpleList.add(new FrameBean(R.drawable.x5, R.drawable.kk5));
    }

    /**
     * Returns all three tabs to the unselected look (size 14, normal weight) before one is
     * highlighted at 16 bold. It resets tmpPos to 0 so that a tab with no frame matching frameIcon
     * treats position 0 as current.
     */
    private void initControl() {
        mDataBinding.tvFrameSimple.setSelected(false);
        mDataBinding.tvFrameAncients.setSelected(false);
        mDataBinding.tvFrameFashion.setSelected(false);

        mDataBinding.tvFrameSimple.setTextSize(14);
        mDataBinding.tvFrameAncients.setTextSize(14);
        mDataBinding.tvFrameFashion.setTextSize(14);

        mDataBinding.tvFrameSimple.setTypeface(null, Typeface.NORMAL);
        mDataBinding.tvFrameAncients.setTypeface(null, Typeface.NORMAL);
        mDataBinding.tvFrameFashion.setTypeface(null, Typeface.NORMAL);

        tmpPos = 0;
    }

    @Override
    public void initData() {
        // These lists must be filled before the performClick below, because the tab handler
        // searches them for frameIcon.
        getSimpleData();
        getAncientsData();
        getFashionData();

        // If frameName matches none of the three strings, no tab is clicked, the adapter stays
        // empty and the model view gets no frame.
        if (frameName.equals(getString(R.string.simple_name))) {
            mDataBinding.tvFrameSimple.performClick();
        } else if (frameName.equals(getString(R.string.ancients_name))) {
            mDataBinding.tvFrameAncients.performClick();
        } else if (frameName.equals(getString(R.string.fashion_name))) {
            mDataBinding.tvFrameFashion.performClick();
        }

        // The photo goes into the frame view's picture layer; the frame drawable is set separately
        // on its model layer.
        Glide.with(mContext).load(framePath).into(mDataBinding.frameView.getTfImgView());
    }

    @Override
    public void initView() {
        mSimpleList = new ArrayList<>();
        mAncientsList = new ArrayList<>();
        mFashionList = new ArrayList<>();

        mDataBinding.ivFrameBack.setOnClickListener(this);
        mDataBinding.ivFrameConfirm.setOnClickListener(this);
        mDataBinding.tvFrameSimple.setOnClickListener(this);
        mDataBinding.tvFrameAncients.setOnClickListener(this);
        mDataBinding.tvFrameFashion.setOnClickListener(this);

        mDataBinding.rvFrameList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFrameAdapter = new FrameAdapter();
        mDataBinding.rvFrameList.setAdapter(mFrameAdapter);
        mFrameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivFrameBack) {
            finish();
        } else if (v.getId() == R.id.tvFrameSimple) {
            initControl();
            mDataBinding.tvFrameSimple.setSelected(true);
            mDataBinding.tvFrameSimple.setTextSize(16);
            mDataBinding.tvFrameSimple.setTypeface(null, Typeface.BOLD);
            mDataBinding.tvFrameTitle.setText(R.string.simple_name);
            // When no bean matches, tmpPos stays 0 from initControl and the model view keeps its
            // previous frame.
            for (int i = 0; i < mSimpleList.size(); i++) {
                if (mSimpleList.get(i).getShowIcon().equals(frameIcon)) {
                    tmpPos = i;
                    mSimpleList.get(i).setSelected(true);
                    mDataBinding.frameView.getModelImgView().setImageResource(mSimpleList.get(tmpPos).getBgIcon());
                    break;
                }
            }
            // onItemClickCallback reads beans back through getItem and flips their selected flags,
            // so it relies on the adapter serving this list.
            mFrameAdapter.setNewInstance(mSimpleList);
        } else if (v.getId() == R.id.tvFrameAncients) {
            initControl();
            mDataBinding.tvFrameAncients.setSelected(true);
            mDataBinding.tvFrameAncients.setTextSize(16);
            mDataBinding.tvFrameAncients.setTypeface(null, Typeface.BOLD);
            mDataBinding.tvFrameTitle.setText(R.string.ancients_name);
            for (int i = 0; i < mAncientsList.size(); i++) {
                if (mAncientsList.get(i).getShowIcon().equals(frameIcon)) {
                    tmpPos = i;
                    mAncientsList.get(i).setSelected(true);
                    mDataBinding.frameView.getModelImgView().setImageResource(mAncientsList.get(tmpPos).getBgIcon());
                    break;
                }
            }
            mFrameAdapter.setNewInstance(mAncientsList);
        } else if (v.getId() == R.id.tvFrameFashion) {
            initControl();
            mDataBinding.tvFrameFashion.setSelected(true);
            mDataBinding.tvFrameFashion.setTextSize(16);
            mDataBinding.tvFrameFashion.setTypeface(null, Typeface.BOLD);
            mDataBinding.tvFrameTitle.setText(R.string.fashion_name);
            for (int i = 0; i < mFashionList.size(); i++) {
                if (mFashionList.get(i).getShowIcon().equals(frameIcon)) {
                    tmpPos = i;
                    mFashionList.get(i).setSelected(true);
                    mDataBinding.frameView.getModelImgView().setImageResource(mFashionList.get(tmpPos).getBgIcon());
                    break;
                }
            }
            mFrameAdapter.setNewInstance(mFashionList);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivFrameConfirm) {
            // Repeated quick taps are ignored, so one tap starts only one save.
            if (FastClickUtil.isFastClick()) return;
            showDialog(getString(R.string.save_loading));
            //show  loading
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    // getRetBitmap is called on the background thread, and its result is written
                    // as a PNG. accept ignores the returned file and only closes the dialog and
                    // shows a toast.
                    emitter.onNext(ImageSaver.saveBitmap(mDataBinding.frameView.getRetBitmap(), Bitmap.CompressFormat.PNG));
                }

                @Override
                public void accept(File file) {
                    dismissDialog();
                    ToastUtils.showShort(R.string.save_album_success);
                }
            });
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        FrameBean frameBean = mFrameAdapter.getItem(position);

        // Deselect the old item before selecting the new one. For example, with tmpPos 0 and a tap
        // on position 2, bean 0 is cleared, bean 2 is set, and tmpPos becomes 2.
        mFrameAdapter.getItem(tmpPos).setSelected(false);
        frameBean.setSelected(true);

        mFrameAdapter.notifyDataSetChanged();

        tmpPos = position;
        // Updating the static frameIcon makes a later tab switch find this frame again. It also
        // carries the choice to the next time this activity is opened in the same process.
        frameIcon = frameBean.getShowIcon();
        mDataBinding.frameView.getModelImgView().setImageResource(frameBean.getBgIcon());
    }

    @Override
    public int onCreate() {
        // The layout resource the base class inflates for this screen's binding.
        return R.layout.activity_frame;
    }

}
