/*
 * Routes a tap on a book-comment activity entry to the URL held in the article header's label,
 * tagging the route with the entry's position. Each listener captures the holder, the header and
 * the position when it is built.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.richdiscovery.model.ArticleHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookCommentActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActionVH viewHolder;
    final ArticleHeader header;
    final int position;

    BookCommentActionClickListener(BookCommentActionVH viewHolder, ArticleHeader articleHeader, int i) {
        this.viewHolder = viewHolder;
        this.header = articleHeader;
        this.position = i;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the proxy supports the click, the exit hook still runs before returning so that the
        // instrumentation enter and exit calls stay balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28342, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The label value is passed to the router as the URL. The position is sent as given, with
        // no one-based offset, so position 0 is tracked as position=0.
        UrlDispatcher.getInstance().route(this.viewHolder.context, header.getLabel())
                .withTrackParams("position=" + this.position).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
