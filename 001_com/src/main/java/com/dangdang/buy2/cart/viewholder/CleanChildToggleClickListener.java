/*
 * Lets a tap on a product row in the clean list toggle that row's check box, so the row reacts the
 * same way as the box itself.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CleanChildToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartCleanChildVH viewHolder;

    CleanChildToggleClickListener(CartCleanChildVH cartCleanChildVH) {
        this.viewHolder = cartCleanChildVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Each call flips the box, so two quick taps return it to where it started.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9104, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.viewHolder.checkBox.toggle();
        }
        // This exit pairs with the enter call above and runs whether or not the redirect took the
        // click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
