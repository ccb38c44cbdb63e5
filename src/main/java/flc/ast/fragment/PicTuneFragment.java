package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.activity.EditPicActivity;
import flc.ast.databinding.FragmentPicTuneBinding;

import kobe.kbvsc.camera.R;

/**
 * Previews brightness, contrast or saturation changes on the main bitmap. The preview is held in
 * mRetBitmap until it is applied or dropped.
 */
public class PicTuneFragment extends BaseEditPicFragment<FragmentPicTuneBinding> implements SeekBar.OnSeekBarChangeListener {
    public static final int INDEX = 8;
    private Bitmap mRetBitmap;

    private void initControl() {
        ((FragmentPicTuneBinding) this.mDataBinding).sbBrightness.setVisibility(8);
        ((FragmentPicTuneBinding) this.mDataBinding).sbContrast.setVisibility(8);
        ((FragmentPicTuneBinding) this.mDataBinding).sbSaturation.setVisibility(8);
        ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setSelected(false);
        ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setSelected(false);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setSelected(false);
        ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setTextSize(14.0f);
        ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setTextSize(14.0f);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setTextSize(14.0f);
        ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setTypeface(null, 0);
        ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setTypeface(null, 0);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setTypeface(null, 0);
    }

    public static PicTuneFragment newInstance() {
        return new PicTuneFragment();
    }

    /**
     * If no slider has moved, mRetBitmap is still null, so this only leaves tune mode and changes
     * nothing.
     */
    public void applyColorTune() {
        Bitmap bitmap = this.mRetBitmap;
        if (bitmap == null) {
            backToMain();
            return;
        }
        // Hand the preview over before backToMain. That method recycles mRetBitmap unless it is
        // the main bitmap.
        this.mImgEditActivity.changeMainBitmap(bitmap, true);
        backToMain();
        ToastUtils.showShort(R.string.tune_success);
    }

    @Override
    public void backToMain() {
        EditPicActivity editPicActivity = this.mImgEditActivity;
        editPicActivity.mode = 0;
        editPicActivity.mImgView.setImageBitmap(editPicActivity.getMainBit());
        this.mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        this.mImgEditActivity.showFunc();
        // The preview is recycled only when it is not the main bitmap and not already recycled.
        // The field is cleared either way, so a later call never touches it.
        Bitmap bitmap = this.mRetBitmap;
        if (bitmap != null) {
            if (bitmap != this.mImgEditActivity.getMainBit() && !this.mRetBitmap.isRecycled()) {
                this.mRetBitmap.recycle();
            }
            this.mRetBitmap = null;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ((FragmentPicTuneBinding) this.mDataBinding).sbBrightness.setOnSeekBarChangeListener(this);
        ((FragmentPicTuneBinding) this.mDataBinding).sbSaturation.setOnSeekBarChangeListener(this);
        ((FragmentPicTuneBinding) this.mDataBinding).sbContrast.setOnSeekBarChangeListener(this);
        ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setOnClickListener(this);
        ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setOnClickListener(this);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setOnClickListener(this);
        ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.performClick();
        onShow();
    }

    @Override
    public void onClick(View view) {
        // All tabs are reset first, so only the clicked one ends up visible and highlighted.
        initControl();
        int id = view.getId();
        if (id == R.id.tvBrightness) {
            ((FragmentPicTuneBinding) this.mDataBinding).sbBrightness.setVisibility(0);
            ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setSelected(true);
            ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setTextSize(16.0f);
            ((FragmentPicTuneBinding) this.mDataBinding).tvBrightness.setTypeface(null, 1);
            return;
        }
        if (id == R.id.tvContrast) {
            ((FragmentPicTuneBinding) this.mDataBinding).sbContrast.setVisibility(0);
            ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setSelected(true);
            ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setTextSize(16.0f);
            ((FragmentPicTuneBinding) this.mDataBinding).tvContrast.setTypeface(null, 1);
            return;
        }
        if (id != R.id.tvSaturation) {
            return;
        }
        ((FragmentPicTuneBinding) this.mDataBinding).sbSaturation.setVisibility(0);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setSelected(true);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setTextSize(16.0f);
        ((FragmentPicTuneBinding) this.mDataBinding).tvSaturation.setTypeface(null, 1);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_tune;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every event restarts from the main bitmap, so only the latest slider's adjustment shows.
        // Effects from different sliders do not stack.
        this.mRetBitmap = Bitmap.createBitmap(this.mImgEditActivity.getMainBit().copy(Bitmap.Config.ARGB_8888, true));
        ColorMatrix colorMatrix = new ColorMatrix();
        int id = seekBar.getId();
        if (id != R.id.sbBrightness) {
            if (id != R.id.sbContrast) {
                if (id == R.id.sbSaturation) {
                    // Progress 100 gives saturation 1.0, which leaves colours unchanged. Progress
                    // 0 gives full grayscale.
                    colorMatrix.setSaturation((float) (progress / 100.0d));
                }
            } else {
                // The scale multiplies R, G and B and leaves alpha alone. Progress 64 gives 1.0
                // (unchanged), 0 gives 0.5 and 192 gives 2.0.
                float scale = (float) ((progress + 64) / 128.0d);
                colorMatrix.set(new float[]{scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            }
        } else {
            // Progress 127 leaves the brightness unchanged
            float offset = progress - 127;
            // The offset is added to each colour channel in 0–255 units. For example, progress 200
            // adds 73 to R, G and B.
            colorMatrix.set(new float[]{1.0f, 0.0f, 0.0f, 0.0f, offset, 0.0f, 1.0f, 0.0f, 0.0f, offset, 0.0f, 0.0f, 1.0f, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
        }
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Draws the main bitmap through the colour filter onto its same-sized copy.
        new Canvas(this.mRetBitmap).drawBitmap(this.mImgEditActivity.getMainBit(), 0.0f, 0.0f, paint);
        this.mImgEditActivity.mImgView.setImageBitmap(this.mRetBitmap);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onShow() {
        EditPicActivity editPicActivity = this.mImgEditActivity;
        // Mode 8 matches INDEX, and backToMain sets it back to 0.
        editPicActivity.mode = 8;
        // Starts with no preview, so applying before any slider moves keeps the main bitmap.
        this.mRetBitmap = null;
        editPicActivity.mImgView.setImageBitmap(editPicActivity.getMainBit());
        this.mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // Zoom stays off while tuning so the preview stays fitted to the screen.
        this.mImgEditActivity.mImgView.setScaleEnabled(false);
    }
}
