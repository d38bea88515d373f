/*
 * Draws a vertical slider by hand: a rounded track down the center of the view, a white fill and
 * circular thumb from the thumb to the bottom, and "+" and "-" marks in the top and bottom
 * margins. onDraw derives the track bounds from the current height on every frame. onTouchEvent
 * moves the thumb to the touch point, turns it into a 0 to 1 progress and reports it to the
 * listener. The two share trackTop, trackBottom and thumbY, so touches are mapped against the
 * bounds of the last drawn frame.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ManualSlideProgressBar extends View {
    public static ChangeQuickRedirect patchRedirect;
    private float touchX;
    private float thumbY;
    /**
     * Cached by getTrackLength on each touch; it always equals trackBottom minus trackTop.
     */
    private float trackLength;
    /**
     * 0 at the bottom of the track and 1 at the top.
     */
    private float progress = 0.0f;
    private float trackTop;
    private float trackBottom;
    private Paint paint;
    private OnProgressChangeListener progressListener;
    /**
     * While true, the next onDraw puts the thumb at trackBottom; it is set at construction and by
     * resetThumb.
     */
    private boolean thumbNeedsReset;
    private int cornerRadiusDp;
    private int barWidthDp;
    private int textSizeDp;
    /**
     * Fraction of the height left empty above and below the track; 0.15 leaves the middle 70
     * percent for the track.
     */
    private double trackMarginRatio;

    public ManualSlideProgressBar(Context context) {
        this(context, null);
    }

    public ManualSlideProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManualSlideProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.thumbNeedsReset = true;
        this.cornerRadiusDp = 2;
        this.barWidthDp = 4;
        this.textSizeDp = 18;
        this.trackMarginRatio = 0.15d;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public interface OnProgressChangeListener {
        /**
         * 设置中心点数值
         *
         * @param progress 0-1 中心点进度
         */
        void onProgressChanged(float progress);
    }

    public final void setOnProgressChangeListener(OnProgressChangeListener listener) {
        progressListener = listener;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 21650, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        float middleX = getWidth() / 2;
        trackTop = (float) (getHeight() * trackMarginRatio);
        // For example, a height of 200 px gives trackTop = 30 and trackBottom = 30 + 200 * 0.7 =
        // 170.
        trackBottom = (float) (trackTop + getHeight() * (1 - trackMarginRatio * 2));
        if (thumbNeedsReset) {
            thumbY = trackBottom;
            thumbNeedsReset = false;
        }

        // barWidth / 2 uses integer division, so an odd width such as 11 px gives rectangles 10 px
        // wide.
        int barWidth = dpToPx(getContext(), barWidthDp);

        paint.setStrokeWidth(barWidth);
        paint.setColor(getResources().getColor(WidgetResources.ColorIds.slideBarTrack));
        RectF background = new RectF(middleX - barWidth / 2, trackTop, middleX + barWidth / 2, trackBottom);
        canvas.drawRoundRect(background, dpToPx(getContext(), cornerRadiusDp), dpToPx(getContext(), cornerRadiusDp), paint);

        paint.setColor(Color.WHITE);
        // The white fill runs from the thumb down to trackBottom, so a higher thumb shows a longer
        // filled part.
        RectF foreground = new RectF(middleX - barWidth / 2, thumbY, middleX + barWidth / 2, trackBottom);
        canvas.drawRoundRect(foreground, dpToPx(getContext(), cornerRadiusDp), dpToPx(getContext(), cornerRadiusDp), paint);

        paint.setColor(Color.WHITE);
        // The thumb radius equals the bar width, so the circle is twice as wide as the track.
        canvas.drawCircle(middleX, thumbY, barWidth, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(sp2px(getContext(), textSizeDp));
        paint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();

        paint.getTextBounds("+", 0, 1, bounds);
        // Centers "+" horizontally and vertically in the top margin, whose height is trackTop.
        canvas.drawText("+", getMeasuredWidth() / 2 - bounds.width() / 2, trackTop / 2 + bounds.height() / 2, paint);
        bounds = new Rect();

        paint.getTextBounds("-", 0, 1, bounds);
        // The bottom margin is as tall as trackTop and starts at trackBottom, so trackBottom +
        // trackTop / 2 is its middle.
        canvas.drawText("-", getMeasuredWidth() / 2 - bounds.width() / 2, trackTop / 2 + trackBottom + bounds.height() / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 21651, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int action = event.getAction();
        switch (action) {
            // DOWN and MOVE are handled alike, so a tap makes the thumb jump and a drag follows
            // the finger.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                thumbY = event.getY();
                // With trackTop 30 and trackBottom 170, a touch at y = 100 gives (170 - 100) / 140
                // = 0.5; touches outside the track are clamped below.
                progress = (trackBottom - thumbY) / getTrackLength();

                if (thumbY > trackBottom) {
                    thumbY = trackBottom;
                    progress = 0f;
                }

                if (thumbY < trackTop) {
                    thumbY = trackTop;
                    progress = 1f;
                }
                invalidate();
                // The listener is called on every DOWN and MOVE, including repeats of the same
                // value, so it must be set before touches arrive.
                progressListener.onProgressChanged(progress);

                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning true for every event, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private float getTrackLength() {
        trackLength = trackBottom - trackTop;
        return trackLength;
    }

    private int dpToPx(Context mContext, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext, Float.valueOf(dp)}, this, patchRedirect, false, 21652, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 4 dp at density
        // 2.75 gives 11.5, which truncates to 11.
        float px = dp * metrics.density + 0.5f;
        return (int) px;
    }

    private static int sp2px(Context context, float spValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Float.valueOf(spValue)}, null, patchRedirect, true, 21653, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity so the user's font size setting scales the text, rounding the same
        // way as dpToPx.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 恢复thumb到底部
     */
    public final void resetThumb() {
        // Only sets the flag: the thumb moves on the next onDraw, while progress and the listener
        // are left unchanged.
        this.thumbNeedsReset = true;
    }

}
