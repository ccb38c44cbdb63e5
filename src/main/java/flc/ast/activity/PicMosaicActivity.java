/*
 * Lets the user paint a mosaic pattern over a photo, erase it, and save the merged image as a PNG.
 * initView loads the photo at half the screen size into a zoomable view and builds a horizontal
 * list of patterns. Picking a pattern loads its drawable off the main thread and passes the bitmap
 * to mosaicView. paintWidth and hasErase decide whether the seek bar resizes the brush or the
 * eraser. On save, the strokes are mapped back into the photo's pixel coordinates using the
 * inverse of the image view matrix.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import imageutil.ImageSaver;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixValues;

import flc.ast.BaseAc;
import flc.ast.adapter.PicMosaicAdapter;
import flc.ast.bean.MosaicBean;
import flc.ast.databinding.ActivityPicMosaicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kobe.kbvsc.camera.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.RxUtil;

public class PicMosaicActivity extends BaseAc<ActivityPicMosaicBinding> {
    /**
     * Read when initView starts loading; nothing here sets it.
     */
    public static String picMosaicPath;
    private List<MosaicBean> mMosaicBeanList;
    private PicMosaicAdapter mPicMosaicAdapter;
    /**
     * Index of the selected pattern; it starts at 0, so the first pattern is preselected.
     */
    private int tmpPos;
    private int paintWidth;
    /**
     * Stays null until the photo load succeeds; the save path checks it.
     */
    private Bitmap currentBitmap;
    /**
     * True while in erase mode; seek bar changes then go to the eraser width instead of the brush
     * width.
     */
    private boolean hasErase;

    private void getMosaicData() {
        mMosaicBeanList.add(new MosaicBean(R.drawable.m1));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m2));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m3));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m4));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m5));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m6));
        mMosaicBeanList.add(new MosaicBean(R.drawable.m7));
        // Marks entry 0 as selected, matching the R.drawable.m1 bitmap loaded on the next line.
        mMosaicBeanList.get(tmpPos).setSelected(true);

        setMosaicBitmap(R.drawable.m1);
        // Pushes the starting width of 10 set in initView. The setProgress(4) call happens before
        // the seek bar listener is attached, so it never fires onProgressChanged.
        mDataBinding.mosaicView.setWidth(paintWidth);
        mPicMosaicAdapter.setList(mMosaicBeanList);
    }

    private void initControl() {
        mDataBinding.ivPicMosaicPaint.setSelected(false);
        mDataBinding.ivPicMosaicErase.setSelected(false);
    }

    /**
     * Loads the drawable with Glide on a background thread. If loading fails, null is emitted and
     * accept keeps the previous pattern.
     */
    private void setMosaicBitmap(Integer mosaicIcon) {
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mContext).asBitmap().load(mosaicIcon).submit().get();
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
                emitter.onNext(bitmap);
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mDataBinding.mosaicView.setMosaicBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void initData() {
        getMosaicData();
        // Starts the screen in paint mode, with the paint button highlighted and the eraser off.
        mDataBinding.ivPicMosaicPaint.performClick();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        mMosaicBeanList = new ArrayList<>();

        tmpPos = 0;
        paintWidth = 10;
        hasErase = false;

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The photo is requested at half the screen width and height so the decoded bitmap
                // stays small.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    // If loading throws, nothing is emitted, accept never runs and currentBitmap
                    // stays null, so confirm does nothing.
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picMosaicPath).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    currentBitmap = bitmap;
                    mDataBinding.ivPicMosaicImg.setImageBitmap(bitmap);
                    mDataBinding.ivPicMosaicImg.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                }
            }
        });

        mDataBinding.ivPicMosaicBack.setOnClickListener(this);
        mDataBinding.ivPicMosaicConfirm.setOnClickListener(this);
        mDataBinding.ivPicMosaicPaint.setOnClickListener(this);
        mDataBinding.ivPicMosaicErase.setOnClickListener(this);

        mDataBinding.sbPicMosaicSize.setMax(20);
        mDataBinding.sbPicMosaicSize.setProgress(4);
        mDataBinding.sbPicMosaicSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress 0..20 to widths 5..45 in steps of 2; for example, progress 7 gives
                // 5 + 14 = 19.
                paintWidth = 5 + progress * 2;
                if (hasErase) {
                    mDataBinding.mosaicView.setEraserWidth(paintWidth);
                } else {
                    mDataBinding.mosaicView.setWidth(paintWidth);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mDataBinding.rvPicMosaicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicMosaicAdapter = new PicMosaicAdapter();
        mDataBinding.rvPicMosaicList.setAdapter(mPicMosaicAdapter);
        mPicMosaicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivPicMosaicBack) {
            finish();
        } else if (v.getId() == R.id.ivPicMosaicPaint) {
            // hasErase must change before the next seek bar move, so the new width goes to the
            // right tool.
            hasErase = false;
            initControl();
            mDataBinding.ivPicMosaicPaint.setSelected(true);
            mDataBinding.mosaicView.setEraser(false);
        } else if (v.getId() == R.id.ivPicMosaicErase) {
            hasErase = true;
            initControl();
            mDataBinding.ivPicMosaicErase.setSelected(true);
            mDataBinding.mosaicView.setEraser(true);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicMosaicConfirm) {
            // Nothing is saved until the picture has loaded.
            if (currentBitmap == null) {
                return;
            }
            showDialog(getString(R.string.save_loading));
            //show  loading
            RxUtil.create(new RxUtil.Callback<File>() {
                @Override
                public void doBackground(ObservableEmitter<File> emitter) {
                    Matrix matrix = mDataBinding.ivPicMosaicImg.getImageViewMatrix();
                    // A mutable ARGB_8888 copy is needed for Canvas drawing, and it leaves the
                    // displayed bitmap unchanged.
                    Bitmap bitmap = Bitmap.createBitmap(currentBitmap).copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(bitmap);
                    float[] v = new float[9];
                    matrix.getValues(v);
                    // The view matrix maps picture pixels to screen pixels, so its inverse maps
                    // strokes drawn in view coordinates back onto the picture. For example, scale
                    // 2 with offset (100,50) inverts to scale 0.5 with offset (-50,-25).
                    MatrixValues values = new MatrixValues(v).invert();

                    Matrix matrixW = new Matrix();
                    matrixW.setValues(values.getValues());

                    float[] values2 = new float[9];
                    matrixW.getValues(values2);
                    // Only the translation and scale entries are applied; the translation is
                    // truncated to whole pixels.
                    int dx = (int) values2[2];
                    int dy = (int) values2[5];
                    float sx = values2[Matrix.MSCALE_X];
                    float sy = values2[Matrix.MSCALE_Y];

                    canvas.save();
                    canvas.translate(dx, dy);
                    canvas.scale(sx, sy);

                    // With no strokes there is nothing to overlay, and the saved PNG is just the
                    // copied photo.
                    if (mDataBinding.mosaicView.getPaintBit() != null) {
                        canvas.drawBitmap(mDataBinding.mosaicView.getPaintBit(), 0f, 0f, null);
                    }
                    canvas.restore();
                    emitter.onNext(ImageSaver.saveBitmap(bitmap, Bitmap.CompressFormat.PNG));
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
        // The old selection is cleared through tmpPos before the new one is set, so only one
        // pattern appears selected.
        mPicMosaicAdapter.getItem(tmpPos).setSelected(false);
        mPicMosaicAdapter.getItem(position).setSelected(true);
        tmpPos = position;

        mPicMosaicAdapter.notifyDataSetChanged();

        // Choosing a pattern while erasing switches back to paint mode through the paint button's
        // own handler.
        if (hasErase) {
            mDataBinding.ivPicMosaicPaint.performClick();
        }

        // The new pattern bitmap arrives asynchronously, so strokes made before it loads still use
        // the previous pattern.
        setMosaicBitmap(mPicMosaicAdapter.getItem(position).getMosaicIcon());
    }

    @Override
    public int onCreate() {
        // The layout resource the base class inflates for this screen's binding.
        return R.layout.activity_pic_mosaic;
    }

}
