/*
 * Opens BookListDetailsActivity for one book list theme when its view is clicked, passing the
 * theme's book_id as the "book_id" extra.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserBookListAdapter adapter;
    final BookListTheme theme;

    BookListClickListener(AgileUserBookListAdapter adapter, BookListTheme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public final void onClick(View v) {
        // Every return path calls onClickEventExit after this enter call, including the early
        // patch return, so the instrumentation calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 6167, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The intent is built and started from the adapter's context rather than from the clicked
        // view's context.
        Intent intent = new Intent(adapter.getContext(), BookListDetailsActivity.class);
        // book_id is read at click time from the theme held by reference.
        intent.putExtra("book_id", theme.book_id);
        adapter.getContext().startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
