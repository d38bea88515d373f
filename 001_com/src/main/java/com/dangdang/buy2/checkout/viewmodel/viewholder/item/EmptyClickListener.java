/*
 * Click listener with no action. MailItemHolder sets it on auto-send rows so that a
 * ShipmentClickListener from an earlier bind is replaced. It only reports the click to the
 * instrumentation agent.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EmptyClickListener implements View.OnClickListener {
    final MailItemHolder holder;

    EmptyClickListener(MailItemHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
