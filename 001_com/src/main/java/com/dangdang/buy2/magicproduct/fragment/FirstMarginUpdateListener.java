/*
 * Drives a right-margin animation on the menu's RecyclerView. On each frame of a float
 * ValueAnimator, it writes the animated value into the given LayoutParams and asks the list to lay
 * out again.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * right margin的值变化回调
 */
public final class FirstMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment fragment;
    final LinearLayout.LayoutParams layoutParams;

    FirstMarginUpdateListener(MagicMenuDialogFragment magicMenuDialogFragment, LinearLayout.LayoutParams layoutParams) {
        this.fragment = magicMenuDialogFragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Robust hot-fix hook: when a loaded patch supports this method, the patch runs instead
        // and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15513, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        float value = (Float) animation.getAnimatedValue();
        // The float is cut toward zero, so 12.8 gives a 12-pixel right margin. The left, top and
        // bottom margins are forced to 0 on every frame.
        this.layoutParams.setMargins(0, 0, (int) value, 0);
        // setMargins only edits the params object, and the layout request makes the new margin
        // show.
        this.fragment.recyclerView.requestLayout();
    }
}
