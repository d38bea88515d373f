/*
 * Animation that moves and resizes one view by rewriting its layout params on each frame. The
 * constructor records the view's current width, height and on-screen left/top (through
 * ViewAnimationHelper) as start values, and the given targets as end values. applyTransformation
 * then interpolates all four linearly and writes them as width, height, left margin and top
 * margin. The view's layout params must be MarginLayoutParams.
 */
package com.dangdang.buy2.widget.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * View缩放动画
 */
public final class ViewResizeAnimation extends Animation {
    /**
     * Robust redirect checked first in applyTransformation and initialize.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The endX.
     */
    final float endX;
    /**
     * The endY.
     */
    final float endY;
    /**
     * The end width.
     */
    final int endWidth;
    /**
     * The end height.
     */
    final int endHeight;
    /**
     * The start width.
     */
    final int startWidth;
    /**
     * The start X.
     */
    final float startX;
    /**
     * The start height.
     */
    final int startHeight;
    /**
     * The start Y.
     */
    final float startY;
    /**
     * The View to resize.
     */
    View view;

    /**
     * Instantiates a new ViewResizeAnimation.
     *
     * @param view        the view
     * @param endWidth    the final width
     * @param endHeight   the final height
     * @param endX        the X
     * @param endY        the Y
     */
    public ViewResizeAnimation(View view, int endWidth, int endHeight, float endX, float endY) {
        this.view = view;
        this.endWidth = endWidth;
        this.startWidth = view.getWidth();
        this.endHeight = endHeight;
        this.startHeight = view.getHeight();
        this.startX = ViewAnimationHelper.getGlobalLeft(view);
        this.startY = ViewAnimationHelper.getGlobalTop(view);
        this.endX = endX;
        this.endY = endY;
        // Switches the view to a hardware layer as soon as the animation is built; nothing in this
        // class switches it back.
        view.setLayerType(View.LAYER_TYPE_HARDWARE,null);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        if (PatchProxy.proxy(new Object[]{new Float(interpolatedTime), t}, this, changeQuickRedirect, false, 27051, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Linear interpolation truncated to int: going from width 100 to 300 at interpolatedTime
        // 0.5 gives 100 + 200 * 0.5 = 200.
        int newWidth = (int) (this.startWidth + (this.endWidth
                - this.startWidth)
                * interpolatedTime);
        int newHeight = (int) (this.startHeight + (this.endHeight
                - this.startHeight)
                * interpolatedTime);
        float newX = this.startX + (this.endX - this.startX) * interpolatedTime;
        float newY = this.startY + (this.endY - this.startY) * interpolatedTime;
        // The cast throws ClassCastException if the parent supplies layout params without margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Right and bottom margins are reset to 0 on every frame, so position is carried only by
        // the left and top margins.
        params.setMargins((int) newX, (int) newY, 0, 0);
        params.width = newWidth;
        params.height = newHeight;
        view.setLayoutParams(params);

        view.requestLayout();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), new Integer(parentWidth), new Integer(parentHeight)}, this, changeQuickRedirect, false, 27052, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public final boolean willChangeBounds() {
        // Tells the framework that the view's bounds change while the animation runs.
        return true;
    }
}
