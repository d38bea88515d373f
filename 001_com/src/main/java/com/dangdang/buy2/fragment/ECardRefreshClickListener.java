/*
 * Click handler that logs a page event and then calls the fragment's access$17400, wrapped in NBS
 * action instrumentation and Sensors click tracking.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ECardRefreshClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;

    ECardRefreshClickListener(ECardFragment f) {
        this.fragment = f;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled proxy call still runs exit and tracking, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12650, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The event is logged before access$17400 and carries only the page and event ids, with
        // the other fields empty.
        AppLogger.logEvent(this.fragment.mContext,
                1894,
                6917, "", "", 0,
                "");
        ECardFragment.access$17400(this.fragment);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
