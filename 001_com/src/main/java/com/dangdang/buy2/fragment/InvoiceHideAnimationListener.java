/*
 * Listens to the fragment's hide animation and, once it ends, removes the fragment's parent view
 * from layout; start and repeat events are ignored. It reads the fragment's parentView field
 * directly, with no null check, so that view must be set before the animation ends.
 */
package com.dangdang.buy2.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceHideAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect quickRedirect;
    final UpdateInvoiceFragment fragment;

    InvoiceHideAnimationListener(UpdateInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // When the patch proxy reports the call as supported, a loaded patch replaces this body
        // and the visibility is left as it is.
        if (!PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 13206, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            this.fragment.parentView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
