/*
 * Passes a tap on a payment method row to the presenter as a selection of that row's position. The
 * position is fixed when the listener is created, so a holder rebound to another row needs a new
 * listener, or the old index is reported.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.contract.PayCenterContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PayItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PayCenterViewHolder holder;
    final PayCenterContract.Presenter listener;
    final int position;

    PayItemClickListener(PayCenterViewHolder holder, PayCenterContract.Presenter listener, int position) {
        this.holder = holder;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17437, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the stored index is sent; neither the clicked view nor the holder is consulted.
        this.listener.selectPayMethod(this.position);

        NBSActionInstrumentation.onClickEventExit();
    }
}
