/*
 * Opens the link of the first shop in a new-product block when the view is clicked, passing
 * log_shop_a to UrlRouter. The click is wrapped in NBSActionInstrumentation enter and exit calls
 * and reported to SensorsDataAutoTrackHelper. Routing is skipped when PatchProxy returns a
 * supported result.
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
public final class KeywordSpan implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final EntryView.NewProductShanGou shanGou;
  
  /**
   * shanGou must list at least one shop before a click, because onClick reads shops.get(0).
   */
  KeywordSpan(IndexViewMainFivePlus indexView, EntryView.NewProductShanGou shanGou) {
    this.indexView = indexView;
    this.shanGou = shanGou;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25391, new Class[] { View.class }, void.class).isSupported)
      UrlRouter.open(this.indexView.context, this.shanGou.shops.get(0).link_url, this.shanGou.log_shop_a); 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
