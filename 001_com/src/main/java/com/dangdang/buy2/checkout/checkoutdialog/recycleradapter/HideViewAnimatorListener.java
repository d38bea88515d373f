/*
 * Animator listener that hides a text view once its animation ends, for the company-history
 * adapter. onAnimationStart is empty, so the view stays as it is while it animates. Afterwards it
 * is set to GONE, which also removes the space it took in the layout.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideViewAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeRedirect;
    final InvoiceCompanyHistoryAdapter adapter;
    final EasyTextView view;

    HideViewAnimatorListener(InvoiceCompanyHistoryAdapter adapter, EasyTextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 9939, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.view, View.GONE);
        }
    }
}
