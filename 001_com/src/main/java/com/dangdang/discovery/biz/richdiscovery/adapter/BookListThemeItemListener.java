/*
 * Handles a click on a theme item in the book-list square and opens theme.contentJumpUrl through
 * UrlDispatcher. Navigation starts from adapter.activity, not from the view's context. A Robust
 * patch can take over onClick. Every return calls onClickEventExit to match the enter call at the
 * top of the method.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListThemeItemListener implements View.OnClickListener {
    final RichBookListSquareAdapter adapter;
    final BookListTheme theme;
    /**
     * Robust fills this static field when a patch exists, and PatchProxy.proxy reads it on every
     * click.
     */
    public static ChangeQuickRedirect patchRedirect;

    BookListThemeItemListener(RichBookListSquareAdapter adapter, BookListTheme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

   @Override
   public final void onClick(View v){
    NBSActionInstrumentation.onClickEventEnter(v, this);

    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27406, new Class[]{View.class}, Void.TYPE).isSupported) {
    NBSActionInstrumentation.onClickEventExit();
    return;
     }
    // The URL is read from the captured theme at click time, so changes made to that object after
    // binding are picked up.
    UrlDispatcher.getInstance().route(adapter.activity, theme.contentJumpUrl)
            .start();

    NBSActionInstrumentation.onClickEventExit();
   }
}
