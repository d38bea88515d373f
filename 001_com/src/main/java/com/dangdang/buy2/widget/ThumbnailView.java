/*
 * A range selector drawn over a strip: two draggable handle images mark a selection and the area
 * outside it is dimmed. onLayout places the handles at both edges once the size is known; the
 * ratio setters and position getters depend on that first layout. onTouchEvent grabs the handle
 * near the press, moves it by each pointer delta and clamps it to the view and to
 * minSelectionWidth, while setLeftHandle and setRightHandle refuse positions outside the
 * minGap..maxGap range. Listeners hear the borders on every move and a state change once a drag
 * ends; onDraw repaints from the two handle rectangles.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ThumbnailView extends View{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 选区的最小宽度
     */
    private int minSelectionWidth;
    /**
     * 视图宽度
     */
    private int viewWidth;
    /**
     * 视图高度
     */
    private int viewHeight;
    /**
     * 画笔,用来画mask和边框
     */
    private Paint maskPaint;
    /**
     * 边框handle滑动的监听器
     */
    private OnScrollListener scrollListener;
    /**
     * 左侧边框
     */
    private RectF leftHandle;
    /**
     * 右侧边框
     */
    private RectF rightHandle;
    /**
     * 上次的滑动坐标
     */
    private float touchX;
    /**
     * Handle images, scaled into the handle rectangles on every draw.
     */
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    /**
     * 左侧边框handle在滑动
     */
    private boolean leftDragging;
    /**
     * 右侧handle在滑动
     */
    private boolean rightDragging;
    /**
     * 两个handle的最大距离
     */
    private int maxGap = Integer.MAX_VALUE;
    /**
     * 两个handle的最小距离
     */
    private int minGap = Integer.MIN_VALUE;
    /**
     * handle的宽度
     */
    private int handleWidth;
    /**
     * Paints the selection's top and bottom edge lines with a gradient shader set in onDraw.
     */
    private Paint gradientPaint;
    /**
     * Set by any move while a handle is held and cleared on release, so onScrollStateChange fires
     * only after a real drag, not a plain tap.
     */
    boolean dragging;

    public ThumbnailView(Context context) {
        super(context);
        initPaints();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // Both paints get a 5 dp stroke, which gives the edge lines in onDraw their thickness.
        int strokeWidth = CommonUtils.dip2px(getContext(), 5);
        maskPaint.setStrokeWidth(strokeWidth);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeWidth(strokeWidth);
        leftBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.video_thumbnail_left);
        rightBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.video_thumbnail_right);
        handleWidth = CommonUtils.dip2px(getContext(), 12);
        minSelectionWidth = handleWidth;//默认为handle宽度
    }

    /**
     * 设置最小选区宽度
     * @param width
     */
    public final void setMinSelectionWidth(int width) {
        // Capped at the view width once it is known; before the first layout any width is
        // accepted.
        minSelectionWidth = (viewWidth > 0) && (width > viewWidth) ? viewWidth : width;
    }

    public final void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public final float getLeftPosition() {
        // Both getters read rectangles created in the first onLayout, so call them only after
        // layout.
        return leftHandle.left;
    }

    public final float getRightPosition() {
        return rightHandle.right;
    }

    public final void setMinGapRatio(double ratio) {
        // A ratio of viewWidth, which is 0 until the first layout, so call this afterwards; 0.1 on
        // a 1000 px view means the gap may not shrink below 100 px.
        this.minGap = (int) ((double) viewWidth * ratio);
    }

    public final void setRightHandleRatio(double ratio) {
        if (PatchProxy.proxy(new Object[]{ Double.valueOf(ratio) }, this, patchRedirect, false, 26126, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The ratio sets both the largest allowed gap and the right handle's new left edge: 0.5 on
        // a 1000 px view with 36 px handles puts the handle at 500..536 and caps the gap at 500.
        this.maxGap = (int) ((double) viewWidth * ratio);
        rightHandle.left = maxGap;
        rightHandle.right = rightHandle.left + handleWidth;
        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[] { changed ? (byte) 1 : (byte) 0, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom) }, this, patchRedirect, false, 26127, new Class[] { Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Handles are placed only once; later layouts, even with a new size, keep their positions
        // and viewWidth.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            leftHandle = new RectF();
            leftHandle.left = 0;
            leftHandle.top = 0;
            leftHandle.right = handleWidth;
            leftHandle.bottom = viewHeight;

            rightHandle = new RectF();
            rightHandle.left = viewWidth - handleWidth;
            rightHandle.top = 0;
            rightHandle.right = viewWidth;
            rightHandle.bottom = viewHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ event }, this, patchRedirect, false, 26128, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // If only this inner check is supported, the switch is skipped but the current dragging
        // state is still returned.
        if (!PatchProxy.proxy(new Object[]{ event }, this, patchRedirect, false, 26129, new Class[]{MotionEvent.class}, Boolean.TYPE).isSupported) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    // A handle is grabbed if the press lands within half a handle width of either
                    // of its sides. When the handles are close both flags can be set, and
                    // ACTION_MOVE then moves only the left one.
                    if ((touchX > leftHandle.left - handleWidth / 2) &&
                            touchX < (leftHandle.right + handleWidth / 2)) {
                        leftDragging = true;
                    }
                    if ((touchX > rightHandle.left - handleWidth / 2) &&
                            touchX < (rightHandle.right + handleWidth / 2)) {
                        rightDragging = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touchX = 0;
                    leftDragging = false;
                    rightDragging = false;
                    if (dragging && scrollListener != null) {//通知选区发生了改动
                        scrollListener.onScrollStateChange();
                    }
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    // Delta since the previous event; touchX is updated at the end of each move,
                    // so steps accumulate rather than being measured from the press.
                    float translationX = x - touchX;
                    if (leftDragging) {
                        // May be refused by the gap check, leaving the handle where it was.
                        setLeftHandle(leftHandle.left + translationX, leftHandle.right + translationX);

                        // Clamping to the left edge assigns directly and so skips the gap check.
                        if (leftHandle.left < 0) {
                            leftHandle.left = 0;
                            leftHandle.right = handleWidth;
                        }

                        // Keeps at least minSelectionWidth from the left handle's outer edge to
                        // the right handle's outer edge: with 36 px and the right edge at 500, the
                        // left edge stops at 464.
                        if (leftHandle.left > rightHandle.right - minSelectionWidth) {
                            setLeftHandle( rightHandle.right - minSelectionWidth, rightHandle.right - minSelectionWidth + handleWidth);
                        }

                        dragging = true;
                        invalidate();
                    } else if (rightDragging) {
                        setRightHandle(rightHandle.left + translationX, rightHandle.right + translationX);

                        // Mirror of the left clamp: pinned flush with the view's right edge, again
                        // without the gap check.
                        if (rightHandle.right > viewWidth) {
                            rightHandle.right = viewWidth;
                            rightHandle.left = rightHandle.right - handleWidth;
                        }

                        if (rightHandle.right < leftHandle.left + minSelectionWidth) {
                            setRightHandle(leftHandle.left + minSelectionWidth - handleWidth, leftHandle.left + minSelectionWidth);
                        }

                        dragging = true;
                        invalidate();
                    }
                    // Reported on every move, with the selection's outer edges.
                    if (scrollListener != null) {
                        scrollListener.OnScrollBorder(leftHandle.left, rightHandle.right);
                    }
                    touchX = x;
                    break;
            }
        }
        // Returning false on ACTION_DOWN when no handle was hit means the rest of that gesture is
        // not delivered to this view.
        return leftDragging || rightDragging;
    }

    private void setRightHandle(float left, float right) {
        // The gap runs from the left handle's inner edge to the right handle's outer edge; with
        // the default limits any position passes.
        if (right - leftHandle.right > maxGap || right - leftHandle.right < minGap) {
            return;
        }
        rightHandle.left = left;
        rightHandle.right = right;
    }

    private void setLeftHandle(float left, float right) {
        // Same test from the left side: the proposed inner edge against the right handle's outer
        // edge.
        if (rightHandle.right - right > maxGap || rightHandle.right - right < minGap) {
            return;
        }
        leftHandle.left = left;
        leftHandle.right = right;
    }



    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{ canvas }, this, patchRedirect, false, 26130, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        //画选择器两侧mask
        maskPaint.setColor(Color.parseColor("#80000000"));
        // Dims from 10 dp in to 2 dp past the left handle's outer edge; when that handle is within
        // 10 dp of the view's edge the mask is empty.
        RectF maskLeft = new RectF();
        maskLeft.left = CommonUtils.dip2px(getContext(),10);
        maskLeft.top = 0;
        maskLeft.right = (leftHandle.left<CommonUtils.dip2px(getContext(), 10)?CommonUtils.dip2px(getContext(), 10):leftHandle.left+ CommonUtils.dip2px(getContext(),2));
        maskLeft.bottom = viewHeight;
        canvas.drawRect(maskLeft, maskPaint);

        RectF maskRight = new RectF();
        // The right mask ends 11 dp from the view's right edge and begins 2 dp inside the right
        // handle, collapsing to nothing when the handle is within 11 dp of that edge.
        maskRight.left = (rightHandle.right>viewWidth - CommonUtils.dip2px(getContext(),11))?viewWidth-CommonUtils.dip2px(getContext(),11):rightHandle.right-CommonUtils.dip2px(getContext(),2);
        maskRight.top = 0;
        maskRight.right = viewWidth - CommonUtils.dip2px(getContext(),11);
        maskRight.bottom = viewHeight;
        canvas.drawRect(maskRight, maskPaint);

        maskPaint.setColor(Color.parseColor("#EA0E0E"));
        Rect leftPic = new Rect();
        leftPic.left = (int) leftHandle.left;
        leftPic.top = (int) leftHandle.top;
        leftPic.right = (int) leftHandle.right;
        leftPic.bottom = (int) leftHandle.bottom;
        canvas.drawBitmap(leftBitmap,null, leftPic,maskPaint);

        Rect rightPic = new Rect();
        rightPic.left = (int) rightHandle.left-CommonUtils.dip2px(getContext(),1);
        rightPic.top = (int) rightHandle.top;
        rightPic.right = (int) rightHandle.right;
        rightPic.bottom = (int) rightHandle.bottom;
        canvas.drawBitmap(rightBitmap,null, rightPic,maskPaint);

        // The gradient spans the distance between the handles' inner edges, starting at x = 0 and
        // mirrored beyond that.
        LinearGradient linearGradient = new LinearGradient(
                0, 0,
                (rightPic.right-handleWidth) - (leftHandle.left+handleWidth) ,0,
                Color.parseColor("#EA0E0E"), Color.parseColor("#F84C24"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        // Edge lines run between the handles' inner edges, half a dp above the top and below the
        // bottom of the view.
        canvas.drawLine(leftHandle.left+handleWidth, -CommonUtils.dip2px(getContext(),0.5),rightPic.right-handleWidth, -CommonUtils.dip2px(getContext(),0.5), gradientPaint);
        canvas.drawLine(leftHandle.left+handleWidth, viewHeight+CommonUtils.dip2px(getContext(),0.5),rightPic.right-handleWidth, viewHeight+CommonUtils.dip2px(getContext(),0.5), gradientPaint);
    }

    /**
     * OnScrollBorder fires on every move; onScrollStateChange fires once when a drag ends.
     */
    public interface OnScrollListener {
        void onScrollStateChange();

        void OnScrollBorder(float leftHandle,float rightHandle);
    }
}
