/*
 * Routes taps on a recommendation card through UrlDispatcher, using the CardProductHolder it was
 * built with for the context and the block. A tap on the more button opens the block's own
 * linkUrl. A tap on any other view opens the product item that CardProductHolder.bindCard stored
 * on that view.
 */
package com.dangdang.buy2.productlist.cards;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.RecommendBlock;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CardProductClickListener implements android.view.View.OnClickListener {

  public static ChangeQuickRedirect patchRedirect;
  final CardProductHolder holder;

  CardProductClickListener(CardProductHolder holder1) {
    holder = holder1;
  }

  @Override
  public final void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy handles the call, the event exit is still reported so that the enter and
    // exit calls stay paired.
    if (PatchProxy.proxy(new Object[] {view}, this, patchRedirect, false, 18012, new Class[] {View.class}, void.class).isSupported) {
              NBSActionInstrumentation.onClickEventExit();
      return;
    }
    if (view.getId() != R.id.etv_more) {
      try {
        // This uses the same tag key as bindCard. A missing tag gives null, and the exception that
        // follows is swallowed, so the tap does nothing.
        RecommendBlock.RecommendItem item = (RecommendBlock.RecommendItem) view.getTag(0x7fffffff);
        UrlDispatcher.getInstance().route(holder.context, item.linkUrl).setTrackInfo(item.traceId).setTraceId(item.traceId).open();
      } catch (Exception exception) {
      }
    } else {
      UrlDispatcher.getInstance().route(holder.context, holder.item.linkUrl).open();
    }

      NBSActionInstrumentation.onClickEventExit();
  }

}
