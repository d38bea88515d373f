/*
 * Routes a click on a desktop entry of the home index view to that entry's link_url through
 * UrlRouter, with no logger argument. NBSActionInstrumentation brackets the click and
 * SensorsDataAutoTrackHelper records it afterwards. Both tracking calls run whether or not the
 * PatchProxy check lets the routing through.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DesktopItemClick implements View.OnClickListener {
  /**
   * Static hook passed to PatchProxy.proxy; a supported result replaces the routing call.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final ModelIndexDesktop.DesktopItem desktopItem;
  
  /**
   * Keeps the index view for its context and the desktop item for its link.
   */
  DesktopItemClick(IndexViewMainFivePlus indexView, ModelIndexDesktop.DesktopItem desktopItem) {
    this.indexView = indexView;
    this.desktopItem = desktopItem;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false, 25401, new Class[] { View.class }, void.class).isSupported)
      UrlRouter.open(this.indexView.context, this.desktopItem.link_url); 
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
