/*
 * Turns a click on its view into the owning NewProductListActivity's onBackPressed, so an
 * on-screen button behaves like the system back key.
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
public final class BackClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final NewProductListActivity activity;

  BackClickListener(NewProductListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // If PatchProxy reports the call as supported, the patch has handled the click and the back
    // action is skipped. The exit calls still run, so every onClickEventEnter is paired with an
    // exit on each return path.
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 5387, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    this.activity.onBackPressed();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
