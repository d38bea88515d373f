/*
 * Draws a horizontal switch: a rounded track, a coloured segment from the thumb to the right end
 * of the track, and a round thumb, all centred vertically. onDraw derives the track ends from the
 * width. On its first pass it places the thumb at the right end when checked and at the left end
 * otherwise. onTouchEvent moves the thumb with the finger inside the track, snaps it to the nearer
 * end on release and then redraws. While disabled nothing is drawn, and touches only record their
 * position.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchButtonView extends View {
    private float touchX;
    private float downY;//当前触摸了多高
    /**
     * Share of the track between the thumb and maxX: 1 at minX, 0 at maxX.
     */
    private float progress = 0;
    private float trackLength;
    /**
     * Track ends, recomputed on every onDraw; touch handling uses the values from the last frame.
     */
    private float minX;
    private float maxX;
    private boolean needsPositionInit = true;


    private int cornerRadius = 4;
    private int strokeWidth = 8;
    private int circleRadius = 18;
    /**
     * Fraction of the width left empty on each side: with width 200, minX is 50 and maxX is 150.
     */
    private double edgeRatio = .25f;

    private Paint paint = new Paint();
    private boolean enabled = true;
    private boolean checked = false;

    public SwitchButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);//消除锯齿

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!enabled) {
            return;
        }
        // Integer division, so an odd height puts the centre half a pixel higher.
        float centerY = getHeight() / 2;
        minX = (float) (getWidth() * edgeRatio);//开始的位置
        maxX = (float) (minX + getWidth() * (1.0 - edgeRatio * 2));//最小加整个条除以几
        // Only the first frame sets the thumb from checked; after that touchX comes from touches.
        if (checked && needsPositionInit) {
            touchX = maxX;
            needsPositionInit = false;
        } else if (!checked && needsPositionInit) {
            touchX = minX;
            needsPositionInit = false;
        }
        int pxWeight = dpToPx(getContext(), strokeWidth);
        paint.setMaskFilter(null);
        paint.setStrokeWidth(pxWeight);
        paint.setColor(getResources().getColor(WidgetResources.Colors.trackColor));

        //大黑线
        RectF trackRectF = new RectF(minX, centerY - pxWeight / 2, maxX, centerY + pxWeight / 2);
        canvas.drawRoundRect(trackRectF, dpToPx(getContext(), cornerRadius), dpToPx(getContext(), cornerRadius), paint);//绘制一个矩形

        //按钮的大黑线
        paint.setColor(getResources().getColor(WidgetResources.Colors.activeColor));
        //从点击的位置可以到达最大线
        RectF colorRecF = new RectF(touchX, centerY - pxWeight / 2, maxX, centerY + pxWeight / 2);
        canvas.drawRoundRect(colorRecF, dpToPx(getContext(), cornerRadius), dpToPx(getContext(), cornerRadius), paint);

        //绘制按钮 小黑圈
        int radius = pxWeight;
        int[] circleColors = new int[]{Color.BLACK, Color.WHITE};
        paint.setShader(new RadialGradient(touchX, centerY, radius, circleColors, null, Shader.TileMode.CLAMP));//渐变色
        canvas.drawCircle(touchX, centerY, radius, paint);
        // The field is replaced so the white inner circle draws without the gradient shader. The
        // next frame reuses this paint after clearing its mask filter.
        paint = new Paint();
        paint.setAntiAlias(true);//消除锯齿
        paint.setColor(Color.WHITE);//圈白色
        paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));
        canvas.drawCircle(touchX, centerY, radius - dpToPx(getContext(), 1), paint);
    }


    /**
     * 触摸事件主要是改变X的位置
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                downY = event.getY();
                if (!enabled) {
                    break;
                }
                // 可拖至最末
                progress = (maxX - touchX) / getTrackLength();
                if (touchX > maxX) {
                    touchX = maxX;
                    progress = 0;
                }
                if (touchX < minX) {//小于最小值，放在开头
                    touchX = minX;
                    progress = 1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                downY = event.getY();
                if (!enabled) {
                    break;
                }
                // 可拖至最末
                progress = (maxX - touchX) / getTrackLength();
                if (touchX > maxX) {
                    touchX = maxX;
                    progress = 0;
                }
                if (touchX < minX) {//小于最小值，放在开头
                    touchX = minX;
                    progress = 1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (!enabled) {
                    break;
                }
                // On release the thumb snaps to minX when more than half the track lies to its
                // right; touchX 80 gives 0.7 and snaps to 50. Otherwise it snaps to maxX, and
                // exactly 0.5 also goes to maxX.
                progress = (maxX - touchX) / getTrackLength();
                if (progress > 0.5) {
                    touchX = minX;
                    progress = 1;
                } else {
                    touchX = maxX;
                    progress = 0;
                }
                break;
            // Other actions are consumed without a redraw.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * 计算并缓存轨道的长度
     */
    private float getTrackLength() {
        // Recomputed from the current ends on each call, so it is 0 until onDraw has run.
        trackLength = (maxX - minX);
        return trackLength;
    }


    /**
     * dp转像素
     */
    private int dpToPx(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values; 3dp at
        // density 1.5 gives 4.5 + 0.5, which casts to 5.
        return (int) (px * scale + 0.5f);
    }
}
