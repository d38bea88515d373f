/*
 * Passes a click on the follow holder straight to its clickListener. Nothing on the view is
 * changed first. The only other steps are the hot-fix check and the instrumentation enter and exit
 * calls around the forward.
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
public final class AgileFollowDelegateClickListener implements View.OnClickListener {
    final AgileFollowVH holder;
    public static ChangeQuickRedirect patchRedirect;

    AgileFollowDelegateClickListener(AgileFollowVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Opens the click trace; both return paths close it with onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7751, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unlike AgileFollowClickListener, no tracking string is stored first, so the listener
        // sees the view's tags exactly as other code left them.
        holder.clickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
