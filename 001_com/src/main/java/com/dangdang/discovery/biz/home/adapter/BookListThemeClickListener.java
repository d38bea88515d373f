/*
 * Forwards a book-list theme tap to the owning DiscoveryMainAdapter's bookListListener, and logs
 * an event carrying the theme's book_id just before. When no listener is set, the tap is ignored.
 * A Robust patch that supports this method replaces the whole body.
 */
package com.dangdang.discovery.biz.home.adapter;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListThemeClickListener implements MainBookListAdapter.ThemeClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final DiscoveryMainAdapter owner;

    BookListThemeClickListener(DiscoveryMainAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onThemeClick(BookListTheme theme) {
        if (PatchProxy.proxy(new Object[]{theme}, this, patchRedirect, false, 26626, new Class[]{BookListTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both the log and the forward sit inside this check, so taps made while no listener is
        // set are not logged either.
        if (owner.bookListListener != null) {
            DebugLog.logEventDetailed(owner.mContext, 1770, 6897, "", "", 0, "book_id=" + theme.book_id);
            owner.bookListListener.onThemeClick(theme);
        }
    }
}
