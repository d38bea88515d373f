/*
 * Routes taps in a ThreeProductHolder card. The more button opens the block's linkUrl. Any other
 * view is a product frame whose plain tag holds the RecommendItem set by bindProduct, and that
 * item's link is opened with trace data.
 */
package com.dangdang.buy2.productlist.cards;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ThreeProductClickListener implements android.view.View.OnClickListener {

  public static ChangeQuickRedirect patchRedirect;
  final ThreeProductHolder holder;

  ThreeProductClickListener(ThreeProductHolder holder1) {
    holder = holder1;
  }

  @Override
  public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy handles the call, the event exit is still reported so that the enter and
    // exit calls stay paired.
    if (PatchProxy.proxy(new Object[] {view}, this, patchRedirect, false, 18007, new Class[] {View.class}, void.class).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
      return;
    }
    if (view.getId() != R.id.etv_more) {
      try {
        RecommendBlock.RecommendItem tag = (RecommendBlock.RecommendItem) view.getTag();
        // The track info joins "floor=", the block title and TraceReporter.toHashTag of the trace
        // id, so for a block titled Hot it starts with "floor=Hot". A missing tag ends in an
        // exception that is swallowed.
        UrlDispatcher.getInstance().route(holder.context, tag.linkUrl).setTrackInfo((new StringBuilder("floor=")).append(holder.item.title).append(TraceReporter.toHashTag(tag.traceId)).toString()).setTraceId(tag.traceId).open();
      } catch (Exception exception) {
      }
    } else {
      UrlDispatcher.getInstance().route(holder.context, holder.item.linkUrl).open();
    }

      NBSActionInstrumentation.onClickEventExit();
  }

}
