/*
 * Click handler on the order-success screen that hands the activity and the params map given at
 * construction to SubmitOrderSuccessActivity.goToPayCenter. The NBS enter call at the start is
 * closed by an exit call on both return paths, and each exit is followed by the Sensors click
 * report.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class OrderSuccessClickListener
  implements View.OnClickListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  /**
   * This map is passed to goToPayCenter as it is; this class neither reads nor changes it.
   */
  final HashMap params;
  final SubmitOrderSuccessActivity successActivity;
  
  OrderSuccessClickListener(SubmitOrderSuccessActivity paramSubmitOrderSuccessActivity, HashMap paramHashMap)
  {
    this.successActivity = paramSubmitOrderSuccessActivity;
    this.params = paramHashMap;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // If the patch handles the click, goToPayCenter is skipped, but the exit and tracking calls
    // still run.
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 6723, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }
    // Exit and tracking come after this call, so they run only once goToPayCenter has returned.
    SubmitOrderSuccessActivity.goToPayCenter(this.successActivity, this.params);
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
