/*
 * Sends a click on its view to the link of entry index 1 of a nine-image element, logging with
 * that entry's main_logger.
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
public final class ElementOneClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Both fields are fixed by the constructor. The element's list contents are read only when a
    * click arrives.
    */
   final IndexViewMainFivePlus host;
   final EntryView.ElementNineImage element;

   ElementOneClickListener(IndexViewMainFivePlus host, EntryView.ElementNineImage element) {
      this.host = host;
      this.element = element;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      // This enter call pairs with the exit call that closes both branches, so click timing
      // brackets the routing.
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // When a patch handles the click, only the exit and tracking calls run and no route is
      // opened.
      if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25360, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // Entry index 1 is fixed, so the list needs at least two entries at click time. linkUrl
         // and main_logger come from the same entry.
         UrlRouter.route(this.host.context, this.element.elementList.get(1).linkUrl, this.element.elementList.get(1).main_logger);
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
