/*
 * Turns a long press on a square book-list item into the delete confirmation. It passes the
 * adapter, the theme's book_id and the row position to
 * BookListSquareAdapter.showDeleteBookListDialog. The network-monitoring long-click enter and exit
 * calls wrap both the patched and the normal path.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.business.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SquareBookLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListTheme theme;
    final int position;
    final BookListSquareAdapter adapter;

    SquareBookLongClickListener(BookListSquareAdapter adapter, BookListTheme theme, int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // The proxy is asked for a boolean, because a long-click handler must report whether it
        // consumed the press.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30580, new Class[]{View.class}, boolean.class);
        if (result.isSupported) {
            // On the patched path the patch's boxed Boolean becomes the returned handled flag.
            boolean handled = (Boolean) result.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return handled;
        }
        BookListSquareAdapter.showDeleteBookListDialog(adapter, theme.book_id, position);
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning false tells Android the long press was not consumed.
        return false;
    }
}
