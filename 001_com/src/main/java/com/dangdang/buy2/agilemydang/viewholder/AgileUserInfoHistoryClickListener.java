/*
 * Opens the browsing history activity for the profile user. It passes the user id from the view
 * holder and the history count from the follow/fans model captured at construction.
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

@NBSInstrumented
public final class AgileUserInfoHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserInfoVH userInfoVH;
    final Context context;
    final CommunityFollowFans followFans;

    AgileUserInfoHistoryClickListener(AgileUserInfoVH userInfoVH, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch redirect reports it handled the click, the activity is not started, but the
        // instrumentation exit call still runs.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6680, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.context, CommunityHistoryActivity.class);
            // Read when clicked, so it reflects the view holder's current user id.
            intent.putExtra("cust_id", this.userInfoVH.userId);
            // history_count is put with the field's own type, whereas the fans and follow
            // listeners convert their count to a String for page_count.
            intent.putExtra("history_count", this.followFans.history_count);
            this.context.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
