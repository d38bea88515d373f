/*
 * Confirms the birthday dialog. It dismisses the fragment first and then, if a listener is set,
 * passes the picker's year, one-based month and day to onBirthdaySet. Tracking enter and exit
 * calls wrap both the patched and the normal path.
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
public final class BirthdayConfirmClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SettingBirthdayDialogFragment fragment;
  
  BirthdayConfirmClickListener(SettingBirthdayDialogFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 13146, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Dismissing comes before the callback, so the listener runs with the dialog already closing.
    this.fragment.dismiss();
    // With no listener the click only closes the dialog. For example, a picked 9 March 2000
    // reaches the listener as (2000, 3, 9), because getMonth returns 2.
    if (this.fragment.dateListener != null) {
      // DatePicker months are zero-based
      this.fragment.dateListener.onBirthdaySet(this.fragment.datePicker.getYear(), this.fragment.datePicker.getMonth() + 1, this.fragment.datePicker.getDayOfMonth());
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
