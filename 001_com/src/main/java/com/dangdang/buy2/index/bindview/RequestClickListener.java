/*
 * Starts a mark-useful request for a comment when the action view is tapped. It disables the
 * tapped view so repeat taps cannot send more requests while one is in flight. The request is
 * built from the item's productId, commentId and commentSource and sent asynchronously. Its
 * CommentUsefulCallback re-enables the view and updates the count.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RequestClickListener implements View.OnClickListener {
   final CommentHolder parent;
   final ProductItem4 item;

   RequestClickListener(CommentHolder parent, ProductItem4 item) {
      this.parent = parent;
      this.item = item;
   }

   public static ChangeQuickRedirect patchRedirect;

   @Override
   @SensorsDataInstrumented
   public final void onClick(View v) {
      NBSActionInstrumentation.onClickEventEnter(v, this);
      if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16275, new Class[]{View.class}, Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
         return;
      }
      // The view stays disabled until CommentUsefulCallback runs, and that callback does not
      // re-enable it if the holder's context is gone by then.
      v.setEnabled(false);
      CommentUsefulRequest request =
                new CommentUsefulRequest(this.parent.getContext(), this.item.productId, this.item.commentId, this.item.commentSource);
      request.markUseful();
      request.setFrom("content");
      request.asyncJsonRequest(new CommentUsefulCallback(this, v, request));
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
