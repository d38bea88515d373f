/*
 * Passes a tap on a normal checkout card to the card holder's clickListener, but only while the
 * holder's checkView is not GONE, so a card whose check mark is removed cannot be chosen by tap.
 * The enter and exit instrumentation calls wrap every path, including the early return.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NormalCheckoutCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NormalCheckoutCardVH cardVH;

    NormalCheckoutCardClickListener(NormalCheckoutCardVH cardVH) {
        this.cardVH = cardVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8572, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // INVISIBLE still counts as shown here; only GONE blocks the forward.
        if (cardVH.checkView.getVisibility() != View.GONE && cardVH.clickListener != null) {
            cardVH.clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
