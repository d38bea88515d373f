/*
 * Per-frame listener that copies a float animator's current value into the bottom margin of the
 * edit-card fragment's root view. It reuses the same LayoutParams object for every frame.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片编辑区域底部边距动画更新监听器
 */
public final class CardEditMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutEditCardFragment fragment;
    final FrameLayout.LayoutParams layoutParams;

    CardEditMarginUpdateListener(CheckoutEditCardFragment fragment, FrameLayout.LayoutParams layoutParams) {
        this.fragment = fragment;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 8252, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }

        // The animated value must be a Float, as from ValueAnimator.ofFloat. The cast to int
        // truncates, so 12.7 becomes a 12-pixel margin.
        float currentMargin = (Float) animator.getAnimatedValue();
        layoutParams.bottomMargin = (int) currentMargin;
        // The params are set again on each frame so that the changed margin takes effect in
        // layout.
        fragment.rootView.setLayoutParams(layoutParams);
    }
}
