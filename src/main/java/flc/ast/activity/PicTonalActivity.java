/*
 * Loads the image held in picTonalBitmap on a background thread, asking Glide for half the screen
 * size, and shows it in a zoomable view. Brightness, contrast and saturation each have a tab and a
 * seek bar, and only one tab and bar are active at a time. Each progress change redraws the loaded
 * bitmap through a ColorMatrix into adjustBitmap and shows the result. Confirm saves adjustBitmap
 * as a PNG. picTonalBitmap must be assigned before this screen starts, because initView reads it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import imageutil.ImageSaver;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicTonalBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.concurrent.ExecutionException;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicTonalActivity extends BaseAc<ActivityPicTonalBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Source image for this screen; it is read only once, in initView's background task.
     */
    public static Bitmap picTonalBitmap;
    /**
     * The scaled and unchanged image; every adjustment starts again from this bitmap.
     */
    private Bitmap mResultBitmap;
    /**
     * Most recent adjusted image; it stays null until a seek bar moves, and confirm checks that.
     */
    private Bitmap adjustBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tonal;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Requested target is half the screen in each dimension, e.g. a 1080 by 2340
                // screen asks for 540 by 1170.
                int screenWidth = DensityUtil.getWith(mContext) / 2;
                int screenHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    // get() blocks, which is why it runs in doBackground; if it fails nothing is
                    // emitted and mResultBitmap stays null, so onProgressChanged returns early.
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picTonalBitmap).submit(screenWidth, screenHeight).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivPicTonalImage.setImageBitmap(bitmap);
                    // Fit-to-screen is applied after the bitmap is set, so the zoom view scales to
                    // this image.
                    mDataBinding.ivPicTonalImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.ivPicTonalBack.setOnClickListener(this);
        // Confirm has no case in onClick and goes to the default branch; its handling lives in
        // onClickCallback.
        mDataBinding.ivPicTonalConfirm.setOnClickListener(this);
        mDataBinding.tvTintBrightness.setOnClickListener(this);
        mDataBinding.tvTintContrast.setOnClickListener(this);
        mDataBinding.tvTintSaturation.setOnClickListener(this);

        mDataBinding.sbBrightness.setOnSeekBarChangeListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicTonalBack:
                finish();
                break;
            case R.id.tvTintBrightness://亮度
                // initControl clears all three tabs and hides all three bars first, so exactly one
                // tab ends up selected and one bar visible.
                initControl();
                mDataBinding.tvTintBrightness.setSelected(true);
                mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
                break;
            case R.id.tvTintContrast://对比度
                initControl();
                mDataBinding.tvTintContrast.setSelected(true);
                mDataBinding.sbContrast.setVisibility(View.VISIBLE);
                break;
            case R.id.tvTintSaturation://饱和度
                initControl();
                mDataBinding.tvTintSaturation.setSelected(true);
                mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicTonalConfirm:
                // Nothing to save until some seek bar has produced an adjusted image.
                if (adjustBitmap == null) {
                    ToastUtils.showShort(R.string.pic_tonal_tips);
                } else {
                    showDialog(getString(R.string.save_loading));
                    RxUtil.create(new RxUtil.Callback<File>() {
                        @Override
                        public void doBackground(ObservableEmitter emitter) {
                            // The PNG is written off the main thread; the loading dialog is
                            // dismissed only when the resulting file arrives in accept.
                            emitter.onNext(ImageSaver.saveBitmap(adjustBitmap, Bitmap.CompressFormat.PNG));
                        }

                        @Override
                        public void accept(File file) {
                            dismissDialog();
                            ToastUtils.showShort(R.string.save_album_success);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Builds a fresh mutable copy on every change. The source stays untouched, so successive
        // moves replace the effect instead of stacking it. Before the picture has loaded there is
        // nothing to adjust.
        if (mResultBitmap == null) {
            return;
        }
        adjustBitmap = Bitmap.createBitmap(mResultBitmap.copy(Bitmap.Config.ARGB_8888, true));
        ColorMatrix cm = new ColorMatrix();
        switch (seekBar.getId()) {
            case R.id.sbBrightness:
                //亮度
                float[] array = {
                        1, 0, 0, 0, progress - 127,
                        0, 1, 0, 0, progress - 127,
                        0, 0, 1, 0, progress - 127,
                        0, 0, 0, 1, 0
                };
                // Adds progress - 127 to red, green and blue and leaves alpha unchanged: progress
                // 127 changes nothing, 200 adds 73, 0 subtracts 127.
                cm.set(array);
                break;
            case R.id.sbContrast:
                //对比度
                float contrast = (float) ((progress + 64) / 128.0);
                float[] array1 = {
                        contrast, 0, 0, 0, 0,
                        0, contrast, 0, 0, 0,
                        0, 0, contrast, 0, 0,
                        0, 0, 0, 1, 0
                };
                cm.set(array1);
                break;
            // Saturation is progress / 100: 100 keeps the colours, 0 gives greyscale, and values
            // above 100 raise saturation.
            case R.id.sbSaturation:
                //饱和度
                cm.setSaturation((float) (progress / 100.0));
                break;
        }

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        // The canvas writes into the same-sized copy, and the untouched source is drawn through
        // the filter at the origin, covering the whole copy.
        Canvas canvas = new Canvas(adjustBitmap);
        canvas.drawBitmap(mResultBitmap, 0, 0, paint);
        mDataBinding.ivPicTonalImage.setImageBitmap(adjustBitmap);
    }

    @Override
    public void initData() {
        // A simulated click makes brightness the starting tab through the same onClick path.
        mDataBinding.tvTintBrightness.performClick();
    }

    /**
     * Only progress changes matter; touch start and stop need no handling.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Resets the three tabs and hides all bars before one tab is activated again.
     */
    private void initControl() {
        mDataBinding.tvTintBrightness.setSelected(false);
        mDataBinding.tvTintContrast.setSelected(false);
        mDataBinding.tvTintSaturation.setSelected(false);
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
    }
}
