/*
 * Passes a tap on an item in WorthHomeFragment's await rows to the fragment's listener, with the
 * bound WorthInfo's type. The holder and the data are fixed at construction. The click is skipped
 * when PatchProxy reports it as supported, and every exit closes the NBS click event and reports
 * the view to SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.model.WorthInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AwaitItemClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
  final WorthHomeFragment.AwaitViewHolder holder;
  final WorthInfo                           info;

  AwaitItemClickListener(WorthHomeFragment.AwaitViewHolder awaitviewholder, WorthInfo worthinfo) {
    holder  = awaitviewholder;
    this.info   = worthinfo;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
            view
    }, this, patchRedirect, false, 13239, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The fragment's listener may be null; then the tap only runs the tracking calls.
    if (holder.fragment.listener != null) {
      holder.fragment.listener.onTitleChanged(AwaitItemClickListener.this.info.type);
    }
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
