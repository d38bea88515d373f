/*
 * Forwards clicks on an AgileFollowVH view to the holder's clickListener. Each click is wrapped in
 * NBS click instrumentation and a Sensors Data click track.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FollowClickListener implements View.OnClickListener {
    final AgileFollowVH holder;
    public static ChangeQuickRedirect changeQuickRedirect;

    FollowClickListener(AgileFollowVH vh) {
        this.holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Every exit must pair the enter call with onClickEventExit and record the click, so the
        // patched return repeats both calls.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7752, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The holder's clickListener is read at click time rather than at construction, so a
        // listener replaced on the holder takes effect for later clicks.
        this.holder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
