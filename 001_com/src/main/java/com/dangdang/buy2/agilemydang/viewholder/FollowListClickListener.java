/*
 * Opens CommunityFansFollowActivity in follow mode when the follow counter is tapped. It sends
 * "is_follow" true, the holder's customer id, a gender flag and the follow count as text. Gender
 * "1" sets isMan to false, and every other value, null included, leaves it true. When userInfo is
 * null, no activity starts, yet the NBS exit and SensorsData tracking still run.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.buy2.activities.CommunityFansFollowActivity;
import com.dangdang.model.CommunityFollowFans;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FollowListClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; while it is null, this class's onClick body
     * is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final CommunityFollowFans followFans;
    final CommunityUserInfo userInfo;
    final AgileUserInfoVH userInfoVH;

    FollowListClickListener(AgileUserInfoVH userInfoVH, CommunityUserInfo userInfo, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.userInfo = userInfo;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported redirect takes over the click; only the instrumentation close-out runs here.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7804, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without userInfo there is no gender to derive, so the whole navigation step is skipped.
        if (this.userInfo != null) {
            Intent intent = new Intent(this.context, CommunityFansFollowActivity.class);
            // true selects the follow list, where the fans listener passes false to the same
            // activity.
            intent.putExtra("is_follow", true);
            intent.putExtra("cust_id", this.userInfoVH.custId);
            boolean isMan = true;
            // A null gender fails this test and so keeps the default isMan true.
            if ("1".equals(this.userInfo.gender)) {
                isMan = false;
            }
            intent.putExtra("isMan", isMan);
            // follow_count is turned into a String by concatenation, so a count of 0 is sent as
            // "0".
            intent.putExtra("page_count", "" + this.followFans.follow_count);
            this.context.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
