/*
 * Opens the link of the second shop in a new-product block on click, passing log_shop_b to
 * UrlRouter. The click is wrapped in NBSActionInstrumentation enter and exit calls and then
 * reported to SensorsDataAutoTrackHelper. Routing runs only when PatchProxy returns an unsupported
 * result.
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
public final class ShowMoreClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final EntryView.NewProductShanGou shanGou;
  
  /**
   * shanGou must list at least two shops before a click, because onClick reads shops.get(1).
   */
  ShowMoreClickListener(IndexViewMainFivePlus indexView, EntryView.NewProductShanGou shanGou) {
    this.indexView = indexView;
    this.shanGou = shanGou;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25392, new Class[] { View.class }, void.class).isSupported)
      UrlRouter.open(this.indexView.context, this.shanGou.shops.get(1).link_url, this.shanGou.log_shop_b); 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
