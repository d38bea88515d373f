/*
 * Drives the height of the quick sort menu from a running value animator, writing each frame's
 * value into the menu layout's params.
 */
package com.dangdang.buy2.widget;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuickSortHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;

    final LinearLayout.LayoutParams params;
    final QuickSortPopupWindow window;

    QuickSortHeightUpdateListener(QuickSortPopupWindow window, LinearLayout.LayoutParams params) {
        this.window = window;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 25787, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animated value must be a Float, as from ValueAnimator.ofFloat, or the cast throws.
        // The cast to int truncates, so 120.7 becomes 120.
        int finalHeight = (int) (float) animation.getAnimatedValue();
        params.height = finalHeight;
        // The same params object is reapplied on each frame, and setLayoutParams triggers a new
        // layout.
        window.menuLayout.setLayoutParams(params);
    }

}
