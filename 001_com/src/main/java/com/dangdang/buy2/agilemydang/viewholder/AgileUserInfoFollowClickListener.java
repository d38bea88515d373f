/*
 * Opens the fans/follow list activity in follow mode for the profile user. It mirrors the fans
 * listener but passes the follow count instead. The user id comes from the view holder, gender
 * from the user info and the count from the follow/fans model, all read at click time.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.CommunityFansFollowActivity;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.model.CommunityUserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileUserInfoFollowClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserInfo userInfo;
    final AgileUserInfoVH userInfoVH;
    final Context context;
    final CommunityFollowFans followFans;

    AgileUserInfoFollowClickListener(AgileUserInfoVH userInfoVH, CommunityUserInfo userInfo, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.userInfo = userInfo;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6678, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A null user info makes the click a no-op; the follow/fans model itself is not
            // checked.
            if (this.userInfo != null) {
                Intent intent = new Intent(this.context, CommunityFansFollowActivity.class);
                // true selects the follow list.
                intent.putExtra("is_follow", true);
                intent.putExtra("cust_id", this.userInfoVH.userId);
                // Gender "1" gives isMan false; anything else, null included, gives true.
                intent.putExtra("isMan", !"1".equals(this.userInfo.gender));
                // Sent as a String such as "30" for follow_count 30, the same type the fans
                // listener uses for page_count.
                intent.putExtra("page_count", "" + this.followFans.follow_count);
                this.context.startActivity(intent);
            }
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
