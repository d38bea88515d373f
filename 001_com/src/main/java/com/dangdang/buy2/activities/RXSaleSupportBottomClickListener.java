/*
 * Click listener for RXAllProductSaleSupportActivity that calls the activity's
 * showGiftReturnDialog. The call is surrounded by the click-timing enter and exit hooks and the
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
public final class RXSaleSupportBottomClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * The activity whose dialog is shown; it is set once at construction.
   */
  final RXAllProductSaleSupportActivity activity;

  RXSaleSupportBottomClickListener(RXAllProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When the redirect in patchRedirect handles the click, the dialog is not shown. The exit hook
    // and tracking still run, so enter and exit stay paired.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 6181, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The activity shows the gift-return dialog.
    activity.showGiftReturnDialog();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
