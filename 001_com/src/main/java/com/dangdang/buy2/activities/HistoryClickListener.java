/*
 * Opens CommunityHistoryActivity for the viewed user after logging the click, passing the customer
 * id and the history count taken from followFans. On every exit the NBS measurement is closed
 * before the Sensors report.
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
public final class HistoryClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
@Override
@SensorsDataInstrumented
public final void onClick(View view) 
{
	   NBSActionInstrumentation.onClickEventEnter(view, this);
	   if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3999, new Class[]{View.class}, Void.TYPE).isSupported) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   AppLogger.logEvent(activity.mContext, activity.getPageID(), 7100, "", "", 0, "");
	   Intent intent = new Intent(activity.mContext, CommunityHistoryActivity.class);
	   intent.putExtra("cust_id", activity.custId);
	   // Requires activity.followFans to be loaded. It is read with no null check, so a null value
	   // throws NullPointerException before startActivity.
	   intent.putExtra("history_count", activity.followFans.history_count);
	   activity.startActivity(intent);
	   NBSActionInstrumentation.onClickEventExit();
	   SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  final CommunityUserActivity activity;
  
  HistoryClickListener(CommunityUserActivity communityUserActivity)
  {
    // Keeps the page so that custId and followFans are read at tap time.
    this.activity = communityUserActivity;
  }

}
