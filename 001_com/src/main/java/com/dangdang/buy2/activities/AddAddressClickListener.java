/*
 * Handles the add-address button on DeliveryActivity. While no adapter exists, or the list holds
 * fewer addresses than the activity's position limit, it starts DeliveryAddActivity for a result
 * and logs an event. Otherwise it shows a toast saying the address count has reached its limit.
 * Every exit path closes the click trace and reports the click to analytics.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AddAddressClickListener implements View.OnClickListener {
    /**
     * Robust hot-patch hook handed to PatchProxy; when the proxy reports the call as supported,
     * the normal click body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    final DeliveryActivity activity;

    AddAddressClickListener(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4173, new Class[]{View.class}, Void.TYPE).isSupported) {
            // position holds the server's promptCount. With a limit of 20, a list of 19 opens the
            // add page, while a list of 20 shows the toast.
            if (this.activity.adapter == null || this.activity.adapter.getCount() < this.activity.position) {
                Intent intent = new Intent(this.activity, DeliveryAddActivity.class);
                intent.putExtra("is_new_added", true);
                intent.putExtra("FROM_CHECKOUT", this.activity.fromCheckout);
                // Request code 1000 identifies this launch when its result comes back. The extras
                // carry a new-entry flag and the activity's fromCheckout value.
                this.activity.startActivityForResult(intent, 1000);
                AppLogger.logEvent(this.activity.mContext, 1031, 4047, "", "", 0, "");
            } else {
                ToastManager.showToast("地址数量已经到达上限");
                // This early return must repeat the trace exit and click tracking, because the
                // shared calls at the end are skipped.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
