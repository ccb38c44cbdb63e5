/*
 * Brightness, contrast and saturation page of the image editor. Three tabs each reveal one seek
 * bar, and every progress change redraws the editor's main bitmap through a color matrix into a
 * fresh copy that is shown as a preview. The preview is kept in mRetBitmap, which is the state
 * shared by all of the methods. applyColorTune commits that preview as the new main bitmap.
 * backToMain restores the editor's mode and view and discards the preview; onShow enters this
 * page's mode and starts with no preview.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.databinding.FragmentPicTuneBinding;

import kobe.kbvsc.camera.R;

public class PicTuneFragment extends BaseEditPicFragment<FragmentPicTuneBinding> implements SeekBar.OnSeekBarChangeListener {
    /**
     * Mode value this page writes into the editor activity while it is active.
     */
    public static final int INDEX = 8;
    /**
     * Latest preview built by onProgressChanged; it is null until a seek bar moves, and again
     * after backToMain or onShow.
     */
    private Bitmap mRetBitmap;

    /**
     * Puts all three tabs into the unselected look (hidden seek bar, size 14, normal weight), so
     * that onClick can then highlight just one.
     */
    private void initControl() {
        mDataBinding.sbBrightness.setVisibility(View.GONE);
        mDataBinding.sbContrast.setVisibility(View.GONE);
        mDataBinding.sbSaturation.setVisibility(View.GONE);
        mDataBinding.tvBrightness.setSelected(false);
        mDataBinding.tvContrast.setSelected(false);
        mDataBinding.tvSaturation.setSelected(false);
        mDataBinding.tvBrightness.setTextSize(14.0f);
        mDataBinding.tvContrast.setTextSize(14.0f);
        mDataBinding.tvSaturation.setTextSize(14.0f);
        mDataBinding.tvBrightness.setTypeface(null, Typeface.NORMAL);
        mDataBinding.tvContrast.setTypeface(null, Typeface.NORMAL);
        mDataBinding.tvSaturation.setTypeface(null, Typeface.NORMAL);
    }

    public static PicTuneFragment newInstance() {
        return new PicTuneFragment();
    }

    public void applyColorTune() {
        // With no adjustment made, this leaves the page without touching the main bitmap or
        // showing the success toast.
        if (mRetBitmap == null) {
            backToMain();
            return;
        }
        // The commit must come before backToMain, which nulls mRetBitmap and recycles it unless it
        // is by then the main bitmap.
        mImgEditActivity.changeMainBitmap(mRetBitmap, true);
        backToMain();
        ToastUtils.showShort(R.string.tune_success);
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.showFunc();
        if (mRetBitmap != null) {
            // The preview is recycled only when it did not become the main bitmap, so a committed
            // result stays usable.
            if (mRetBitmap != mImgEditActivity.getMainBit() && !mRetBitmap.isRecycled()) {
                mRetBitmap.recycle();
            }
            mRetBitmap = null;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mDataBinding.sbBrightness.setOnSeekBarChangeListener(this);
        mDataBinding.sbSaturation.setOnSeekBarChangeListener(this);
        mDataBinding.sbContrast.setOnSeekBarChangeListener(this);
        mDataBinding.tvBrightness.setOnClickListener(this);
        mDataBinding.tvContrast.setOnClickListener(this);
        mDataBinding.tvSaturation.setOnClickListener(this);
        // Selecting brightness first makes its seek bar the one that is visible when the page
        // opens.
        mDataBinding.tvBrightness.performClick();
        onShow();
    }

    @Override
    public void onClick(View view) {
        initControl();
        int id = view.getId();
        if (id == R.id.tvBrightness) {
            mDataBinding.sbBrightness.setVisibility(View.VISIBLE);
            mDataBinding.tvBrightness.setSelected(true);
            mDataBinding.tvBrightness.setTextSize(16.0f);
            mDataBinding.tvBrightness.setTypeface(null, Typeface.BOLD);
            return;
        }
        if (id == R.id.tvContrast) {
            mDataBinding.sbContrast.setVisibility(View.VISIBLE);
            mDataBinding.tvContrast.setSelected(true);
            mDataBinding.tvContrast.setTextSize(16.0f);
            mDataBinding.tvContrast.setTypeface(null, Typeface.BOLD);
            return;
        }
        // A view id other than the three tabs leaves every tab unselected after initControl.
        if (id != R.id.tvSaturation) {
            return;
        }
        mDataBinding.sbSaturation.setVisibility(View.VISIBLE);
        mDataBinding.tvSaturation.setSelected(true);
        mDataBinding.tvSaturation.setTextSize(16.0f);
        mDataBinding.tvSaturation.setTypeface(null, Typeface.BOLD);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_tune;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each change starts again from the main bitmap, so moving one bar discards the effect of
        // the others rather than stacking on it.
        mRetBitmap = Bitmap.createBitmap(mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
        ColorMatrix colorMatrix = new ColorMatrix();
        int id = seekBar.getId();
        if (id != R.id.sbBrightness) {
            if (id != R.id.sbContrast) {
                if (id == R.id.sbSaturation) {
                    // Progress 100 gives saturation 1, which leaves colors unchanged; 0 gives
                    // grayscale, and 50 halves the saturation.
                    colorMatrix.setSaturation((float) (progress / 100.0d));
                }
            } else {
                // Each RGB channel is scaled by (progress + 64) / 128, so 64 leaves it unchanged,
                // 0 gives 0.5 and 192 gives 2.0; alpha keeps a factor of 1.
                float scale = (float) ((progress + 64) / 128.0d);
                colorMatrix.set(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            }
        } else {
            // Progress 127 leaves the brightness unchanged
            float offset = progress - 127;
            // The offset sits in the fifth column, so it is added to R, G and B while alpha is
            // kept; for example, progress 200 adds 73 to each channel.
            colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, offset, 0.0f, 1.0f, 0.0f, 0.0f, offset, 0.0f, 0.0f, 1.0f, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Drawing the main bitmap through the filter onto the copy produces the adjusted preview
        // that is then displayed.
        new Canvas(mRetBitmap).drawBitmap(mImgEditActivity.getMainBit(), 0.0f, 0.0f, paint);
        mImgEditActivity.mImgView.setImageBitmap(mRetBitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onShow() {
        // backToMain sets the mode back to 0.
        mImgEditActivity.mode = INDEX;
        mRetBitmap = null;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Scaling is turned off while this page shows its fit-to-screen preview.
        mImgEditActivity.mImgView.setScaleEnabled(false);
    }
}
