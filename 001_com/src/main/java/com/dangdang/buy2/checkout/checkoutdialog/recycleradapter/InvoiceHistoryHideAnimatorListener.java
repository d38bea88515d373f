/*
 * Animator listener that hides the given text view with GONE once the animation ends, while
 * leaving it untouched when the animation starts.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceHistoryHideAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
	final InvoiceCompanyHistoryAdapter adapter;
	final EasyTextView view;

	InvoiceHistoryHideAnimatorListener(InvoiceCompanyHistoryAdapter adapter, EasyTextView view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
        // If a patch supports this method, the patch runs instead and the view is not hidden here.
        if (PatchProxy.proxy(new Object[]{animation}, this, quickRedirect, false, 8512, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }

		ViewUtils.setVisibility(view, View.GONE);
	}

	/**
	 * Left empty, so the view keeps whatever visibility it had while the animation runs.
	 */
	@Override
	public final void onAnimationStart(Animator animation) {}
}
