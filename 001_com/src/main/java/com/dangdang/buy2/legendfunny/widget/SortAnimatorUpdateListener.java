/*
 * Drives the slide animation of the sort popup's list. It sets the list's top margin on each
 * animation frame. The animator must produce Float values, or the cast throws ClassCastException.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * description : 更新动画的监听
 */
public final class SortAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendNormalSortPopupWindow popupWindow;
    /**
     * One params object is shared across all frames and changed in place.
     */
    final LinearLayout.LayoutParams layoutParams;

    SortAnimatorUpdateListener(LegendNormalSortPopupWindow popupWindow,
                               LinearLayout.LayoutParams layoutParams) {
        this.popupWindow = popupWindow;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 14753, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float scrollHeight = (Float) animation.getAnimatedValue();
        // The value is truncated, so 12.8 becomes a 12px margin.
        layoutParams.topMargin = (int) (scrollHeight);
        // The params are applied again each frame so that the changed margin triggers a new
        // layout.
        popupWindow.recyclerView.setLayoutParams(layoutParams);
    }
}
