/*
 * Click listener that opens the personal center route through UrlRouter, using the coupon page's
 * mContext. The monitoring agent's enter and exit hooks and the analytics click tracker run around
 * it.
 */
package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PersonalCenterClickListener implements View.OnClickListener {
    final RedEnvelopeCouponActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    PersonalCenterClickListener(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit hook and click tracking run on the redirected return as well, so they are
        // paired with the enter call on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22102, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The route string is fixed, so this listener does not depend on any coupon data.
        UrlRouter.open(activity.mContext, "personal_center://");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
