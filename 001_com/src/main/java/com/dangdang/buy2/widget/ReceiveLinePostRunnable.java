/*
 * Opens the channel link of a new-product block when the view is clicked, passing log_channel to
 * UrlRouter. NBSActionInstrumentation wraps the click in enter and exit calls, and
 * SensorsDataAutoTrackHelper records it afterwards. Routing is skipped when PatchProxy reports a
 * supported replacement.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReceiveLinePostRunnable implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final EntryView.NewProductShanGou shanGou;
  
  /**
   * shanGou.channel is dereferenced on click, so it must be set by then.
   */
  ReceiveLinePostRunnable(IndexViewMainFivePlus indexView, EntryView.NewProductShanGou shanGou) {
    this.indexView = indexView;
    this.shanGou = shanGou;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25393, new Class[] { View.class }, void.class).isSupported)
      UrlRouter.open(this.indexView.context, this.shanGou.channel.link_url, this.shanGou.log_channel); 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
