package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyBenefitsClickListener
  implements View.OnClickListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final SubmitOrderSuccessActivity successActivity;
  
  MyBenefitsClickListener(SubmitOrderSuccessActivity paramSubmitOrderSuccessActivity)
  {
    this.successActivity = paramSubmitOrderSuccessActivity;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 6725, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }
    // The success activity itself serves as the context for the route.
    UrlRouter.open(this.successActivity, "mybenefits://");
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
