/*
 * Opens the element's floor link on click and tags the route with the element's right-side log
 * value.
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
public final class FloorLinkRightClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Routing needs the host's context. The link and log fields are read from the element each time
    * the view is clicked.
    */
   final IndexViewMainFivePlus host;
   final EntryView.ElementNineImage element;

   FloorLinkRightClickListener(IndexViewMainFivePlus host, EntryView.ElementNineImage element) {
      this.host = host;
      this.element = element;
   }

   @Override
   @SensorsDataInstrumented
   public final void onClick(View view) {
      // Both branches end with onClickEventExit followed by trackViewOnClick, which pair with this
      // enter call.
      NBSActionInstrumentation.onClickEventEnter(view, this);
      // When a patch reports the call as handled, the route is skipped but tracking still happens.
      if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25358, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      } else {
         // Uses floor_link_url with log_right, so it reads only fields of the element and no list
         // entry.
         UrlRouter.route(this.host.context, this.element.floor_link_url, this.element.log_right);
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
   }
}
