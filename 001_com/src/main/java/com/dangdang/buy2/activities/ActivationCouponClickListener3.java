/*
 * Forwards a click to ActivationCouponActivity.handleActivation for the activity given at
 * construction. The call is wrapped in the click-timing enter and exit hooks and the
 * click-analytics call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivationCouponClickListener3
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The activity whose activation is run; it is set once in the constructor.
   */
  final ActivationCouponActivity activity;

  ActivationCouponClickListener3(ActivationCouponActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When the Robust redirect in patchRedirect handles this call, handleActivation is skipped.
    // The exit hook and tracking still run, so every enter is paired with an exit.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 2934, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    ActivationCouponActivity.handleActivation(activity);
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
