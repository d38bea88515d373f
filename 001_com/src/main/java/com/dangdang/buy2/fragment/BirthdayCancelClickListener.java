/*
 * Closes the birthday-setting dialog without reporting any date when its cancel control is
 * clicked, while still reporting the click to both tracking helpers.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BirthdayCancelClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingBirthdayDialogFragment fragment;
  
  BirthdayCancelClickListener(SettingBirthdayDialogFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When a hot patch handles the click, the exit and track calls still run, so every
    // onClickEventEnter gets its matching onClickEventExit.
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 13147, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Unlike the confirm listener, this path reads nothing from the date picker and calls no
    // listener.
    this.fragment.dismiss();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
