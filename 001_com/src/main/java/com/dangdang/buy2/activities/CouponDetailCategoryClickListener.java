/*
 * Click handler for a coupon's category tab on the coupon detail screen. It opens the category
 * page for that tab through UrlDispatcher, tagging the navigation with a referring page name.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CouponTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponDetailCategoryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponDetailActivity activity;
    final CouponTab tab;

    CouponDetailCategoryClickListener(CouponDetailActivity activity, CouponTab tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4050, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String url = "category://cid=" + tab.path;
        Bundle bundle = new Bundle();
        // The refer_page extra marks the coupon detail screen as the source of the navigation.
        bundle.putString("refer_page", "coupon_detail");
        UrlDispatcher.getInstance().resolveAction(activity, url).withExtras(bundle).dispatch();
        // Both the patched and unpatched paths end with the same NBS exit and Sensors tracking
        // calls.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
