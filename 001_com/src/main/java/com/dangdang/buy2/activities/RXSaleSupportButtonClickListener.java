/*
 * Click listener that makes RXAllProductSaleSupportActivity submit its application info through
 * submitApplyInfo. The usual click-timing and analytics hooks surround the call.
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
public final class RXSaleSupportButtonClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The activity that submits the info; it is set once at construction.
   */
  final RXAllProductSaleSupportActivity activity;

  RXSaleSupportButtonClickListener(RXAllProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // A redirect in patchRedirect can take over the click. submitApplyInfo is then skipped, while
    // the exit hook and tracking still run.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 6180, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Each click calls submitApplyInfo again; nothing here blocks repeated clicks.
    activity.submitApplyInfo();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
