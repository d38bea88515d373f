/*
 * Drives the height of a QuickSortPopupWindow's menuLayout from a running animation, so the menu
 * grows or shrinks frame by frame.
 */
package com.dangdang.buy2.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 快捷排序下拉动画监听器
 */
public final class QuickSortAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    QuickSortAnimatorUpdateListener(QuickSortPopupWindow w, LinearLayout.LayoutParams lp) {
        window = w;
        params = lp;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    final QuickSortPopupWindow window;
    final LinearLayout.LayoutParams params;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 21816, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Float values or this cast fails; the value is truncated, so
        // 120.7 becomes a height of 120.
        float value = (Float) animation.getAnimatedValue();
        params.height = (int) value;
        // Setting the params again, though they are the same object, makes the layout re-measure
        // with the new height.
        window.menuLayout.setLayoutParams(params);
    }
}
