package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * One picture of the zoom gallery: the bitmap fitted into the view, zoomed a step at a time by a
 * pinch (direction 0 in, 1 out) and panned by the gallery's scrolls.
 */
public class ZoomItemView extends View {
    private static final float STEP = 1.1f;
    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private float fitScale = 1f;

    public ZoomItemView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        reset();
    }

    /** Fits the whole picture into the view, centred. */
    public void reset() {
        matrix.reset();
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            fitScale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            matrix.setScale(fitScale, fitScale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * fitScale) / 2, (getHeight() - bitmap.getHeight() * fitScale) / 2);
        }
        invalidate();
    }

    /** The picture's bounds in the view's coordinates. */
    public Rect getDisplayRect() {
        RectF bounds = mappedBounds();
        return new Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        invalidate();
    }

    /** One zoom step about the view's centre: 0 enlarges, any other value shrinks. */
    public void zoom(int direction) {
        if (bitmap == null) {
            return;
        }
        float current = mappedBounds().width() / bitmap.getWidth();
        float target = direction == 0 ? current * STEP : current / STEP;
        target = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, target));
        float factor = target / current;
        matrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
        invalidate();
    }

    /** After a pinch: centres an axis the picture no longer fills, else pulls its edges to the view's. */
    public void finishZoom() {
        if (bitmap == null) {
            return;
        }
        RectF r = mappedBounds();
        float dx = r.width() <= getWidth() ? getWidth() / 2f - r.centerX()
                : (r.left > 0 ? -r.left : (r.right < getWidth() ? getWidth() - r.right : 0));
        float dy = r.height() <= getHeight() ? getHeight() / 2f - r.centerY()
                : (r.top > 0 ? -r.top : (r.bottom < getHeight() ? getHeight() - r.bottom : 0));
        translate(dx, dy);
    }

    private RectF mappedBounds() {
        RectF bounds = new RectF(0, 0, bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }
}
