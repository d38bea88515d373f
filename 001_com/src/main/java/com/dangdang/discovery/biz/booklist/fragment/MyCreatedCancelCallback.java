/*
 * Handles the reply to an uncollect request made from the created-book-list fragment. If the reply
 * fails, it shows a fixed toast. If it succeeds, it finds the theme with the same book_id among
 * the adapter's items and posts a CollectBookList event on the default EventBus with is_wish 0 and
 * the count lowered by one, so subscribers can refresh their views.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class MyCreatedCancelCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCreateBookListFragment fragment;
    final CancelWishRequest response;
    final String bookId;

    MyCreatedCancelCallback(
            MyCreateBookListFragment fragment, CancelWishRequest response, String bookId) {
        this.fragment = fragment;
        this.response = response;
        this.bookId = bookId;
    }

    @Override
    public final void callBack() {
        // When the proxy reports the call as supported, the method returns at once and does none
        // of its own work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26398, new Class[0], void.class).isSupported) {
            return;
        }
        // Any nonzero error code counts as failure, and no event is posted.
        if (response.getErrorCode() != 0) {
            ToastManager.getInstance(fragment.context).showText("取消收藏失败");
            return;
        }
        for (SquareModel squareModel : fragment.adapter.h_()) {
            BookListTheme bookListTheme = squareModel.theme;
            if (bookListTheme != null && bookListTheme.book_id.equals(bookId)) {
                // wish_num is text: "3" gives 3, so the event carries 2. A non-numeric value makes
                // Integer.valueOf throw NumberFormatException.
                int collectCount = Integer.valueOf(bookListTheme.wish_num);
                CollectBookList collectBookList = new CollectBookList();
                collectBookList.bookId = bookListTheme.book_id;
                collectBookList.is_wish = 0;
                collectBookList.collectCount = collectCount - 1;
                EventBus.getDefault().post(collectBookList);
                // Only the first match is reported. If no theme matches, nothing is posted.
                break;
            }
        }
    }
}
