/*
 * Toggles a sub tab row between expanded and collapsed when its arrow area is tapped. onClick
 * flips TabInfo.selected, which SubTabBinder also reads on bind to restore the state. It then asks
 * the binder to resize the list and rotate the arrow over 180 ms. The instrumentation exit and
 * click tracking calls run on both the normal path and the patch-proxy early return.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.component.TabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ArrowClickListener implements View.OnClickListener {
   final SubTabBinder parent;
   final TabInfo item;
   final RecyclerView recyclerView;
   final ImageView arrowView;

   ArrowClickListener(SubTabBinder parent, TabInfo item, RecyclerView recyclerView, ImageView arrowView) {
      this.parent = parent;
      this.item = item;
      this.recyclerView = recyclerView;
      this.arrowView = arrowView;
   }

   public static ChangeQuickRedirect patchRedirect;

   @Override
   @SensorsDataInstrumented
   public final void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
      if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16287, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
         return;
      }
      // The flag is stored on the item rather than the view, so the toggled state survives a
      // rebind of the row.
      this.item.selected = !this.item.selected;
      this.parent.setSubTabExpanded(v.getContext(), this.recyclerView, this.arrowView, this.item.selected, 180L);
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
