/*
 * Applies each frame of the card list's height animation, using the animated integer as the list's
 * layout height. When collapsing and the value is 0 or below, it does not set the height. Instead
 * it hides the list and the shadow view and cancels the card's expandAnimator.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public static ChangeQuickRedirect patchRedirect;
    final UnExpendCheckoutCard card;
    final boolean expand;

    ExpandAnimatorListener(UnExpendCheckoutCard card, boolean expand) {
        this.card = card;
        this.expand = expand;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 10036, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            int value = ((Integer) animation.getAnimatedValue()).intValue();
            // Expanding always sets the height, while collapsing sets it only while the value is
            // positive; for example, a collapse from 300 to 0 resizes the list at 150 but hides it
            // at 0.
            if (this.expand || value > 0) {
                ViewGroup.LayoutParams params = this.card.cardList.getLayoutParams();
                params.height = value;
                this.card.cardList.setLayoutParams(params);
                return;
            }
            // Collapse finished: hide the list and its shadow and stop the animation
            ViewUtils.hide(this.card.cardList);
            ViewUtils.hide(this.card.shadowView);
            this.card.expandAnimator.cancel();
        }
    }
}
