/*
 * Click handler for one entry in a book comment list. It logs a click event, then opens the
 * comment's target page: through a named in-app route when PageNavigator supports one, otherwise
 * through UrlDispatcher with a cms page_id URL. The instrumentation enter and exit calls bracket
 * every path, including the early return.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ItemViewBookComment.ItemViewBookCommentItem commentItem;
    final EntryView.EntryViewMixComment comment;

    BookCommentClickListener(ItemViewBookComment.ItemViewBookCommentItem commentItem, EntryView.EntryViewMixComment comment) {
        this.commentItem = commentItem;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the listener body is skipped, but
        // onClickEventExit still runs so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, BookCommentClickListener.patchRedirect, false, 21560, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The event code is the item's position plus 4140, so the item at position 2 logs 4142;
        // the outer view's position is passed as the second argument.
        DebugLog.logEvent(this.commentItem.context, this.commentItem.outer.position, this.commentItem.position + 4140, "", 0, 0);
        if (PageNavigator.isRouteSupported(this.comment.pageId)) {
            PageNavigator.openPageByName(this.commentItem.context, this.comment.pageId);
        } else {
            UrlDispatcher.getInstance().route(this.commentItem.outer.context, "cms://page_id=" + this.comment.pageId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
