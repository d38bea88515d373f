/*
 * Confirms the choice on the map screen: it posts a result through the default EventBus and closes
 * the activity.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class MapConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutMapActivity activity;

    MapConfirmClickListener(CheckoutMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8945, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            // When opened from an order, the order object is posted; otherwise the selected
            // cabinet entry is posted, which subscribers tell apart by event type. In both cases
            // the activity is finished afterwards.
            if (activity.openedFromOrder) {
                EventBus.getDefault().post(activity.order);
            } else {
                EventBus.getDefault().post(activity.selectedCabinet);
            }
            activity.finish();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
    }
}
