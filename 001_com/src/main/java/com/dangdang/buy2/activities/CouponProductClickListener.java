/*
 * Click handler for a sort option on the coupon product screen. It passes the clicked view and the
 * option's value string to CouponProductActivity.handleSortClick, wrapped in the usual patch check
 * and click instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    /**
     * Fixed at construction, so each sort option needs its own listener instance carrying its own
     * value.
     */
    final String value;

    CouponProductClickListener(CouponProductActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        ChangeQuickRedirect patch = changeQuickRedirect;
        Object[] objects = new Object[1];
        objects[0] = v;

        // If a patch handles the click, handleSortClick is skipped, but the instrumentation exit
        // and tracking still run.
        if (PatchProxy.proxy(objects, this, patch, false, 4095, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        CouponProductActivity.handleSortClick(activity, v, value);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
