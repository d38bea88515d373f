/*
 * Handles a tap on a show-more entry of the hot-search ranking. Only when the entry at the
 * captured position has isShowMore set does it open the adapter's moreUrl, which is the same link
 * for every such entry. Monitoring enter/exit and SensorsData tracking run on every path.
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
public final class HotSearchBangMoreClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final HotSearchBangInnerAdapter adapter;
   final int position;

   HotSearchBangMoreClickListener(HotSearchBangInnerAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 574, new Class[]{View.class}, Void.TYPE);
      // Patched path: the body is skipped, but the monitoring pair is still closed.
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // Reads adapter.items, not the books list used by the item click listener. The position
         // must index into this list at click time, or get throws.
         if(this.adapter.items.get(this.position).isShowMore) {
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.adapter.moreUrl).launch();
         }

         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
