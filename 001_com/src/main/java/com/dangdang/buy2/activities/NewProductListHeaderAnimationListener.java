/*
 * Only the start callback does work: it shows goTopView and searchContainer and sets the footer
 * and floatRankLayout from the activity's flags. It then clears headerInShown, the flag
 * NewProductListHeaderHandler sets before starting headerInAnimation, which lets a later message 0
 * start that animation again.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * At animation start, shows the header and its shadow. Unless the header is locked, it also shows
 * or hides the filter bar. Then it clears headerInShown.
 */
public final class NewProductListHeaderAnimationListener implements Animation.AnimationListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductListActivity activity;

	NewProductListHeaderAnimationListener(NewProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5337, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both animationState branches do the same work.
		if (this.activity.animationState == 0) {
			this.activity.goTopView.setVisibility(View.VISIBLE);
			this.activity.searchContainer.setVisibility(View.VISIBLE);
			// With noResults set, only goTopView and searchContainer change; the footer and
			// floatRankLayout are left as they were.
			if (!this.activity.noResults) {
				// An open filter hides the footer and floatRankLayout. Otherwise the footer shows,
				// and floatRankLayout shows only outside category mode.
				if (this.activity.filterVisible) {
					this.activity.setFooterVisible(false);
					this.activity.floatRankLayout.setVisibility(View.GONE);
				} else {
					this.activity.setFooterVisible(true);
					if (!this.activity.isCategoryMode) {
						this.activity.floatRankLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		} else {
			this.activity.goTopView.setVisibility(View.VISIBLE);
			this.activity.searchContainer.setVisibility(View.VISIBLE);
			if (!this.activity.noResults) {
				if (this.activity.filterVisible) {
					this.activity.setFooterVisible(false);
					this.activity.floatRankLayout.setVisibility(View.GONE);
				} else {
					this.activity.setFooterVisible(true);
					if (!this.activity.isCategoryMode) {
						this.activity.floatRankLayout.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		// Cleared at animation start rather than end, so a message 0 arriving while the animation
		// runs can start it again.
		this.activity.headerInShown = false;
	}
}
