/*
 * Loads the picture named in editPicPath on a background thread at half the screen size and shows
 * it. It can also open the sticker tool with a starting sticker. Picking an entry in the tool list
 * calls showTool, which hides the current tool fragment, shows or adds the picked one, and swaps
 * the list for the panel. The confirm and back buttons branch on the public mode field. In mode 0
 * they save the bitmap or leave the screen. In the other handled modes they call the matching tool
 * fragment. Both statics must be set before the activity starts.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import imageutil.ImageSaver;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.model.FuncBean;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.MosaicPaintView;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.adapter.PicFuncAdapter;
import flc.ast.databinding.ActivityEditPicBinding;
import flc.ast.fragment.BaseEditPicFragment;
import flc.ast.fragment.PicFilterFragment;
import flc.ast.fragment.PicMosaicFragment;
import flc.ast.fragment.PicPaintFragment;
import flc.ast.fragment.PicStickerFragment;
import flc.ast.fragment.PicTextFragment;
import flc.ast.fragment.PicTuneFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

/**
 * The photo editor. Its tool list opens one tool's fragment at a time; confirm applies the open
 * tool by mode, and in mode 0 saves the picture.
 */
public class EditPicActivity extends BaseAc<ActivityEditPicBinding> {
    /**
     * The picture to edit, and a sticker asset to place on it at the start (or null). Both must be
     * set before this screen starts.
     */
    public static String editPicPath;
    public static String editPicStickerPath;

    /**
     * Picks what confirm and back do. It starts at 0, and this class never assigns it. Values 1,
     * 2, 3, 5, 6 and 8 apply the mosaic, filter, sticker, text, paint and tune tools on confirm.
     * Any other nonzero value makes confirm do nothing.
     */
    public int mode;
    /**
     * The layout's editing views, copied from the binding in initView, so they are null until
     * initView has run.
     */
    public ImageViewTouchBase mImgView;
    public StickerView mStickerView;
    public TextStickerView mTextStickerView;
    public CustomPaintView mPaintView;
    public MosaicPaintView mMosaicView;
    /**
     * Stays null until the background load delivers a bitmap. save checks this before doing
     * anything.
     */
    private Bitmap mainBitmap;
    private PicFuncAdapter mFuncAdapter;
    /**
     * Each tool fragment is created once with the activity and reused every time its tool is
     * opened again.
     */
    private final PicStickerFragment mStickerFragment = PicStickerFragment.newInstance();
    private final PicFilterFragment mFilterFragment = PicFilterFragment.newInstance();
    private final PicTuneFragment mTuneFragment = PicTuneFragment.newInstance();
    private final PicTextFragment mTextFragment = PicTextFragment.newInstance();
    private final PicPaintFragment mPaintFragment = PicPaintFragment.newInstance();
    private final PicMosaicFragment mMosaicFragment = PicMosaicFragment.newInstance();
    // In the order of the tool list.
    private final BaseEditPicFragment<?>[] mTools = {mStickerFragment, mFilterFragment, mTuneFragment,
            mTextFragment, mPaintFragment, mMosaicFragment};
    /**
     * Stays null until the first showTool call. onBackPressed calls backToMain on it whenever mode
     * is not 0.
     */
    private BaseEditPicFragment<?> mCurrentTool;

    @Override
    public int onCreate() {
        return R.layout.activity_edit_pic;
    }

