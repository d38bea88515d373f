/*
 * Opens CommunityHistoryActivity when the history counter is tapped. It passes the holder's
 * customer id as "cust_id" and the model's history count as "history_count". The holder and the
 * model are fixed at construction, but their fields are read only when the click happens. NBS
 * instrumentation and SensorsData tracking close the click whether the body or a redirect handles
 * it.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CommunityHistoryActivity;
import com.dangdang.model.CommunityFollowFans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; null means the body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final CommunityFollowFans followFans;
    final AgileUserInfoVH userInfoVH;

    HistoryClickListener(AgileUserInfoVH userInfoVH, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the redirect reports support, it has handled the click, so only the exit and track
        // calls run.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7806, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(this.context, CommunityHistoryActivity.class);
        // The id comes from the holder at click time, so it follows whatever the holder was last
        // bound with.
        intent.putExtra("cust_id", this.userInfoVH.custId);
        intent.putExtra("history_count", this.followFans.history_count);
        // The activity is launched from the stored context rather than from the clicked view's
        // context.
        this.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
