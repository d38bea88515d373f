/*
 * Click listener in the pay center that sends an OrderToCartRequest for the activity's orderIds,
 * tagged with the host page's source page id and page id, and hands the reply to a
 * ReminderResponseCallback. NetworkBench and Sensors tracking wrap both return paths.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.OrderToCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReminderRequestClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayCenterActivity activity;

    ReminderRequestClickListener(final DDPayCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20529, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // hostContext is cast to NormalActivity to read the page ids, so it must be a
        // NormalActivity or the cast throws. String.valueOf turns each id into a string.
        final OrderToCartRequest reminderRequest = new OrderToCartRequest(this.activity.hostContext, this.activity.orderIds, String.valueOf(((NormalActivity)this.activity.hostContext).getSourcePageID()), String.valueOf(((NormalActivity)this.activity.hostContext).getPageID()));
        reminderRequest.setShowToast(true);
        // The callback receives this listener, through which it reaches the activity, and the
        // request itself, so it can read the response.
        reminderRequest.asyncRequest(new ReminderResponseCallback(this, reminderRequest));
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