    @Override
    public void initView() {
        mImgView = mDataBinding.imgView;
        mStickerView = mDataBinding.stickerView;
        mTextStickerView = mDataBinding.textStickerView;
        mPaintView = mDataBinding.paintView;
        mMosaicView = mDataBinding.mosaicView;
        mDataBinding.ivEditPicBack.setOnClickListener(this);
        mDataBinding.ivEditPicConfirm.setOnClickListener(this);
        mDataBinding.rvEditPicFunc.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mFuncAdapter = new PicFuncAdapter();
        mDataBinding.rvEditPicFunc.setAdapter(mFuncAdapter);
        mFuncAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The order must match mTools, because onItemClickCallback passes the clicked position
        // straight to showTool as the array index.
        mFuncAdapter.setList(Arrays.asList(new FuncBean(getString(R.string.sticker_name), R.drawable.ic_func_sticker),
                new FuncBean(getString(R.string.filter_name), R.drawable.ic_func_filter),
                new FuncBean(getString(R.string.tune_name), R.drawable.ic_func_tune),
                new FuncBean(getString(R.string.text_name), R.drawable.ic_func_text),
                new FuncBean(getString(R.string.paint_name), R.drawable.ic_func_paint),
                new FuncBean(getString(R.string.mosaic_name), R.drawable.ic_func_mosaic)));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Example: a 1080 by 2340 screen asks Glide for a 540 by 1170 target, which keeps
                // the loaded bitmap small.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks the background thread until the load ends. If it fails, nothing
                    // is emitted, so accept never runs and mainBitmap stays null.
                    emitter.onNext(Glide.with(mContext).asBitmap().load(editPicPath).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                changeMainBitmap(bitmap, true);
                if (editPicStickerPath != null) {
                    // Opens the sticker tool at index 0 so that its panel shows along with the
                    // sticker added next.
                    showTool(0);
                    mStickerView.addBitImage(AssetUtil.getBitmap(editPicStickerPath.replace("file:///android_asset/", "")));
                }
            }
        });
    }

    public Bitmap getMainBit() {
        return mainBitmap;
    }

    /**
     * Makes the bitmap the picture being edited and shows it, fitted to the view when asked.
     */
    public void changeMainBitmap(Bitmap bitmap, boolean fitToScreen) {
        mainBitmap = bitmap;
        mImgView.setImageBitmap(bitmap);
        if (fitToScreen) {
            mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        }
    }

    /**
     * Opens a tool in the panel: added on first use, shown again with onShow after.
     */
    private void showTool(int position) {
        BaseEditPicFragment<?> tool = mTools[position];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides the previous tool so that only one fragment is visible in the panel.
        if (mCurrentTool != null) {
            transaction.hide(mCurrentTool);
        }
        // onShow is called only when a tool is shown again. A tool being added for the first time
        // is only added, not given onShow.
        if (tool.isAdded()) {
            transaction.show(tool);
            tool.onShow();
        } else {
            transaction.add(R.id.flEditPicPanel, tool);
        }
        transaction.commit();
        mCurrentTool = tool;
        // The panel takes the place of the tool list. showFunc swaps them back but leaves the
        // fragment attached, and the next showTool call hides it.
        mDataBinding.rvEditPicFunc.setVisibility(View.GONE);
        mDataBinding.flEditPicPanel.setVisibility(View.VISIBLE);
    }

    public void showFunc() {
        mDataBinding.flEditPicPanel.setVisibility(View.GONE);
        mDataBinding.rvEditPicFunc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        showTool(position);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivEditPicBack) {
            onBackPressed();
        } else if (v.getId() == R.id.ivEditPicConfirm) {
            // Cases 4 and 7 and any other value not listed fall through, so confirm does nothing
            // in those modes.
            switch (mode) {
                case 0:
                    save();
                    break;
                case 1:
                    mMosaicFragment.applyMosaicImage();
                    break;
                case 2:
                    mFilterFragment.applyFilterImage();
                    break;
                case 3:
                    mStickerFragment.applyStickers();
                    break;
                case 5:
                    mTextFragment.applyTextImage();
                    break;
                case 6:
                    mPaintFragment.applyPaintImage();
                    break;
                case 8:
                    mTuneFragment.applyColorTune();
                    break;
            }
        }
    }

    private void save() {
        // Nothing is saved until the picture has loaded.
        if (mainBitmap == null) {
            return;
        }
        showDialog(getString(R.string.save_loading));
        RxUtil.create(new RxUtil.Callback<File>() {
            @Override
            public void doBackground(ObservableEmitter<File> emitter) {
                // The bitmap is written as PNG off the main thread. accept then closes the loading
                // dialog and reports success.
                emitter.onNext(ImageSaver.saveBitmap(mainBitmap, Bitmap.CompressFormat.PNG));
            }

            @Override
            public void accept(File file) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_album_success);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In mode 0 back leaves the editor. In any other mode the open tool handles it.
        if (mode == 0) {
            super.onBackPressed();
        } else {
            mCurrentTool.backToMain();
        }
    }
}
