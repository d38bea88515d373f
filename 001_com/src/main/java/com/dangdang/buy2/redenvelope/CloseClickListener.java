/*
 * Click listener that closes the coupon page by calling finish() on it. The call is wrapped in the
 * monitoring agent's click enter and exit hooks and the analytics click tracker.
 */
package com.dangdang.buy2.redenvelope;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CloseClickListener implements View.OnClickListener {
    final RedEnvelopeCouponActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    CloseClickListener(RedEnvelopeCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both the redirected early return and the normal path call onClickEventExit and
        // trackViewOnClick. This pairs every onClickEventEnter with an exit and tracks each click
        // exactly once.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 22100, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
