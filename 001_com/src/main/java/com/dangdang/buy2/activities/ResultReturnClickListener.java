/*
 * Builds the result for the calling screen from three activity fields, allRxSuccess, rxPosition
 * and rxProductStatusMap, returns it with RESULT_OK and then finishes. When the screen was opened
 * with viewFlag set or from CancelOrderActivity, the order list is launched first.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/* Hands the prescription results back to the caller and closes the order detail screen. */
@NBSInstrumented
public final class ResultReturnClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;

    ResultReturnClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5572, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The string comparison puts the constant first, so a null fromFlag simply fails it.
            if (this.activity.viewFlag || "CancelOrderActivity".equals(this.activity.fromFlag)) {
                // Navigation starts before finish, so the order list opens while this screen
                // closes, and the caller still receives the result.
                UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "myorder://").execute();
            }
            Intent intent = new Intent();
            intent.putExtra("isAllRXSuccess", this.activity.allRxSuccess);
            intent.putExtra("rxPosition", this.activity.rxPosition);
            // Values are read at click time, so they reflect any clearing of the status map done
            // by a reload before the tap.
            intent.putExtra("rxProductStatusMap", this.activity.rxProductStatusMap);
            // setResult must come before finish, or the caller would not receive this intent.
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
