/*
 * Animator listener that hides the activity's top button only once an animation has ended, so the
 * button stays visible while the animation plays.
 */
package com.dangdang.buy2.cart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画结束后隐藏TopImageButton
 *
 */
public final class CartViewHideListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeRedirect;
	final MonkeyCartActivity activity;
	CartViewHideListener(MonkeyCartActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onAnimationEnd(Animator animation) {
		if(PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 7211, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAnimationEnd(animation);
		// The null check makes this a no-op when the activity has no topButton.
		if(activity.topButton != null) {
			activity.topButton.setVisibility(View.GONE);
		}
	}

}
