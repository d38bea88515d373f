/*
 * Sets a page flag when a view's exit animation starts and tidies up when the animations end. The
 * visibility field picks the flag: 0 sets isNoImageTheme and 1 sets isBottomAnimHidden. Each end
 * tags the animated view, and once both flags are set the temporary layout is emptied.
 */
package com.dangdang.business.product.activity;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.AnimationListenerAdapter;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewAnimationListener extends AnimationListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;
	/**
	 * Used as a mode despite its name: 0 and 1 each pick a flag, and any other value sets neither.
	 */
	final int visibility;
	final View view;

	ViewAnimationListener(MagicProductActivity activity, int visibility, View view) {
		this.activity = activity;
		this.visibility = visibility;
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2073, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}
		if (this.visibility == 0) {
			this.activity.isNoImageTheme = true;
		} else if (this.visibility == 1) {
			this.activity.isBottomAnimHidden = true;
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2074, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			this.view.setTag(Integer.MIN_VALUE, true);
			// Both flags are set only after the mode 0 and mode 1 animations have each started.
			// The child-count check keeps the reset and removal to one pass, because after
			// removeAllViews the count is 0.
			if (this.activity.isNoImageTheme && this.activity.isBottomAnimHidden && this.activity.tempViewLayout != null && this.activity.tempViewLayout.getChildCount() > 0) {
				ViewUtils.resetLayer(this.activity.tempViewLayout);
				this.activity.tempViewLayout.removeAllViews();
			}
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
