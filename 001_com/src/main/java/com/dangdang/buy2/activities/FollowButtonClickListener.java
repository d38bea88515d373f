/*
 * Handles the follow button on the community user page. It logs the tap with a label for the
 * current follow state, then either asks the user to confirm an unfollow or sends a follow
 * request. Only followFans is needed; userInfo is not read.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FollowButtonClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
@Override
@SensorsDataInstrumented
public final void onClick(View view)
{
	   NBSActionInstrumentation.onClickEventEnter(view, this);
	   if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4000, new Class[]{View.class}, Void.TYPE).isSupported) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   // followFans supplies is_follow, so until it loads the tap is only tracked.
	   if (activity.followFans == null) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   AppLogger.logEvent(activity.mContext, activity.getPageID(), 6910, "", "", 0, activity.followFans.is_follow ? "floor=已关注" : "floor=关注");
	   // An already-followed user gets the unfollow dialog rather than an immediate request, while
	   // a not-followed user is followed directly.
	   if (activity.followFans.is_follow)
	   {
	    activity.showUnfollowDialog();
	   } else {
	    activity.followUserRequest();
	   }
	   NBSActionInstrumentation.onClickEventExit();
	   SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  final CommunityUserActivity activity;
  
  FollowButtonClickListener(CommunityUserActivity communityUserActivity)
  {
    this.activity = communityUserActivity;
  }

}
