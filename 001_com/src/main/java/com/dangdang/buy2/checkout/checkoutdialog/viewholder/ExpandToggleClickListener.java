/*
 * Toggles a checkout card between expanded and collapsed when its toggle view is tapped. It flips
 * isExpend on the card's model and drives the card from that new value.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExpandToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final UnExpendCheckoutCard card;

    ExpandToggleClickListener(UnExpendCheckoutCard card) {
        this.card = card;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10034, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The model flag is flipped first so that both expandOrCollapse and updateExpandButton
            // see the new state; each tap alternates the value, so two taps restore it.
            card.cardModel.isExpend = !card.cardModel.isExpend;
            card.expandOrCollapse(card.cardModel.isExpend);
            card.updateExpandButton();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
