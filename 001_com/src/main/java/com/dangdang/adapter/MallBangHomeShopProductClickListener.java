package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dangdang.core.controller.UrlDispatcher;

@NBSInstrumented
public final class MallBangHomeShopProductClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangHomeShopAdapter adapter;
   final int position;

   MallBangHomeShopProductClickListener(MallBangHomeShopAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 619, new Class[]{View.class}, Void.TYPE);
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // The default tag must hold the id as a String, and the Integer.MAX_VALUE key tag must
         // hold an Integer. A missing index tag throws on unboxing, and a wrong type fails the
         // cast.
         String productId = (String)view.getTag();
         int productIndex = ((Integer)view.getTag(Integer.MAX_VALUE)).intValue();
         UrlDispatcher.getInstance().resolveAction(this.adapter.context, "product://pid=" + productId).setTrackInfo("floor=人气店铺-2-" + (this.position + 1) + "-" + productIndex).launch();
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
