/*
 * Opens CommunityCollectActivity from the community user page, passing the page's customer id and
 * wish count. The click only goes ahead once the activity has both user info and follow/fans data.
 * On every path the NBS measurement is closed before the Sensors click report.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CollectClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
 
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
	   NBSActionInstrumentation.onClickEventEnter(view, this);
	   if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3998, new Class[]{View.class}, Void.TYPE).isSupported) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   // Both models must be loaded first. Until then the tap is tracked but ignored, which also
	   // keeps followFans.wish_count from being read on null.
	   if (activity.userInfo == null || activity.followFans == null) {
	    NBSActionInstrumentation.onClickEventExit();
	    SensorsDataAutoTrackHelper.trackViewOnClick(view);
	    return;
	   }
	   Intent intent = new Intent(activity.mContext, CommunityCollectActivity.class);
	   intent.putExtra("cust_id", activity.custId);
	   intent.putExtra("wish_count", activity.followFans.wish_count);
	   activity.startActivity(intent);
	   NBSActionInstrumentation.onClickEventExit();
	   SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  
  
  final CommunityUserActivity activity;
  
  /**
   * Holds the page itself, so custId and followFans are read at click time and reflect the latest
   * load rather than their values at construction.
   */
  CollectClickListener(CommunityUserActivity communityUserActivity)
  {
    activity = communityUserActivity;
  }

}
