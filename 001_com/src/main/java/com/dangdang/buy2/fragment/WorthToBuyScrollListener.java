/*
 * Returns WorthToBuyFragment's list to its first item when the view this listener is set on is
 * clicked. The click is skipped when PatchProxy reports it as supported. Every exit closes the NBS
 * click event and reports the view to SensorsDataAutoTrackHelper.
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
public final class WorthToBuyScrollListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
  final WorthToBuyFragment fragment;

  WorthToBuyScrollListener(WorthToBuyFragment worthtobuyfragment) {
    fragment = worthtobuyfragment;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
            view
    }, this, patchRedirect, false, 13260, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // scrollToPosition jumps straight to position 0 without a smooth scroll animation.
    fragment.recyclerView.scrollToPosition(0);
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
