/*
 * Handles the action on the empty bookshelf view by opening the bookshelf search route and logging
 * the event.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.widget.lottie.ActionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架空的时候的点击事件
 *
 */
public final class BookShelfEmptyActionListener implements ActionCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfMainActivity activity;

    BookShelfEmptyActionListener(BookShelfMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(this.activity.mContext, "bookshelfsearch://").setRequestCode(100).start();
        // The log uses the activity's page ID and the extra tag type=empty, and is written after
        // the route has been started.
        DebugLog.logEvent(this.activity.mContext, this.activity.getPageID(), 7250, "type=empty");
    }
}
