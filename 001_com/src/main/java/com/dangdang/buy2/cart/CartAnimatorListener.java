/*
 * Makes the cart activity's top button visible as soon as an animation this listener is attached
 * to starts. The other animator callbacks keep the adapter's empty defaults.
 */
package com.dangdang.buy2.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画监听器，控制顶部图片按钮的显示时机。
 *
 * @see MonkeyCartActivity
 */
public final class CartAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Static redirect slot passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    final MonkeyCartActivity activity;

    /**
     * CartAnimatorListener构造方法，构造CartAnimatorListener实例。
     *
     * @param activity 外部类实例引用
     */
    CartAnimatorListener(MonkeyCartActivity activity) {
        this.activity = activity;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 7210, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        // If the button reference is null, the visibility change is skipped instead of throwing,
        // and the button stays absent.
        if (this.activity.topButton != null) {
            this.activity.topButton.setVisibility(View.VISIBLE);
        }
    }
}
