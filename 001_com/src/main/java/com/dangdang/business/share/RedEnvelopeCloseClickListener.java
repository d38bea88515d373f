/*
 * Closes a RedEnvelopeActivity when its close view is tapped, by finishing the activity. The click
 * is bracketed by the instrumentation enter and exit calls and reported to the tracking helper on
 * both the redirected and the normal path.
 */
package com.dangdang.business.share;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RedEnvelopeCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final RedEnvelopeActivity activity;

    RedEnvelopeCloseClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2341, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // finish comes before the exit and tracking calls, so those still run after the activity
        // has started closing.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
