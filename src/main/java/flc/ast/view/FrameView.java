/*
 * Stacks two full-size image views, a centre-cropped picture underneath and a frame image
 * stretched over it, and renders the whole stack into one bitmap. Callers set both images through
 * the two getters.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A picture under a frame image; getRetBitmap draws both into one bitmap.
 */
public class FrameView extends FrameLayout {
    private final ImageView mTfImgView;
    private final ImageView mModelImgView;

    public FrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTfImgView = new ImageView(context);
        mTfImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mTfImgView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Added second, so it draws on top of the picture.
        mModelImgView = new ImageView(context);
        mModelImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mModelImgView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ImageView getTfImgView() {
        return mTfImgView;
    }

    public ImageView getModelImgView() {
        return mModelImgView;
    }

    public Bitmap getRetBitmap() {
        // Uses the current size, so it needs a laid-out view: with a width or height of zero,
        // createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
