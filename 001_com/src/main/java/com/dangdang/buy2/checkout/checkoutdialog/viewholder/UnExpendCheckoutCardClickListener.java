/*
 * Toggles a card's expanded state on tap: it flips cardModel.isExpend, passes the new value to
 * UnExpendCheckoutCard.access$11100, then refreshes the expand label. The model is flipped first,
 * so both later calls see the new state.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UnExpendCheckoutCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UnExpendCheckoutCard card;

    UnExpendCheckoutCardClickListener(UnExpendCheckoutCard card) {
        this.card = card;
    }



    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8595, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        card.cardModel.isExpend = !card.cardModel.isExpend;
        UnExpendCheckoutCard.access$11100(card, card.cardModel.isExpend);
        card.refreshExpandLabel();
        NBSActionInstrumentation.onClickEventExit();
    }


}
