/*
 * Animator listener that keeps a text view visible for the company-history adapter. It sets the
 * view to VISIBLE when the animation starts, so the view can be seen while it animates. It sets it
 * to VISIBLE again when the animation ends, so the view is left shown whatever changed its
 * visibility in between.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowViewAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeRedirect;
    final InvoiceCompanyHistoryAdapter adapter;
    final EasyTextView view;

    ShowViewAnimatorListener(InvoiceCompanyHistoryAdapter adapter, EasyTextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 9935, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.view, View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, changeRedirect, false, 9936, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            ViewUtils.setVisibility(this.view, View.VISIBLE);
        }
    }
}
