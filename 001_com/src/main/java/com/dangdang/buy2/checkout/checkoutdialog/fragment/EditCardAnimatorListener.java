/*
 * When the edit-card animation ends, switches the bind view's page container to "GIFT_PACK" and
 * then removes the "EDIT_GIFT_CARD" page. As a result, the edit page is gone once the transition
 * finishes.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EditCardAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutEditCardFragment editCardFragment;

    EditCardAnimatorListener(CheckoutEditCardFragment fragment) {
        editCardFragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 9659, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // bindView may already be null by the time the animation ends; in that case the pages are
        // left as they are.
        if (editCardFragment.bindView != null) {
            editCardFragment.bindView.bind().showPage("GIFT_PACK");
            editCardFragment.bindView.bind().removePage("EDIT_GIFT_CARD");
        }
    }

}
