/*
 * Forwards a book-list theme click to the discovery adapter's bookListListener, first logging an
 * event whose extra text is the theme's book id, such as "book_id=123". When that listener is
 * null, nothing is logged and the click is dropped.
 */
package com.dangdang.discovery.biz.home.adapter;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * BookListTheme点击
 */
public final class BookListThemeClickBridge implements MainBookListAdapter.OnThemeClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DiscoveryMainAdapter discoveryAdapter;

    BookListThemeClickBridge(DiscoveryMainAdapter adapter) {
        discoveryAdapter = adapter;
    }

    @Override
    public final void onThemeClick(BookListTheme theme) {
        // When an installed Robust patch handles this call, isSupported is true and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{theme}, this, patchRedirect, false, 31086, new Class[]{BookListTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        if (discoveryAdapter.bookListListener != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("book_id=").append(theme.book_id);
            AppLogger.logEvent(discoveryAdapter.mContext, 1770, 6897,
                    "", "", 0, builder.toString());
            discoveryAdapter.bookListListener.onThemeClick(theme);
        }
    }
}
