/*
 * Click listener that logs a fixed analytics event and then asks the fragment to start its batch
 * bind check.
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
public final class GiftCardTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardListFragment fragment;

    GiftCardTrackClickListener(GiftCardListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // As in the other listeners, a supported PatchProxy result skips the body but still closes
        // the instrumentation and tracks the click.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12743, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The event is logged before the check is requested, so the log does not depend on what
        // the check does. The two numbers are event ids passed through unchanged, and the other
        // arguments are left empty or zero.
        AppLogger.logEvent(fragment.getContext(), 2352, 7721, "", "", 0, "");
        fragment.requestBatchBindCheck();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
