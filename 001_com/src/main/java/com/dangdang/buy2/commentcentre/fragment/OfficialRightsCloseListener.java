/*
 * Dismisses the OfficialCommentatorRightsFragment it was built with when the bound view is
 * clicked. The click is wrapped in the same enter, exit and tracking instrumentation as the other
 * listeners here.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OfficialRightsCloseListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment this listener dismisses, set once at construction.
     */
    final OfficialCommentatorRightsFragment fragment;

    OfficialRightsCloseListener(OfficialCommentatorRightsFragment official) {
        this.fragment = official;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the Robust patch takes the call, dismiss is skipped. The exit and tracking calls
        // still run, so the enter recorded above is paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11614, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
