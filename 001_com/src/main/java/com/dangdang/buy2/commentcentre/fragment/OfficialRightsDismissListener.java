/*
 * Closes the OfficialCommentatorRightsFragment it holds when its view is clicked. The click goes
 * through the Robust hook and the NBS and Sensors click instrumentation first.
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
public final class OfficialRightsDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the fragment to dismiss, fixed at construction.
     */
    final OfficialCommentatorRightsFragment fragment;

    OfficialRightsDismissListener(OfficialCommentatorRightsFragment official) {
        this.fragment = official;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched handler replaces the dismiss call. Both instrumentation calls are still made
        // on that path so each click enter is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11613, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
