/*
 * Closes a ChallengeListActivity when the bound view is clicked. The close is wrapped between
 * enter and exit click instrumentation calls and then reported to the Sensors tracker. The
 * PatchProxy check runs first, so a redirect object assigned to changeQuickRedirect can take over
 * the whole handler.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackClickListener implements View.OnClickListener {

    /**
     * Static, so one redirect is shared by every instance of this listener. The proxy check can
     * only divert the call once this field has been set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final ChallengeListActivity activity;

    BackClickListener(ChallengeListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirect handles the click, the exit and tracking calls still run before
        // returning. This keeps every onClickEventEnter paired with an exit.
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30254, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
