/*
 * Animator listener that sets the given text view to VISIBLE at both the start and the end of an
 * animation. This makes the view show for the whole run and stay shown afterwards.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceHistoryShowAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
	final InvoiceCompanyHistoryAdapter adapter;
	final EasyTextView view;

	InvoiceHistoryShowAnimatorListener(InvoiceCompanyHistoryAdapter adapter, EasyTextView view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animator animation) {
        // Start and end each carry their own patch check, so a patch can replace either callback
        // on its own.
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8508, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

		// Made visible before the first frame so that the animated change can be seen.
		ViewUtils.setVisibility(view, View.VISIBLE);
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8509, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

		// Applied again at the end, so the final state is visible whatever happened during the
		// run.
		ViewUtils.setVisibility(view, View.VISIBLE);
	}
}
