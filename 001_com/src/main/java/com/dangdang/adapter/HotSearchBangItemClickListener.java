/*
 * Handles a tap on one entry of the hot-search ranking. An ordinary book entry opens its
 * productUrl through UrlDispatcher, while an entry flagged isShowMore is ignored here. Each click
 * is wrapped in NBS enter/exit calls and reported to SensorsData, on both the patched and the
 * normal path.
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
public final class HotSearchBangItemClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final HotSearchBangInnerAdapter adapter;
   final int position;

   HotSearchBangItemClickListener(HotSearchBangInnerAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 573, new Class[]{View.class}, Void.TYPE);
      // If a patch handled the click, only the monitoring calls run, so the enter and exit calls
      // stay paired.
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // The entry is looked up at click time by the position fixed at construction, so the
         // adapter's books list must still hold an entry at that index when the tap happens.
         if(!this.adapter.books.get(this.position).isShowMore) {
            String productUrl = this.adapter.books.get(this.position).productUrl;
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, productUrl).launch();
         }

         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
