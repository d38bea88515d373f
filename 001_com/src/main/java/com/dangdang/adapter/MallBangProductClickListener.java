/*
 * Opens a product in the mall ranking list from data carried on the tapped view. The URL sits in
 * the default tag and the tracking string in the Integer.MAX_VALUE key tag, and both are passed
 * unchanged to UrlDispatcher. Monitoring enter/exit and SensorsData tracking run on both the
 * patched and the normal path.
 */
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
public final class MallBangProductClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final MallBangAdapter adapter;

   MallBangProductClickListener(MallBangAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 600, new Class[]{View.class}, Void.TYPE);
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // The URL is not checked for emptiness before dispatch. Both tags must hold Strings when
         // the row is bound, or the casts throw.
         String url = (String)view.getTag();
         String trackInfo = (String)view.getTag(2147483647);
         UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), url).setTrackInfo(trackInfo).launch();
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
