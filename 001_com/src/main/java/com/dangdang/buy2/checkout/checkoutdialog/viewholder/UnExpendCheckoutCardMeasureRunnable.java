/*
 * Captures the card list's measured height as expandedHeight and then starts animateExpand in the
 * requested direction; the height is stored first, so the animation can read it.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UnExpendCheckoutCardMeasureRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UnExpendCheckoutCard card;
    final boolean expanded;

    UnExpendCheckoutCardMeasureRunnable(UnExpendCheckoutCard card, boolean expanded) {
        this.card = card;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getMeasuredHeight stays 0 until the list has been measured, so this must run after a
        // measure pass.
        card.expandedHeight = card.cardListView.getMeasuredHeight();
        card.animateExpand(expanded);
    }
}
