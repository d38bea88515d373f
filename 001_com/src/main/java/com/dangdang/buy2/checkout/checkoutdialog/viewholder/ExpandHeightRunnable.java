/*
 * Records the card list's measured height in cardHeight, then starts the card's height animation
 * in the given direction.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandHeightRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final UnExpendCheckoutCard card;
    final boolean expand;

    ExpandHeightRunnable(UnExpendCheckoutCard card, boolean expand) {
        this.card = card;
        this.expand = expand;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10035, new Class[0], Void.TYPE).isSupported) {
            // Measure the list once laid out, then animate to that height
            card.cardHeight = card.cardList.getMeasuredHeight();
            // animateCardHeight runs after cardHeight is stored, so the animation can use the
            // fresh measurement.
            card.animateCardHeight(this.expand);
        }
    }
}
