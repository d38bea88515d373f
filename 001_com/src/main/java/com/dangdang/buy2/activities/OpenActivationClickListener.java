/*
 * Click listener on the book delivery code detail screen. It starts ActivationBookCodeActivity for
 * a result and passes the delivery code's moneyId as the "id" extra.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenActivationClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookDeliveryCodeDetailActivity activity;

    OpenActivationClickListener(BookDeliveryCodeDetailActivity bookDeliveryCodeDetailActivity) {
        this.activity = bookDeliveryCodeDetailActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched call still closes instrumentation and tracks the click before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3570, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The intent uses the activity's mContext, so mContext and deliveryCode must be set before
        // any click arrives.
        Intent intent = new Intent(this.activity.mContext, ActivationBookCodeActivity.class);
        intent.putExtra("id", this.activity.deliveryCode.moneyId);
        // Request code 1 is the value the detail activity's onActivityResult must match to receive
        // the activation outcome.
        this.activity.startActivityForResult(intent, 1);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
