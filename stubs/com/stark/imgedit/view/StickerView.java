// Stand-in for the maker's image-editing library (com.stark.imgedit), which no registry serves:
// a layer of bitmap stickers that a finger can drag.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sticker.StickerItem;

public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> mBank = new LinkedHashMap<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private int mNextId;
    private StickerItem mDragged;
    private float mLastX, mLastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return mBank;
    }

    public void addBitImage(Bitmap bitmap) {
        StickerItem item = new StickerItem(bitmap);
        item.matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
        mBank.put(++mNextId, item);
        invalidate();
    }

    public void clear() {
        mBank.clear();
        mDragged = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : mBank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, mPaint);
        }
    }

    // The last added item under the point, or null.
    private StickerItem hit(float x, float y) {
        List<StickerItem> items = new ArrayList<>(mBank.values());
        Matrix inverse = new Matrix();
        float[] pt = new float[2];
        for (int i = items.size() - 1; i >= 0; i--) {
            StickerItem item = items.get(i);
            if (!item.matrix.invert(inverse)) continue;
            pt[0] = x;
            pt[1] = y;
            inverse.mapPoints(pt);
            if (pt[0] >= 0 && pt[1] >= 0 && pt[0] <= item.bitmap.getWidth() && pt[1] <= item.bitmap.getHeight()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragged = hit(event.getX(), event.getY());
                mLastX = event.getX();
                mLastY = event.getY();
                return mDragged != null;
            case MotionEvent.ACTION_MOVE:
                if (mDragged == null) return false;
                mDragged.matrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = mDragged != null;
                mDragged = null;
                return wasDragging;
            default:
                return mDragged != null;
        }
    }
}
