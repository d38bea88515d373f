/*
 * Scroll listener that toggles a given view with the scroll view's position: the view is visible
 * while the content is not at the bottom and invisible once the bottom is reached.
 */
package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.dangdang.buy2.redenvelope.view.RedEnvelopeScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollVisibilityListener implements RedEnvelopeScrollView.ScrollListener {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeCouponActivity activity;
	final View target;

	ScrollVisibilityListener(RedEnvelopeCouponActivity activity, View target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public final void onNotAtBottom() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        target.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onReachedBottom() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout, so showing it again
        // does not shift the views around it.
        target.setVisibility(View.INVISIBLE);
	}
}
