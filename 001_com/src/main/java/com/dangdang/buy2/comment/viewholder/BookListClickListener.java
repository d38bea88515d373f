/*
 * Handles a click on the book list row by asking the bound CommentBookListVH to add all its books
 * to the cart, with click instrumentation wrapped around the call.
 */
package com.dangdang.buy2.comment.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentBookListVH bookListVh;

    BookListClickListener(CommentBookListVH bookListVh) {
        this.bookListVh = bookListVh;
    }

    @Override
    public final void onClick(View v) {
        // Every exit path, including the early return for a patched call, calls onClickEventExit,
        // so each enter is paired with exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9574,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        bookListVh.addAllToCart();
        NBSActionInstrumentation.onClickEventExit();

    }
}
