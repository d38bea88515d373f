/*
 * Opens the link of one new-product item from the home index view when a view is clicked, passing
 * the item's logger value along to UrlRouter. The click is wrapped in NBSActionInstrumentation
 * enter and exit calls and then reported to SensorsDataAutoTrackHelper. The routing step runs only
 * when PatchProxy reports no replacement for the call.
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
public final class BannerClickListener implements View.OnClickListener {
  /**
   * Static hook read by PatchProxy.proxy; when the returned result is supported, the routing below
   * is skipped.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final EntryView.NewProductShanGou.NewProductShanGouItem item;
  
  /**
   * The index view supplies the context for routing, and the item supplies the link and logger
   * value.
   */
  BannerClickListener(IndexViewMainFivePlus indexView, EntryView.NewProductShanGou.NewProductShanGouItem item) {
    this.indexView = indexView;
    this.item = item;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25394, new Class[] { View.class }, void.class).isSupported)
      UrlRouter.open(this.indexView.context, this.item.link_url, this.item.main_logger); 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
