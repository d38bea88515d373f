/*
 * Opens a shop entry on the mall home page. A tap launches the shop's linkUrl through
 * UrlDispatcher with a floor tracking string that records the shop's 1-based slot. Monitoring
 * enter/exit and SensorsData tracking run on both the patched and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dangdang.core.controller.UrlDispatcher;

@NBSInstrumented
public final class MallBangHomeShopClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangHomeShopAdapter adapter;
   final ShopMallData data;
   final int position;

   MallBangHomeShopClickListener(MallBangHomeShopAdapter adapter, ShopMallData data, int position) {
      this.adapter = adapter;
      this.data = data;
      this.position = position;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 618, new Class[]{View.class}, Void.TYPE);
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // The position is 0-based, so the tracking text uses position + 1. Position 0 yields
         // "floor=人气店铺-2-1-0", where the final 0 stands where the product listener puts a product
         // index.
         UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.data.linkUrl).setTrackInfo("floor=人气店铺-2-" + (this.position + 1) + "-0").launch();
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
