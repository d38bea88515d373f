/*
 * Animator listener that hides the activity's page top view with GONE when an animation ends;
 * ShowAnimationStartListener does the reverse and makes the view visible when an animation starts.
 */
package com.dangdang.buy2.legend.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * hides the page top view when the animation ends
 */
public final class ProgressHideListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LegendProductListActivity activity;

	ProgressHideListener(LegendProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14087, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAnimationEnd(animator);
		// A null pageTopView is skipped, leaving nothing to hide.
		if (activity.pageTopView != null) {
			activity.pageTopView.setVisibility(View.GONE);
		}
	}
}
