/*
 * Mosaic panel of the image editor: the user paints or erases on the activity's MosaicPaintView,
 * choosing one of seven pattern drawables and a brush width. Picking a pattern loads its bitmap
 * through Glide in the background and hands it to the paint view. applyMosaicImage maps the
 * painted layer from view coordinates onto a copy of the main bitmap, commits it with
 * changeMainBitmap and calls backToMain, which hides and clears the paint view. hasErase and
 * paintWidth are shared by the tool buttons, the seek bar and item clicks.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.MosaicPaintView;

import matrix.MatrixValues;

import flc.ast.adapter.PicMosaicAdapter;
import flc.ast.bean.MosaicBean;
import flc.ast.databinding.FragmentPicMosaicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.RxUtil;

public class PicMosaicFragment extends BaseEditPicFragment<FragmentPicMosaicBinding> {

    public static final int INDEX = 9;

    private PicMosaicAdapter mPicMosaicAdapter;
    private List<MosaicBean> mMosaicBeanList;
    /**
     * tmpPos is the highlighted pattern position; paintWidth is the stroke width last chosen for
     * the paint view.
     */
    private int tmpPos, paintWidth;
    /**
     * True while the eraser tool is active; it decides whether width changes go to the eraser or
     * the brush.
     */
    private boolean hasErase;
    private MosaicPaintView mMosaicPaintView;

    private void getMosaicData() {
        mMosaicBeanList.add(new MosaicBean(R.drawable.m1));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m2));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m3));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m4));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m5));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m6));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m7));
        // tmpPos is 0 right after initView, so the first pattern starts selected.
        mMosaicBeanList.get(tmpPos).setSelected(true);
        mPicMosaicAdapter.setList(mMosaicBeanList);
    }

    private void initControl() {
        mDataBinding.ivPicMosaicPaint.setSelected(false);
        mDataBinding.ivPicMosaicErase.setSelected(false);
    }

    public static PicMosaicFragment newInstance() {
        return new PicMosaicFragment();
    }

    private void setMosaicBitmap(Integer src) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                Bitmap bitmap = null;
                try {
                    // Glide's submit().get() blocks until the image is decoded, which is why this
                    // runs in doBackground; on failure the stack trace is printed and bitmap stays
                    // null.
                    bitmap = Glide.with(mContext).asBitmap().load(src).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                // Only a loaded bitmap is installed, so on failure the paint view keeps its
                // previous pattern.
                if (bitmap != null) {
                    mMosaicPaintView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    public void applyMosaicImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                Matrix m = mImgEditActivity.mImgView.getImageViewMatrix();
                // Draws onto a mutable copy so the main bitmap changes only through
                // changeMainBitmap.
                Bitmap nBitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(nBitmap);

                float[] f = new float[9];
                m.getValues(f);
                // Map the painted layer from view coordinates back onto the bitmap
                MatrixValues values = new MatrixValues(f).invert();

                // Only translation (entries 2 and 5) and scale (entries 0 and 4) of the inverse
                // are used, so rotation or skew is dropped and the translation is truncated to
                // whole pixels. Example: a view matrix with scale 0.5 and offset (100, 40) inverts
                // to scale 2 and offset (-200, -80), so the paint layer's point (100, 40) lands on
                // bitmap point (0, 0).
                Matrix matrix = new Matrix();
                matrix.setValues(values.getValues());
                float[] matValues = new float[9];
                matrix.getValues(matValues);
                float x = matValues[2];
                float y = matValues[5];
                float sw = matValues[0];
                float sh = matValues[4];
                canvas.save();
                canvas.translate((int) x, (int) y);
                canvas.scale(sw, sh);
                if (mMosaicPaintView.getPaintBit() != null) {
                    canvas.drawBitmap(mMosaicPaintView.getPaintBit(), 0, 0, null);
                }
                canvas.restore();
                emitter.onNext(nBitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                // The paint layer is cleared once its strokes are in the main bitmap; backToMain
                // resets it again while hiding it.
                mMosaicPaintView.reset();
                ToastUtils.showShort(R.string.mosaic_success);
                backToMain();
            }
        });
    }

    @Override
    public void backToMain() {
        // Returns to mode 0, shows mImgView and hides and clears the paint view, dropping any
        // strokes that were not applied.
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mMosaicPaintView.setVisibility(View.GONE);
        mMosaicPaintView.reset();
        mImgEditActivity.showFunc();
    }

    @Override
    public void initData() {
        getMosaicData();
        onShow();
    }

    @Override
    public void initView() {
        mMosaicPaintView = mImgEditActivity.mMosaicView;
        mMosaicBeanList = new ArrayList<>();
        tmpPos = 0;
        // Width 10 stays until the seek bar moves: setProgress(4) runs before the listener is
        // attached, so it triggers no width change.
        paintWidth = 10;
        hasErase = false;
        mDataBinding.ivPicMosaicPaint.setOnClickListener(this);
        mDataBinding.ivPicMosaicErase.setOnClickListener(this);

        mDataBinding.sbPicMosaic.setMax(20);
        mDataBinding.sbPicMosaic.setProgress(4);
        mDataBinding.sbPicMosaic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0 to 20 onto widths 5 to 45, e.g. progress 4 gives 5 + 2 * 4 = 13.
                paintWidth = 5 + 2 * progress;
                if (hasErase) {
                    mMosaicPaintView.setEraserWidth(paintWidth);
                } else {
                    mMosaicPaintView.setWidth(paintWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.rvPicMosaic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicMosaicAdapter = new PicMosaicAdapter();
        mDataBinding.rvPicMosaic.setAdapter(mPicMosaicAdapter);
        mPicMosaicAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_mosaic;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPicMosaicErase:
                // Both cases set hasErase first so later seek bar changes go to the matching tool,
                // then move the highlight and switch the paint view between eraser and brush.
                hasErase = true;
                initControl();
                mDataBinding.ivPicMosaicErase.setSelected(true);
                mMosaicPaintView.setEraser(true);
                break;
            case R.id.ivPicMosaicPaint:
                hasErase = false;
                initControl();
                mDataBinding.ivPicMosaicPaint.setSelected(true);
                mMosaicPaintView.setEraser(false);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mPicMosaicAdapter.getItem(tmpPos).setSelected(false);
        mPicMosaicAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicMosaicAdapter.notifyDataSetChanged();
        // Choosing a pattern leaves eraser mode: performClick runs onClick for the paint button,
        // which sets hasErase to false.
        if (hasErase) {
            mDataBinding.ivPicMosaicPaint.performClick();
        }
        setMosaicBitmap(mPicMosaicAdapter.getItem(position).getMosaicIcon());
    }

    @Override
    public void onShow() {
        mImgEditActivity.mode = 1;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mMosaicPaintView.setVisibility(View.VISIBLE);
        // performClick switches to the brush tool through onClick, and the current paintWidth is
        // then sent to the brush.
        mDataBinding.ivPicMosaicPaint.performClick();
        mMosaicPaintView.setWidth(paintWidth);
        //初始化 默认选择第一个
        if (mPicMosaicAdapter != null) {
            // Runs only when the adapter exists; it reloads the m1 pattern into the paint view and
            // moves the highlight back to item 0 to match it.
            setMosaicBitmap(R.drawable.m1);

            mPicMosaicAdapter.getItem(tmpPos).setSelected(false);
            tmpPos = 0;
            mPicMosaicAdapter.getItem(0).setSelected(true);
            mPicMosaicAdapter.notifyDataSetChanged();
        }
    }
}
