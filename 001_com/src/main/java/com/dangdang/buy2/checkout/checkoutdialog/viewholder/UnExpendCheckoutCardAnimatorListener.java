/*
 * Drives the height of an UnExpendCheckoutCard's list on each animation frame. While expanding, or
 * while the animated value is still above zero, the value is written straight into the list's
 * layout height. Once a collapse reaches zero, the list and the shadow are hidden and the card's
 * expandAnimator is cancelled.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnExpendCheckoutCardAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UnExpendCheckoutCard card;
    final boolean expanded;

    UnExpendCheckoutCardAnimatorListener(UnExpendCheckoutCard card, boolean expanded) {
        this.card = card;
        this.expanded = expanded;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 8597, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        // The animator must produce Integer values; a Float here would throw ClassCastException.
        int val = (int) animation.getAnimatedValue();
        if (expanded || val > 0) {
            ViewGroup.LayoutParams layoutParams = card.cardListView.getLayoutParams();
            layoutParams.height = val;
            card.cardListView.setLayoutParams(layoutParams);
        } else {
            // E.g. collapsing from 300 to 0: frames 300 down to 1 shrink the list, and the frame
            // at 0 hides the views instead of setting height 0.
            ViewUtils.hide(card.cardListView);
            ViewUtils.hide(card.shadowView);
            card.expandAnimator.cancel();
        }
    }
}
