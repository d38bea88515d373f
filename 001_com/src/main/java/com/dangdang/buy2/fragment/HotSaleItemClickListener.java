/*
 * Passes a tap on an item in WorthHomeFragment's hot-sale rows to the fragment's listener, with
 * the type of the WorthInfo bound when the row was built. The click is skipped when PatchProxy
 * reports it as supported. Both exits close the NBS click event and report the view to
 * SensorsDataAutoTrackHelper.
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
public final class HotSaleItemClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
  final WorthHomeFragment.HotSaleViewHolder holder;
  final WorthInfo                            info;

  HotSaleItemClickListener(WorthHomeFragment.HotSaleViewHolder hotsaleviewholder, WorthInfo worthinfo) {
    holder  = hotsaleviewholder;
    this.info    = worthinfo;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view){
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if(PatchProxy.proxy(new Object[] {
      view
    }, this, patchRedirect, false, 13244, new Class[] {
      android.view.View.class
    }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // Without a listener set on the fragment, the tap only runs the tracking calls.
    if(holder.fragment.listener != null)
      holder.fragment.listener.onTitleChanged(HotSaleItemClickListener.this.info.type);
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
