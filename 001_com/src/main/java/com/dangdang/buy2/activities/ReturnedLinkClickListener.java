package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReturnedLinkClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Only the holder's activity is read, for its mContext.
   */
  final RXSaleSupportStatusCallback holder;

  ReturnedLinkClickListener(RXSaleSupportStatusCallback holder)
  {
    this.holder = holder;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // Tracking and the exit hook still run when the redirect handles the click.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 6179, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // resolveAction builds an action for the URL, and execute runs it straight away.
    UrlDispatcher.getInstance().resolveAction(holder.activity.mContext, "returned://").execute();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
