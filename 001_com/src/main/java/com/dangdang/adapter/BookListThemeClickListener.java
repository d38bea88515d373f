/*
 * Handles a tap on a book-list theme by opening BookListDetailsActivity. The theme's book_id goes
 * in the "book_id" extra, and the activity starts from the owning CommunityUserAdapter's context.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookListThemeClickListener implements View.OnClickListener {
    /**
     * PatchProxy reads this static hook slot on each call to decide whether a hot patch replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final BookListTheme theme;

    BookListThemeClickListener(CommunityUserAdapter userAdapter, BookListTheme bookListTheme) {
        this.adapter = userAdapter;
        this.theme = bookListTheme;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, PatchProxy reports isSupported and the body is
        // skipped. onClickEventExit still runs on that path, so every enter has its exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 265, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent(this.adapter.mContext, BookListDetailsActivity.class);
        // BookListDetailsActivity has to read the id under this same "book_id" key.
        intent.putExtra("book_id", this.theme.book_id);
        this.adapter.mContext.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
