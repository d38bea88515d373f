/*
 * Routes a click on its view to the first entry (index 0) of a nine-image element, using that
 * entry's linkUrl and main_logger with the host's context.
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
public final class ElementZeroAltClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * The host gives the routing context, and the element is held by reference. The list is looked
    * up only when a click occurs.
    */
   final IndexViewMainFivePlus host;
   final EntryView.ElementNineImage element;

   ElementZeroAltClickListener(IndexViewMainFivePlus host, EntryView.ElementNineImage element) {
      this.host = host;
      this.element = element;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      // Both branches below finish with onClickEventExit and trackViewOnClick, so instrumentation
      // opened here is closed on either path.
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // When a patch reports the click as supported, routing is bypassed and only the
      // instrumentation calls run.
      if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25369, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // An empty elementList fails here, because index 0 is read with no size check.
         UrlRouter.route(this.host.context, this.element.elementList.get(0).linkUrl, this.element.elementList.get(0).main_logger);
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
