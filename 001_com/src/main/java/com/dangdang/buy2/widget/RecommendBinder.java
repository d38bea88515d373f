/*
 * Routes a click to the title link of a new-product block, passing log_right as the logger value
 * to UrlRouter. NBSActionInstrumentation brackets the click and SensorsDataAutoTrackHelper records
 * it. Both tracking calls run even when PatchProxy takes over and the routing is skipped.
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
public final class RecommendBinder implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final EntryView.NewProductShanGou shanGou;
  
  /**
   * The block supplies both title_link_url and log_right for the click.
   */
  RecommendBinder(IndexViewMainFivePlus indexView, EntryView.NewProductShanGou shanGou) {
    this.indexView = indexView;
    this.shanGou = shanGou;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25390, new Class[] { View.class }, void.class).isSupported)
      UrlRouter.open(this.indexView.context, this.shanGou.title_link_url, this.shanGou.log_right); 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
