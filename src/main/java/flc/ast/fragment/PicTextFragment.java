/*
 * Lets the user type text, pick one of twelve colors and place the text over the editor's image
 * through a text overlay view taken from the activity. The confirm button copies the field's text
 * into the overlay, and palette taps recolor it, with tmpPos remembering the marked color between
 * taps. applyTextImage draws the text onto a copy of the main bitmap and gives it to the activity,
 * then clears the field and the overlay. backToMain hides the keyboard and the overlay and returns
 * to the main screen.
 */
package flc.ast.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixValues;

import flc.ast.adapter.PicPaintAdapter;
import flc.ast.bean.TextBean;
import flc.ast.databinding.FragmentPicTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import kobe.kbvsc.camera.R;

import color.ColorDataHelper;

import input.TextInputHelper;

import stark.common.basic.utils.RxUtil;

public class PicTextFragment extends BaseEditPicFragment<FragmentPicTextBinding> {

    public static final int INDEX = 5;

    /**
     * Obtained in initView and used by isInputMethodShow and hideInput.
     */
    private InputMethodManager imm;

    private PicPaintAdapter mColorAdapter;
    private List<TextBean> mColorBeanList;
    /**
     * Index of the palette color marked selected; onShow resets it to 0 and color taps move it.
     */
    private int tmpPos;

    private TextStickerView mTextStickerView;

    @Override
    public void initView() {
        new TextInputHelper(getActivity());
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mTextStickerView = mImgEditActivity.mTextStickerView;
        mColorBeanList = new ArrayList<>();
        tmpPos = 0;
        mDataBinding.tvPicTextConfirm.setOnClickListener(this);
        mDataBinding.rvPicTextColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mColorAdapter = new PicPaintAdapter();
        mDataBinding.rvPicTextColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getColorData();
        onShow();
    }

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
        // Black at index 0 is marked, the same color onShow gives the text.
        mColorBeanList.get(tmpPos).setSelected(true);
        mColorAdapter.setList(mColorBeanList);
    }

    @Override
    public void onShow() {
        if (mColorAdapter != null) {
            tmpPos = 0;
            mColorAdapter.getItem(tmpPos).setSelected(true);
            mColorAdapter.notifyDataSetChanged();
        }
        // Enters this tool's mode, fits the main bitmap to the screen with zoom disabled, shows
        // the text overlay, takes focus off the field, and resets the text color to black to match
        // index 0.
        mImgEditActivity.mode = INDEX;
        mImgEditActivity.mImgView.setImageBitmap(mImgEditActivity.getMainBit());
        mImgEditActivity.mImgView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mImgEditActivity.mImgView.setScaleEnabled(false);
        mTextStickerView.setVisibility(View.VISIBLE);
        mDataBinding.etPicTextContent.clearFocus();
        mTextStickerView.setTextColor(Color.parseColor("#000000"));
    }

    public static PicTextFragment newInstance() {
        return new PicTextFragment();
    }

    public void applyTextImage() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix outmx = mImgEditActivity.mImgView.getImageViewMatrix();
                // The main bitmap is copied as a mutable ARGB_8888 bitmap so the Canvas can draw
                // the text into it.
                Bitmap copy = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas cv = new Canvas(copy);

                // Draw the text onto the copy, offset and scaled by the matrix derived from the image view
                float[] values = new float[9];
                outmx.getValues(values);
                MatrixValues mv = new MatrixValues(values).invert();
                Matrix m = new Matrix();
                m.setValues(mv.getValues());
                float[] values1 = new float[9];
                m.getValues(values1);
                // Only translation and scale are applied to the canvas, with the offsets truncated
                // to whole pixels; with offset 30 and scale 2, a point drawn at (10,10) lands at
                // (50,50).
                int offset_x = (int) values1[2];
                int offset_y = (int) values1[5];
                float scale_x = values1[0];
                float scale_y = values1[4];
                cv.save();
                cv.translate(offset_x, offset_y);
                cv.scale(scale_x, scale_y);
                // The overlay's own position, scale and rotation angle are passed to drawText, so
                // they are applied inside the canvas transform set above.
                mTextStickerView.drawText(cv, mTextStickerView.layout_x, mTextStickerView.layout_y,
                        mTextStickerView.mScale, mTextStickerView.mRotateAngle);
                cv.restore();
                emitter.onNext(copy);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                // The overlay and the text field are emptied and the color mark removed, so the
                // next session starts blank.
                mTextStickerView.clearTextContent();
                mTextStickerView.resetView();
                mColorAdapter.getItem(tmpPos).setSelected(false);
                // The emitted bitmap goes to the activity as the new main bitmap.
                mImgEditActivity.changeMainBitmap(bitmap, true);
                mDataBinding.etPicTextContent.setText("");
                backToMain();
                ToastUtils.showShort(R.string.text_success);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPicTextConfirm:
                // Empty input only shows a hint toast and leaves the overlay text as it was.
                if (TextUtils.isEmpty(mDataBinding.etPicTextContent.getText().toString())) {
                    ToastUtils.showShort(R.string.et_text_content_tips);
                    return;
                }
                mTextStickerView.setText(mDataBinding.etPicTextContent.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_text;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mColorAdapter.getItem(tmpPos).setSelected(false);
        mColorAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mColorAdapter.notifyDataSetChanged();
        // The picked color is parsed from the item's hex string and applied to the overlay text at
        // once.
        mTextStickerView.setTextColor(Color.parseColor(mColorAdapter.getItem(position).getTextColor()));
    }

    public boolean isInputMethodShow() {
        // InputMethodManager.isActive() with no argument reports whether any view is active in the
        // input method.
        return imm.isActive();
    }

    public void hideInput() {
        if (getActivity() != null) {
            // Both the activity and its focused view are checked, because the window token comes
            // from the focused view.
            if (getActivity().getCurrentFocus() != null) {
                if (isInputMethodShow()) {
                    // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    public void backToMain() {
        // Unmarks the color, hides the keyboard, sets the activity back to mode 0, hides the text
        // overlay and calls showFunc on the activity.
        mColorAdapter.getItem(tmpPos).setSelected(false);
        hideInput();
        mImgEditActivity.mode = 0;
        mImgEditActivity.mImgView.setVisibility(View.VISIBLE);
        mTextStickerView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }
}
