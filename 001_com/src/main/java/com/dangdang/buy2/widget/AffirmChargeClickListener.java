/*
 * Handles a tap on one recharge price row on the confirm-charge screen. A checked box is reset to
 * the sale-price display and unchecked. An unchecked box either binds price info already stored on
 * the box, or asks the hosting ActivityConfirmChargeInfo to request it. The view, box, row and
 * price info are fixed at construction, so each row needs its own listener.
 */
package com.dangdang.buy2.widget;

import android.widget.CheckBox;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recharge.ActivityConfirmChargeInfo;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AffirmChargeClickListener implements android.view.View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final AffirmChargeInfoView view;
    final CheckBox checkBox;
    final android.view.View itemView;
    final RechargePriceInfo info;

    AffirmChargeClickListener(AffirmChargeInfoView chargeInfoView, CheckBox checkBox, android.view.View itemView, RechargePriceInfo rechargePriceInfo) {
        this.view = chargeInfoView;
        this.checkBox = checkBox;
        this.itemView = itemView;
        this.info = rechargePriceInfo;
    }

    @Override
    public final void onClick(android.view.View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch redirect supports this method, its result replaces the body. The exit call
        // still runs first, so every enter call has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20584, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks in any other kind of context do nothing beyond the two instrumentation calls.
        if ((this.view.context instanceof ActivityConfirmChargeInfo)) {
            // When the box is checked, the row, payAmountView and payAmountView_ are passed to
            // showPaySalePrice, and then toggle() unchecks the box.
            if (this.checkBox.isChecked()) {
                this.view.showPaySalePrice(this.itemView);
                this.view.showPaySalePrice((TextView) this.view.rootLayout.findViewById(R.id.payAmountView));
                this.view.showPaySalePrice(this.view.rootLayout.findViewById(R.id.payAmountView_));
                this.checkBox.toggle();
            } else {
                // The price info is read from the box's tag under a fixed key. A null tag sends a
                // request through the activity instead of binding, and no request is made when
                // info is present.
                RechargePriceInfo cachedInfo = (RechargePriceInfo) this.checkBox.getTag(1000100101);
                if (cachedInfo == null) {
                    ((ActivityConfirmChargeInfo) this.view.context).requestPrice(this.info);
                } else {
                    this.view.bindRemainPrice(cachedInfo);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
