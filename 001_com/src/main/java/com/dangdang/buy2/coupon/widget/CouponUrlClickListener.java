/*
 * Click handler for the coupon card's use button: it hands the url given at construction to
 * UrlDispatcher, resolved with the clicked view's context, and dispatches it. The instrumentation
 * enter and exit calls and click tracking run on both the patched and the normal path, so each
 * click is reported once either way.
 */
package com.dangdang.buy2.coupon.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponUrlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final CouponPoolContentView owner;
    final String url;

    CouponUrlClickListener(CouponPoolContentView owner, String linkUrl) {
        this.owner = owner;
        this.url = linkUrl;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Every return path must reach onClickEventExit, which is why the patched early return
        // repeats the exit and tracking calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12160, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(v.getContext(), url).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
