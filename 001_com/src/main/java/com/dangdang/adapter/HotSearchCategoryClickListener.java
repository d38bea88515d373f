/*
 * Forwards a tap on one category in the horizontal category strip to the adapter's
 * categoryListener. It passes the category at the captured position along with that position. With
 * no listener set, the tap does nothing beyond monitoring, which opens and closes on every path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HotSearchCategoryClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final HotSearchHorizonalCategoryAdapter adapter;
   final int position;

   HotSearchCategoryClickListener(HotSearchHorizonalCategoryAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 585, new Class[]{View.class}, Void.TYPE);
      // Patched path: the body is skipped, but the enter/exit monitoring calls stay balanced.
      if(result.isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // The listener is read at click time, so one set after this object was created is still
         // used; the category is fetched at that moment too.
         if(this.adapter.categoryListener != null) {
            this.adapter.categoryListener.onCategoryClick(this.adapter.categories.get(this.position), this.position);
         }

         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
