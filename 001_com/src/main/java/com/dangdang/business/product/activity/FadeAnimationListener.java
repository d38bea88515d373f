/*
 * Handles the start and end of the temporary product image's resize animation, which
 * ViewLayoutListener creates. At the start it shows the image, clears isResizeAnimationDone and
 * fades the loading layout in over 200 ms. At the end it starts the presenter if the page is ready
 * and sets the shown and done flags. It then animates out whichever of the loading layout and the
 * temp image has already finished loading.
 */
package com.dangdang.business.product.activity;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

import com.dangdang.buy2.widget.animation.AnimationListenerAdapter;
import com.dangdang.buy2.widget.animation.ViewAnimationHelper;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FadeAnimationListener extends AnimationListenerAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The listener reaches the activity only through this parent.
	 */
	final ViewLayoutListener parent;

	FadeAnimationListener(ViewLayoutListener viewLayoutListener) {
		this.parent = viewLayoutListener;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2069, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			this.parent.activity.tempProductImage.setVisibility(View.VISIBLE);
			this.parent.activity.isResizeAnimationDone = false;
			// View.animate() needs API 12. Older devices get a view Animation that fades from 0.01
			// to 1.0 alpha over the same 200 ms.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				this.parent.activity.loadingLayout.animate().alpha(1.0f).setDuration(200);
			} else {
				this.parent.activity.loadingLayout.startAnimation(ViewAnimationHelper.createFadeAnimation(200, 0.01f, 1.0f));
			}
		}
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (!PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2070, new Class[]{Animation.class}, Void.TYPE).isSupported) {
			if (this.parent.activity.presenter.isPageReady()) {
				this.parent.activity.presenter.onStart();
			}
			this.parent.activity.isTempViewShown = true;
			this.parent.activity.isResizeAnimationDone = true;
			ViewUtils.resetLayer(this.parent.activity.backgroundView);
			// Each view is animated in only if its loaded flag is already set. The loading layout
			// uses mode 1 and the temp image uses mode 0.
			if (this.parent.activity.loadingDone) {
				this.parent.activity.animateViewOut(this.parent.activity.loadingLayout, 1);
			}
			if (this.parent.activity.isTempViewLoaded) {
				this.parent.activity.animateViewOut(this.parent.activity.tempProductImage, 0);
			}
		}
	}
}
