/*
 * Opens CommunityFansFollowActivity in its follow mode for the viewed user, after logging the
 * click. It needs both userInfo and followFans. It passes the customer id, a gender flag and the
 * follow count, where FansClickListener passes is_follow false and fans_count.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FollowClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
	   NBSActionInstrumentation.onClickEventEnter(view, this);
	   if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3997, new Class[]{View.class}, Void.TYPE).isSupported) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   // Both models must be loaded; otherwise the tap is tracked but nothing opens, so gender and
	   // follow_count are never read on null.
	   if (activity.userInfo == null || activity.followFans == null) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   AppLogger.logEvent(activity.mContext, activity.getPageID(), 6908, "", "", 0, "");
	   Intent intent = new Intent(activity.mContext, CommunityFansFollowActivity.class);
	   boolean isFollow = true;
	   intent.putExtra("is_follow",isFollow);
	   intent.putExtra("cust_id", activity.custId);
	   // isMan is true for any gender other than "1", including null; gender "1" gives false.
	   intent.putExtra("isMan", !"1".equals(activity.userInfo.gender));
	   // The count is sent as a String, so 8 becomes "8".
	   intent.putExtra("page_count", activity.followFans.follow_count + "");
	   activity.startActivity(intent);
	   NBSActionInstrumentation.onClickEventExit();
	   SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  final CommunityUserActivity activity;
  
  FollowClickListener(CommunityUserActivity communityUserActivity)
  {
    this.activity = communityUserActivity;
  }

}
