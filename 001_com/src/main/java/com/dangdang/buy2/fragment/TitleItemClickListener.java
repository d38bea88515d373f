/*
 * Passes a tap on an item in WorthHomeFragment's title rows to the fragment's listener, with the
 * bound WorthInfo's type. The holder and the data are fixed at construction. The click is skipped
 * when PatchProxy reports it as supported, and both exits close the NBS click event and report the
 * view to SensorsDataAutoTrackHelper.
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
public final class TitleItemClickListener implements View.OnClickListener{
   public static ChangeQuickRedirect patchRedirect;
  final WorthHomeFragment.TitleViewHolder holder;
  final WorthInfo                            info;

  TitleItemClickListener(WorthHomeFragment.TitleViewHolder titleviewholder, WorthInfo worthinfo) {
    holder  = titleviewholder;
    this.info    = worthinfo;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
            view
    }, this, patchRedirect, false, 13246, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // The listener is checked on each tap, so one set after the row was built is still used.
    if (holder.fragment.listener != null) {
      holder.fragment.listener.onTitleChanged(TitleItemClickListener.this.info.type);
    }
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
