package com.dangdang.buy2.activities;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Finishes the float bar animation. State 0 makes the float bar visible, any other state hides it,
 * and isFloatAnimating is cleared at the end.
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
	if (activity.floatBarState == 0) {
		activity.floatBarView.setVisibility(View.VISIBLE);

		activity.floatBarShadow.setVisibility(View.VISIBLE);
		// While bottomBarLocked is set, the bottom bar's visibility is left untouched in both
		// branches.
		if (!this.activity.bottomBarLocked) {
			if (this.activity.bottomBarHidden) {
				NewProductListActivity.access$34000(this.activity, false);
				this.activity.bottomBar.setVisibility(View.GONE);
			} else {
				NewProductListActivity.access$34000(this.activity, true);
				this.activity.bottomBar.setVisibility(View.VISIBLE);
			}
		}
	} else {
		// INVISIBLE rather than GONE keeps the float bar's space in the layout.
		activity.floatBarView.setVisibility(View.INVISIBLE);
		activity.floatBarShadow.setVisibility(View.INVISIBLE);

		if (!this.activity.bottomBarLocked) {
			NewProductListActivity.access$34000(this.activity, false);
			this.activity.bottomBar.setVisibility(View.GONE);
		}

	}
	activity.isFloatAnimating = false;
}

@Override
public final void onAnimationRepeat(Animation animation) {
}

@Override
public final void onAnimationStart(Animation animation) {
}
}
