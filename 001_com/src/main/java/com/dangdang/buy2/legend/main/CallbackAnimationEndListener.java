/*
 * Animator listener that runs a caller-supplied Action once an animation ends, letting the
 * activity chain work after a transition.
 */
package com.dangdang.buy2.legend.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.buy2.legend.contract.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * runs the callback when the animation ends
 */
public final class CallbackAnimationEndListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final Action callback;
	final LegendProductListActivity activity;

	CallbackAnimationEndListener(LegendProductListActivity activity, Action callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14094, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only onAnimationEnd is overridden, so a cancelled animation, which on Android also
		// reports its end, still runs the callback.
		callback.onDo();
	}
}
