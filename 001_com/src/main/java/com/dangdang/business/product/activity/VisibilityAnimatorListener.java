/*
 * Shows or hides the group-buy button around an animator, depending on the visible flag. When
 * showing, the button is made visible at the start and again at the end, and message 256 is queued
 * on the page's handler with a 5000 ms delay. ActivityHandler answers that message by collapsing
 * the group-buy view. When hiding, the button is set GONE only at the end.
 */
package com.dangdang.business.product.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;
	final boolean visible;

	VisibilityAnimatorListener(MagicProductActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public final void onAnimationStart(Animator animator) {
		if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 2079, new Class[]{Animator.class}, Void.TYPE).isSupported && this.visible) {
			ViewUtils.setViewVisibility(this.activity.groupBuyButton, View.VISIBLE);
		}
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		if (!PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 2080, new Class[]{Animator.class}, Void.TYPE).isSupported) {
			if (!this.visible) {
				// Hiding waits until the end so the button stays visible while it animates.
				ViewUtils.setViewVisibility(this.activity.groupBuyButton, View.GONE);
				return;
			}
			ViewUtils.setViewVisibility(this.activity.groupBuyButton, View.VISIBLE);
			this.activity.uiHandler.sendEmptyMessageDelayed(256, 5000);
		}
	}
}
