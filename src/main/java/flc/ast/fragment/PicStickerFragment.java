/*
 * Lets the user place asset stickers on the editor's image through a sticker overlay view taken
 * from the activity. Category titles come from the folders under the sticker asset directory and
 * fill a four-column grid. Choosing a category reloads the horizontal list with that folder's
 * images, and tapping an image adds it to the overlay. applyStickers draws every placed sticker
 * onto a copy of the main bitmap, passes the result to the activity, clears the overlay and
 * returns to the main screen.
 */
package flc.ast.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerView;

import matrix.MatrixValues;

import sticker.StickerItem;

import flc.ast.adapter.PicStickerAdapter;
import flc.ast.adapter.PicStickerTitleAdapter;
import flc.ast.databinding.FragmentPicStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;

public class PicStickerFragment extends BaseEditPicFragment<FragmentPicStickerBinding> {

    public static final int INDEX = 1;

    private PicStickerTitleAdapter mTitleAdapter;

    private PicStickerAdapter mPicStickerAdapter;

    private StickerView mStickerView;

    @Override
    public void initView() {
        mStickerView = mImgEditActivity.mStickerView;
        mDataBinding.rvPicStickerTitle.setLayoutManager(new GridLayoutManager(mContext, 4));
        mTitleAdapter = new PicStickerTitleAdapter();
        // The first category is marked as selected, matching the folder whose stickers initData
        // loads.
        mTitleAdapter.selectedPosition = 0;
        mDataBinding.rvPicStickerTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);

        mDataBinding.rvPicSticker.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mPicStickerAdapter = new PicStickerAdapter();
        mDataBinding.rvPicSticker.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<String> stickerDirs = AssetUtil.getFilePathsWithAssetPrefix(mContext, "sticker");
        List<String> titleList = new ArrayList<>();
        for (String stickerDir : stickerDirs) {
            titleList.add(stickerDir.replace("file:///android_asset/sticker/", ""));
        }
        mTitleAdapter.setList(titleList);

        // Loads the first category's stickers; if there is no folder under sticker, get(0) throws
        // IndexOutOfBoundsException.
        List<String> filePaths = AssetUtil.getFilePathsWithAssetPrefix(mContext, "sticker/" + titleList.get(0));
        mPicStickerAdapter.setNewInstance(filePaths);

        onShow();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Both adapters share this callback, so the adapter's class decides whether a category or
        // a sticker was tapped.
        if (adapter instanceof PicStickerTitleAdapter) {
            String title = mTitleAdapter.getItem(position);
            mTitleAdapter.selectedPosition = position;
            mTitleAdapter.notifyDataSetChanged();

            List<String> filePaths = AssetUtil.getFilePathsWithAssetPrefix(mContext, "sticker/" + title);
            mPicStickerAdapter.setNewInstance(filePaths);
        } else if (adapter instanceof PicStickerAdapter) {
            String filePath = mPicStickerAdapter.getItem(position);
            // The asset URI prefix is removed before loading, and each tap adds one more sticker
            // to the overlay.
            mStickerView.addBitImage(AssetUtil.getBitmap(filePath.replace("file:///android_asset/", "")));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pic_sticker;
    }

    public static PicStickerFragment newInstance() {
        return new PicStickerFragment();
    }

    public void applyStickers() {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Matrix outmx = mImgEditActivity.mImgView.getImageViewMatrix();

                // The copy is mutable because the Canvas built on it must be able to draw into it.
                Bitmap copy = Bitmap.createBitmap(mImgEditActivity.getMainBit()).copy(Bitmap.Config.ARGB_8888, true);
                Canvas cv = new Canvas(copy);

                float[] values = new float[9];
                outmx.getValues(values);
                MatrixValues mv = new MatrixValues(values).invert();
                Matrix m = new Matrix();
                m.setValues(mv.getValues());

                // Draw every sticker onto the copy, its matrix combined with the one derived from the image view
                LinkedHashMap<Integer, StickerItem> bank = mStickerView.getBank();
                // LinkedHashMap iterates in insertion order, so stickers added later are drawn
                // over earlier ones.
                for (Integer id : bank.keySet()) {
                    StickerItem item = bank.get(id);
                    // The matrices are combined in a copy, so the overlay's own matrix stays as it is.
                    Matrix itemMatrix = new Matrix(item.matrix);
                    // postConcat applies m after the sticker's own transform, so m acts on the
                    // already placed sticker.
                    itemMatrix.postConcat(m);
                    cv.drawBitmap(item.bitmap, itemMatrix, null);
                }
                emitter.onNext(copy);
            }

            @Override
            public void accept(Bitmap bitmap) {
                dismissDialog();
                if (bitmap != null) {
                    mImgEditActivity.changeMainBitmap(bitmap, true);
                }
                // The overlay is cleared once its stickers are part of the main bitmap.
                mStickerView.clear();
                ToastUtils.showShort(R.string.sticker_add_success);
                backToMain();
            }
        });
    }

    @Override
    public void onShow() {
        // Sets the activity's mode to 3 and shows the sticker overlay; backToMain sets the mode
        // back to 0 and hides it.
        mImgEditActivity.mode = 3;
        mStickerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void backToMain() {
        mImgEditActivity.mode = 0;
        mStickerView.setVisibility(View.GONE);
        mImgEditActivity.showFunc();
    }
}
