/*
 * Opens CommunityCollectActivity when the collect counter is tapped. It passes the holder's
 * customer id as "cust_id" and the model's wish count as "wish_count". The holder and the model
 * are captured at construction, and their fields are read at click time. NBS enter/exit and
 * SensorsData tracking bracket the click on both the normal path and the redirected path.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CommunityCollectActivity;
import com.dangdang.model.CommunityFollowFans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectClickListener implements View.OnClickListener {
    /**
     * Static redirect hook consulted by PatchProxy.proxy before the body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final CommunityFollowFans followFans;
    final AgileUserInfoVH userInfoVH;

    CollectClickListener(AgileUserInfoVH userInfoVH, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect replaces the body, but the exit and track calls still run so each
        // entered click is closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7807, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(this.context, CommunityCollectActivity.class);
        // custId is read from the holder when clicked, not when the listener is built, so a rebind
        // of the holder changes what is sent.
        intent.putExtra("cust_id", this.userInfoVH.custId);
        intent.putExtra("wish_count", this.followFans.wish_count);
        // The activity is started from the context given to the constructor, with no extra intent
        // flags added.
        this.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
