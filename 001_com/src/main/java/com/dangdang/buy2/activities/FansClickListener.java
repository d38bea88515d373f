/*
 * Opens CommunityFansFollowActivity in its fans mode for the viewed user, after logging the click.
 * It needs both userInfo and followFans. It passes the customer id, a gender flag and the fans
 * count as extras.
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
public final class FansClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
@Override
@SensorsDataInstrumented
public final void onClick(View view) 
{
   NBSActionInstrumentation.onClickEventEnter(view, this);
   if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3996, new Class[]{View.class}, Void.TYPE).isSupported) {
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    return;
   }
   // Without both models the tap is tracked but ignored, so gender and fans_count are never read
   // on null.
   if (activity.userInfo == null || activity.followFans == null) {
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
    return;
   }
   AppLogger.logEvent(activity.mContext, activity.getPageID(), 6909, "", "", 0, "");
   Intent intent = new Intent(activity.mContext, CommunityFansFollowActivity.class);
   boolean isFollow = false;
   // is_follow is written while isFollow is still false. The variable is reused below for gender,
   // which does not change this extra.
   intent.putExtra("is_follow",isFollow);
   intent.putExtra("cust_id", activity.custId);
   // isMan ends up true unless gender is "1": gender "1" sets isFollow to true, which gives isMan
   // false.
   if ("1".equals(activity.userInfo.gender)) {
    isFollow = true;
   }
   intent.putExtra("isMan", !isFollow);
   // The count is passed as a String, so 25 becomes "25".
   intent.putExtra("page_count", activity.followFans.fans_count + "");
   activity.startActivity(intent);
   NBSActionInstrumentation.onClickEventExit();
   SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  final CommunityUserActivity activity;
  
  FansClickListener(CommunityUserActivity communityUserActivity)
  {
    this.activity = communityUserActivity;
  }

}
