/*
 * Closes the red paper detail dialog on click. The click is reported to both tracking helpers
 * whether dismiss runs or a hot patch takes over.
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
public final class RedPaperDismissClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final RedPaperDetailDialog dialog;
  
  RedPaperDismissClickListener(RedPaperDetailDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // The patched path still calls onClickEventExit and trackViewOnClick, which keeps the enter
    // and exit calls paired.
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 13135, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // dismiss is this listener's only effect; no data is passed back to the dialog.
    this.dialog.dismiss();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
