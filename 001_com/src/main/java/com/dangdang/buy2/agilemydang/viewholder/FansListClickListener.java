/*
 * Opens CommunityFansFollowActivity in fans mode when the fans counter is tapped. It passes
 * "is_follow" false, the holder's customer id, a gender flag and the fans count as a string. The
 * gender flag is derived from the user info: gender "1" gives isMan false, and any other value,
 * including null, gives true. Nothing is started while userInfo is null, but the click is still
 * closed in NBS and tracked by SensorsData.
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
public final class FansListClickListener implements View.OnClickListener {
    /**
     * Static redirect hook read by PatchProxy.proxy; a null value leaves the normal body in
     * charge.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final CommunityFollowFans followFans;
    final CommunityUserInfo userInfo;
    final AgileUserInfoVH userInfoVH;

    FansListClickListener(AgileUserInfoVH userInfoVH, CommunityUserInfo userInfo, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.userInfo = userInfo;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the redirect handles the call, the body is skipped, but instrumentation is still
        // closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7805, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A null userInfo skips navigation entirely, and followFans is only read inside this
        // branch.
        if (this.userInfo != null) {
            Intent intent = new Intent(this.context, CommunityFansFollowActivity.class);
            intent.putExtra("is_follow", false);
            intent.putExtra("cust_id", this.userInfoVH.custId);
            boolean isMan = true;
            // Calling equals on the literal keeps a null gender from throwing and lets it count as
            // male.
            if ("1".equals(this.userInfo.gender)) {
                isMan = false;
            }
            intent.putExtra("isMan", isMan);
            // The concatenation makes this a String extra, so fans_count 12 is sent as "12"; the
            // receiving screen gets a String, not an int.
            intent.putExtra("page_count", "" + this.followFans.fans_count);
            this.context.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
