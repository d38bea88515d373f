/*
 * Animator listener that makes the activity's page top view visible as soon as an animation
 * starts, so the view is shown for the whole animation; ProgressHideListener hides it again at the
 * end.
 */
package com.dangdang.buy2.legend.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 动画开始时显示顶部视图
 */
public final class ShowAnimationStartListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LegendProductListActivity activity;

	ShowAnimationStartListener(LegendProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 14099, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAnimationStart(animator);
		// Nothing happens when pageTopView is null.
		if (activity.pageTopView != null) {
			activity.pageTopView.setVisibility(View.VISIBLE);
		}
	}
}
