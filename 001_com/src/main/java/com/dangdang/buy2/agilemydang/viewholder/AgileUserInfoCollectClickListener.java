/*
 * Opens the collection activity for the profile user when the collect entry is clicked. The view
 * holder supplies the user id, the follow/fans model supplies the wish count, and the captured
 * context launches the activity.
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

@NBSInstrumented
public final class AgileUserInfoCollectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserInfoVH userInfoVH;
    final Context context;
    final CommunityFollowFans followFans;

    AgileUserInfoCollectClickListener(AgileUserInfoVH userInfoVH, Context context, CommunityFollowFans followFans) {
        this.userInfoVH = userInfoVH;
        this.context = context;
        this.followFans = followFans;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch redirect handles the click, no activity starts.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6681, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(this.context, CommunityCollectActivity.class);
            // The user id is read from the view holder at click time, not at construction, so a
            // later change to it is picked up.
            intent.putExtra("cust_id", this.userInfoVH.userId);
            // wish_count comes from the model captured at construction; a null model makes this
            // field access throw.
            intent.putExtra("wish_count", this.followFans.wish_count);
            this.context.startActivity(intent);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
