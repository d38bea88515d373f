/*
 * Click handler that opens a link from the coupon product screen through UrlDispatcher, using the
 * activity's context, and does nothing for a null, empty or "-1" link.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponProductLinkClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;
    final String link;

    CouponProductLinkClickListener(CouponProductActivity activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        ChangeQuickRedirect patch = changeQuickRedirect;
        Object[] objects = new Object[1];
        objects[0] = v;

        // When a patch handles the click, the link is not opened, but the instrumentation calls
        // still pair up.
        if (PatchProxy.proxy(objects, this, patch, false, 4096, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // TextUtils.isEmpty covers both null and "", and "-1" is treated as no link; for example
        // "-1" leaves the screen unchanged, while any other non-empty string is dispatched.
        if (!TextUtils.isEmpty(link) && !"-1".equals(link)) {
            UrlDispatcher.getInstance().resolveAction(activity.mContext, link).start();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
