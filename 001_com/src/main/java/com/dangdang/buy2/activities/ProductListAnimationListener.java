package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Finishes the float bar animation. State 0 makes the float bar visible, any other state hides it,
 * and headerOutShown is cleared at the end.
 */
public final class ProductListAnimationListener implements Animation.AnimationListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

ProductListAnimationListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
public final void onAnimationEnd(Animation animation) {
    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 5343, new Class[]{Animation.class}, Void.TYPE).isSupported) {
        return;
    }
	if (activity.animationState == 0) {
		activity.goTopView.setVisibility(View.VISIBLE);

		activity.searchContainer.setVisibility(View.VISIBLE);
		// While noResults is set, the rank bar's visibility is left untouched in both
		// branches.
		if (!this.activity.noResults) {
			if (this.activity.filterVisible) {
				this.activity.setFooterVisible(false);
				this.activity.floatRankLayout.setVisibility(View.GONE);
			} else {
				this.activity.setFooterVisible(true);
				this.activity.floatRankLayout.setVisibility(View.VISIBLE);
			}
		}
	} else {
		// INVISIBLE rather than GONE keeps the float bar's space in the layout.
		activity.goTopView.setVisibility(View.INVISIBLE);
		activity.searchContainer.setVisibility(View.INVISIBLE);

		if (!this.activity.noResults) {
			this.activity.setFooterVisible(false);
			this.activity.floatRankLayout.setVisibility(View.GONE);
		}

	}
	activity.headerOutShown = false;
}

@Override
public final void onAnimationRepeat(Animation animation) {
}

@Override
public final void onAnimationStart(Animation animation) {
}
}
