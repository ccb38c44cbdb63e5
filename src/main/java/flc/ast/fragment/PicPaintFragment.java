/*
 * Lets the user draw over the editor's main image on a paint overlay view taken from the activity,
 * with one of twelve colors, a stroke width set by a slider, and brush or eraser mode. initView
 * wires the controls and must run before initData, because getColorData fills the adapter that
 * initView creates. initData then calls onShow, which selects black and the brush and sets the
 * overlay width from the slider. The tmpPos and hasErase fields carry the current color and tool
 * between clicks. applyPaintImage draws the overlay bitmap onto a copy of the main bitmap and
 * hands the result to the activity, and backToMain then hides and clears the overlay.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.CustomPaintView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixValues;

import flc.ast.adapter.PicPaintAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.FragmentPicPaintBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import color.ColorDataHelper;

import stark.common.basic.utils.RxUtil;

public class PicPaintFragment extends BaseEditPicFragment<FragmentPicPaintBinding> {

    /**
     * Value written to the activity's mode field in onShow while this tool is open; backToMain
     * puts 0 back.
     */
    public static final int INDEX = 6;

    private CustomPaintView mPaintView;

    private List<TextBean> mColorBeanList;
    private PicPaintAdapter mColorAdapter;
    /**
     * Index of the palette color currently marked selected; onShow resets it to 0 and item clicks
     * move it, so it has to stay below the list size of twelve.
     */
    private int tmpPos;
    /**
     * Last stroke width computed from the slider, from 10 at progress 0 to 50 at progress 20; it
     * changes only when the slider moves.
     */
    private int paintWidth;
    /**
     * True while the eraser is chosen; slider changes then go to the eraser width, and picking a
     * color switches back to the brush.
     */
    private boolean hasErase;

    private void getColorData() {
        ColorDataHelper.addColor("#000000", mColorBeanList);
        ColorDataHelper.addColor("#FFFFFF", mColorBeanList);
        ColorDataHelper.addColor("#C0C0C0", mColorBeanList);
        ColorDataHelper.addColor("#E12D2D", mColorBeanList);
        ColorDataHelper.addColor("#FFB652", mColorBeanList);
        ColorDataHelper.addColor("#FFF62C", mColorBeanList);
        ColorDataHelper.addColor("#79BA56", mColorBeanList);
        ColorDataHelper.addColor("#35B9B0", mColorBeanList);
        ColorDataHelper.addColor("#60CFC0", mColorBeanList);
        ColorDataHelper.addColor("#2633A6", mColorBeanList);
        ColorDataHelper.addColor("#FCD58E", mColorBeanList);
        ColorDataHelper.addColor("#94C0E2", mColorBeanList);
        // Index 0, black, is marked before the list reaches the adapter, matching the black that
        // updatePaintView sets.
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }

    private void initControl() {
        // Clears both tool buttons so the caller can then select exactly one of them.
        mDataBinding.ivPicPaintBrushPaint.setSelected(false);
        mDataBinding.ivPicPaintBrushErase.setSelected(false);
    }

    public static PicPaintFragment newInstance() {
        return new PicPaintFragment();
    }

    private void updatePaintView() {
        mPaintView.setEraser(false);
        mPaintView.setColor(Color.parseColor("#000000"));
        // Width is progress * 2 + 10, so the starting progress of 4 gives 18, the same formula the
        // slider listener uses.
        mPaintView.setWidth(mDataBinding.sbPicPaintWidth.getProgress() * 2 + 10);
    }

    public void applyPaintImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix outmx = mImgEditActivity.mImgView.getImageViewMatrix();

                // The main bitmap is copied as a mutable ARGB_8888 bitmap because a Canvas can
                // only draw into a mutable bitmap.
                Bitmap copy = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas cv = new Canvas(copy);

                // Draw the paint layer onto the copy, offset and scaled by the matrix derived from the image view
                float[] values = new float[9];
                outmx.getValues(values);
                MatrixValues mv = new MatrixValues(values).invert();
                Matrix m = new Matrix();
                m.setValues(mv.getValues());
                float[] values1 = new float[9];
                m.getValues(values1);
                // Only the translation and scale entries are used, and the offsets are truncated
                // to whole pixels; with offset 30 and scale 2, an overlay pixel at (10,10) lands
                // at (50,50) in the copy.
                int offset_x = (int) values1[2];
                int offset_y = (int) values1[5];
                float scale_x = values1[0];
                float scale_y = values1[4];
                cv.save();
                cv.translate(offset_x, offset_y);
                cv.scale(scale_x, scale_y);
                // With no overlay bitmap nothing is drawn, and the result is a plain copy of the
                // main bitmap.
                if (mPaintView.getPaintBit() != null) {
                    cv.drawBitmap(mPaintView.getPaintBit(), 0, 0, null);
                }
                cv.restore();
                emitter.onNext(copy);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                // The color mark and the overlay strokes are cleared before leaving, so the next
                // onShow starts from black on an empty layer.
                mColorAdapter.getItem(tmpPos).setSelected(false);
                mPaintView.reset();
                backToMain();
                ToastUtils.showShort(R.string.paint_success);
            }
        });
    }

    @Override
    public void initView() {
        mPaintView = mImgEditActivity.mPaintView;

        mColorBeanList = new ArrayList<>();
        tmpPos = 0;
        paintWidth = 10;
        hasErase = false;
        mDataBinding.ivPicPaintBrushPaint.setOnClickListener(this);
        mDataBinding.ivPicPaintBrushErase.setOnClickListener(this);
        mDataBinding.rvPicPaintColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new PicPaintAdapter();
        mDataBinding.rvPicPaintColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);

        // Slider range 0 to 20 maps to widths 10 to 50, and progress 4 is the starting position.
        mDataBinding.sbPicPaintWidth.setMax(20);
        mDataBinding.sbPicPaintWidth.setProgress(4);
        mDataBinding.sbPicPaintWidth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                paintWidth = progress * 2 + 10;
                if (hasErase) {
                    mPaintView.setEraserWidth(paintWidth);
                } else {
                    mPaintView.setWidth(paintWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void initData() {
        getColorData();
        onShow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPicPaintBrushErase:
                hasErase = true;
                initControl();
                mDataBinding.ivPicPaintBrushErase.setSelected(true);
                mPaintView.setEraser(true);
                break;
            case R.id.ivPicPaintBrushPaint:
                hasErase = false;
                initControl();
                mDataBinding.ivPicPaintBrushPaint.setSelected(true);
                mPaintView.setEraser(false);
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_paint;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        // Picking a color while erasing clicks the brush button, which clears hasErase and turns
        // the eraser off before the color is applied.
        if (hasErase) {
            mDataBinding.ivPicPaintBrushPaint.performClick();
        }
        mPaintView.setColor(Color.parseColor(mColorAdapter.getItem(position).getTextColor()));
    }

    @Override
    public void onShow() {
        // The adapter is null if onShow runs before initView; otherwise the palette is reset to
        // index 0.
        if (mColorAdapter != null) {
            tmpPos = 0;
            mColorAdapter.getItem(tmpPos).setSelected(true);
            mColorAdapter.notifyDataSetChanged();
        }
        // Puts the activity in this tool's mode, shows the main bitmap fitted to the screen with
        // zoom off, and reveals the paint overlay.
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        mPaintView.setVisibility(View.VISIBLE);
        // The brush button is selected and the eraser is turned off. updatePaintView then sets
        // black, which matches palette index 0 marked above, at the width the slider shows.
        mDataBinding.ivPicPaintBrushPaint.performClick();
        updatePaintView();
    }

    @Override
    public void backToMain() {
        // Unmarks the chosen color, sets the activity back to mode 0, hides and clears the overlay
        // and calls showFunc on the activity.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mPaintView.setVisibility(View.GONE);
        mPaintView.reset();
        mImgEditActivity.showFunc();
    }
}
