/*
 * Animates a view from its current on-screen rectangle to a target width, height and position by
 * rewriting its margin layout params on every frame. The start bounds are captured once in the
 * constructor through ViewPositionHelper, so its Y is measured below the status bar and endX/endY
 * are interpolated in that same frame.
 */
package com.dangdang.buy2.widget.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 自定义Animation，通过{@link ViewGroup.MarginLayoutParams}来改变控件的位置和大小
 */
public final class ViewBoundsAnimation extends Animation {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 控件
    View view;

    final int startWidth;
    final int startHeight;
    final float startX;
    final float startY;
    final int targetWidth;
    final int targetHeight;
    final float endX;
    final float endY;

    /**
     * Start size and position are read now, so a view not yet laid out reports zero width and
     * height and grows from nothing.
     */
    public ViewBoundsAnimation(View view, int targetWidth, int targetHeight, float endX, float endY) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.startWidth = view.getWidth();
        this.targetHeight = targetHeight;
        this.startHeight = view.getHeight();
        this.startX = ViewPositionHelper.getGlobalX(view);
        this.startY = ViewPositionHelper.getGlobalY(view);
        this.endX = endX;
        this.endY = endY;

        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // When a Robust patch is installed for this method, the patch runs instead and the
        // interpolation below is skipped.
        if (PatchProxy.proxy(new Object[]{interpolatedTime, t}, this, changeQuickRedirect, false, 22887, new Class[]{Float.TYPE, Transformation.class}, Void.TYPE).isSupported) {
            return;
        }
        // Linear interpolation, e.g. start 100, target 300, interpolatedTime 0.25 gives 100 + 200
        // * 0.25 = 150; the int cast truncates.
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        float x = startX + (endX - startX) * interpolatedTime;
        float y = startY + (endY - startY) * interpolatedTime;

        // The cast requires MarginLayoutParams or it throws ClassCastException. Position goes into
        // left and top margins with right and bottom zeroed, so it only moves the view in a parent
        // that places children by those margins.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins((int) x, (int) y, 0, 0);
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        if (PatchProxy.proxy(new Object[]{width, height, parentWidth, parentHeight}, this, changeQuickRedirect, false, 22888, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.initialize(width, height, parentWidth, parentHeight);
    }

    /**
     * Returning true tells the framework the bounds change during the animation.
     */
    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
