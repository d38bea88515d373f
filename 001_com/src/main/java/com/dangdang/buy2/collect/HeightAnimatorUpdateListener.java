/*
 * Applies each frame of the popup's height animation to the filter list, reusing the layout params
 * object taken when the show animation started.
 */
package com.dangdang.buy2.collect;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 筛选列表高度动画变化
 *
 */

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final CollectFilterPopupWindow popup;
    final LinearLayout.LayoutParams layoutParams;

    HeightAnimatorUpdateListener(CollectFilterPopupWindow popup, LinearLayout.LayoutParams layoutParams) {
        this.popup = popup;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 10741, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }

        // The value is a float because the animator was built with ofFloat. Casting truncates,
        // e.g. 322.8 becomes a height of 322.
        float v = (float) animation.getAnimatedValue();
        layoutParams.height = (int) v;
        // Setting the params again is what makes the list lay itself out at the new height.
        popup.recyclerView.setLayoutParams(layoutParams);
    }
}
