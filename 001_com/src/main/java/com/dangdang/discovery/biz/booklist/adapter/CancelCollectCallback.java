/*
 * Handles the server reply to a cancel-favorite request on a book-list theme. When the adapter's
 * themeRequest passes its response check, it posts a CollectBookList event on the default EventBus
 * with the theme's book_id, is_wish cleared and the favorite count lowered by one, then shows a
 * success toast.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class CancelCollectCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareAdapter adapter;
    final BookListTheme theme;

    CancelCollectCallback(BookListSquareAdapter adapter, BookListTheme theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public final void callBack() {
        // When the patch proxy reports the call as supported, the patch has handled it and the
        // normal body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30578, new Class[0], void.class).isSupported) {
            return;
        }
        // A failed check posts no event and shows no toast, so listeners keep the old count.
        if (adapter.themeRequest.checkResponse()) {
            //收藏册数减一
            int wishCount = Integer.valueOf(theme.wish_num);
            CollectBookList collectEvent = new CollectBookList();
            collectEvent.bookId = theme.book_id;
            collectEvent.is_wish = 0;
            // The new count comes from the theme's own wish_num, not from the reply. For example,
            // wish_num 5 posts a count of 4.
            collectEvent.collectCount = wishCount - 1;
            EventBus.getDefault().post(collectEvent);
            ToastManager.getInstance(adapter.context).showToast("取消收藏书单成功");
        }
    }
}
