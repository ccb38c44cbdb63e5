/*
 * Filter panel of the image editor, where a list position doubles as the filter index passed to
 * PhotoProcessing.applyFilter. Choosing an item renders a filtered copy of the activity's main
 * bitmap in the background, previews it in mImgView and keeps it in mFilterBitmap.
 * applyFilterImage commits that preview with changeMainBitmap. backToMain frees an uncommitted
 * preview and restores the activity's normal view, while onShow resets the selection to the
 * original and locks zoom.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.fliter.PhotoProcessing;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.activity.EditPicActivity;
import flc.ast.adapter.PicFilterAdapter;
import flc.ast.bean.FilterBean;
import flc.ast.databinding.FragmentPicFilterBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.RxUtil;

public class PicFilterFragment extends BaseEditPicFragment<FragmentPicFilterBinding> {

    public static final int INDEX = 2;

    private List<FilterBean> mFilterBeanList;
    private PicFilterAdapter mPicFilterAdapter;
    /**
     * Preview for the current filter, or null when the original is selected; when replaced or
     * discarded it is recycled unless it is the activity's main bitmap.
     */
    private Bitmap mFilterBitmap;
    /**
     * Adapter position of the highlighted item, so the next click can clear its selected flag.
     */
    private int tmpPos;

    private void getFilterData() {
        String[] fileNameArray = getResources().getStringArray(R.array.filters);
        // Entry 0 uses the original-drawing label instead of fileNameArray[0], and entries 1 to 11
        // take labels 1 to 11 of the filters array, so that array needs at least twelve entries;
        // item 0 starts selected.
        mFilterBeanList.add(new FilterBean(getString(R.string.original_drawing_name), R.drawable.filters1));
        mFilterBeanList.add(new FilterBean(fileNameArray[1], R.drawable.filters2));
        mFilterBeanList.add(new FilterBean(fileNameArray[2], R.drawable.filters3));
        mFilterBeanList.add(new FilterBean(fileNameArray[3], R.drawable.filters4));
        mFilterBeanList.add(new FilterBean(fileNameArray[4], R.drawable.filters5));
        mFilterBeanList.add(new FilterBean(fileNameArray[5], R.drawable.filters6));
        mFilterBeanList.add(new FilterBean(fileNameArray[6], R.drawable.filters7));
        mFilterBeanList.add(new FilterBean(fileNameArray[7], R.drawable.filters8));
        mFilterBeanList.add(new FilterBean(fileNameArray[8], R.drawable.filters9));
        mFilterBeanList.add(new FilterBean(fileNameArray[9], R.drawable.filters10));
        mFilterBeanList.add(new FilterBean(fileNameArray[10], R.drawable.filters11));
        mFilterBeanList.add(new FilterBean(fileNameArray[11], R.drawable.filters12));
        mFilterBeanList.get(0).setSelected(true);
        mPicFilterAdapter.setList(mFilterBeanList);
    }

    public static PicFilterFragment newInstance() {
        return new PicFilterFragment();
    }

    public void applyFilterImage() {
        // Commits only a real preview: null means the original is selected, and the identity check
        // skips a bitmap that already is the main one.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit()) {
            mImgEditActivity.changeMainBitmap(mFilterBitmap, true);
        }
        backToMain();
        ToastUtils.showShort(R.string.filter_success);
    }

    @Override
    public void backToMain() {
        // The identity check keeps this from recycling a bitmap the activity now uses as its main
        // bitmap, as after applyFilterImage; only an uncommitted preview is freed.
        if (mFilterBitmap != null && mFilterBitmap != mImgEditActivity.getMainBit() && !mFilterBitmap.isRecycled()) {
            mFilterBitmap.recycle();
            mFilterBitmap = null;
        }
        // Puts the main bitmap back on screen and re-enables the zoom that onShow turned off.
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setScaleEnabled(true);
        mImgEditActivity.showFunc();
    }

    @Override
    public void initData() {
        getFilterData();
        onShow();
    }

    @Override
    public void initView() {
        mFilterBeanList = new ArrayList<>();
        tmpPos = 0;
        mDataBinding.rvPicFilter.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicFilterAdapter = new PicFilterAdapter();
        mDataBinding.rvPicFilter.setAdapter(mPicFilterAdapter);
        mPicFilterAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_filter;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the highlight from the old position to the new one; notifyDataSetChanged redraws
        // all items so both changes show.
        mPicFilterAdapter.getItem(tmpPos).setSelected(false);
        mPicFilterAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicFilterAdapter.notifyDataSetChanged();
        // Position 0 is the original image, so no background work is needed, and confirm then
        // applies no preview.
        if (position == 0) {
            mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
            mFilterBitmap = null;
            return;
        }
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Works on a copy so the main bitmap is not filtered until applyFilterImage
                // commits the preview.
                Bitmap nBitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
                // The list position is the filter index, e.g. tapping the fourth item passes 3.
                PhotoProcessing.applyFilter(nBitmap, position);
                emitter.onNext(nBitmap);
            }

            @Override
            public void accept(Bitmap nBitmap) {
                dismissDialog();
                if (nBitmap != null) {
                    // The previous preview is recycled before being replaced, except when it is
                    // the main bitmap.
                    if (mFilterBitmap != null && !mFilterBitmap.isRecycled() && mFilterBitmap != mImgEditActivity.getMainBit()) {
                        mFilterBitmap.recycle();
                    }
                    mFilterBitmap = nBitmap;
                    mImgEditActivity.mImgView.setImageBitmap(mFilterBitmap);
                }
            }
        });

    }

    @Override
    public void onShow() {
        // The null check covers a call made before initView has created the adapter.
        if (mPicFilterAdapter != null) {
            mPicFilterAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mPicFilterAdapter.getItem(0).setSelected(true);
            mPicFilterAdapter.notifyDataSetChanged();
        }
        // Sets the activity mode to this panel's INDEX, shows the unfiltered main bitmap fitted to
        // the screen and disables zoom until backToMain.
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }
}
