/*
 * Opens a book list card's link with its trace id when the card is clicked. The item is read from
 * the holder at click time.
 */
package com.dangdang.buy2.productlist.cards;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookListViewHolder holder;

    BookListClickListener(BookListViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17999, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else if (this.holder.info == null) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // holder.info is the item from the latest bind, because BookListViewHolder shares one
            // listener across binds.
            UrlDispatcher.getInstance().route(this.holder.context, this.holder.info.linkUrl).withTrace(this.holder.info.traceId).start();
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
