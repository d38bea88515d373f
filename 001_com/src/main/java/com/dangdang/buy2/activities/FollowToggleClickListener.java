/*
 * Click handler for the follow button on CommunityUserActivity that toggles following the shown
 * user. It reads is_follow from the activity's followFans and logs the click with a floor value
 * matching that state. It then cancels the follow if the user is already followed, and follows
 * otherwise. Every return path calls onClickEventExit to pair the enter call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FollowToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserActivity activity;

    FollowToggleClickListener(final CommunityUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2874, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // With followFans null there is no follow state to toggle, so the click is neither logged
        // nor acted on.
        if (activity.followFans == null)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The floor string is chosen from the state before the toggle, so the log records the
        // state at the time of the tap.
        String strParams = activity.followFans.is_follow ? "floor=\u5df2\u5173\u6ce8" : "floor=\u5173\u6ce8";
        DebugLog.logEventDetailed(activity.mContext, activity.getPageID(),
                6910, "",
                "", 0, strParams);
        if (activity.followFans.is_follow) {
            activity.cancelFollowUser();
        } else {
            activity.followOrContactsUser();
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
