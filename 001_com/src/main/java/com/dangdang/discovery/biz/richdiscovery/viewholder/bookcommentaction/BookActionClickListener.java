/*
 * Opens a book-review activity item's jump URL when the item is tapped, tagging the route with the
 * item's floor. The holder, item and position are fixed at construction, so each bound item needs
 * its own listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.card.CombineCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookActionVH viewHolder;
    final CombineCard.CombineItem item;
    final int position;

    BookActionClickListener(BookActionVH viewHolder, CombineCard.CombineItem combineCard, int i) {
        this.viewHolder = viewHolder;
        this.item = combineCard;
        this.position = i;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported proxy result means the click was handled elsewhere; the exit hook still runs
        // first so every enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28335, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The floor suffix is one-based: position 0 sends the suffix 1 and position 4 sends 5.
        UrlDispatcher.getInstance().route(this.viewHolder.context, item.getJumpUrl())
                .withTrackParams("floor=书评活动-" + (this.position + 1)).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
