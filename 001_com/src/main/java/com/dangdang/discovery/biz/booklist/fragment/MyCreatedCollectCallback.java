/*
 * Handles the reply to a collect request made from the created-book-list fragment. If the reply
 * fails, it shows the server's error message as a toast. If it succeeds, it finds the theme with
 * the same book_id among the adapter's items and posts a CollectBookList event on the default
 * EventBus with is_wish 1 and the count raised by one, so subscribers can refresh their views.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class MyCreatedCollectCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCreateBookListFragment fragment;
    final AddWishRequest response;
    final String bookId;

    MyCreatedCollectCallback(MyCreateBookListFragment fragment, AddWishRequest response, String bookId) {
        this.fragment = fragment;
        this.response = response;
        this.bookId = bookId;
    }

    @Override
    public final void callBack() {
        // When the proxy reports the call as supported, the method returns at once and does none
        // of its own work.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26397, new Class[0], void.class).isSupported) {
            return;
        }
        // Any nonzero error code counts as failure, and no event is posted.
        if (response.getErrorCode() != 0) {
            ToastManager.getInstance(fragment.context).showText(response.getErrorMsg());
            return;
        }
        for (SquareModel squareModel : fragment.adapter.h_()) {
            BookListTheme bookListTheme = squareModel.theme;
            if (bookListTheme != null && bookListTheme.book_id.equals(bookId)) {
                // wish_num is text: "9" gives 9, so the event carries 10. A non-numeric value
                // makes Integer.valueOf throw NumberFormatException.
                int collectCount = Integer.valueOf(bookListTheme.wish_num);
                CollectBookList collectBookList = new CollectBookList();
                collectBookList.bookId = bookListTheme.book_id;
                collectBookList.is_wish = 1;
                collectBookList.collectCount = collectCount + 1;
                EventBus.getDefault().post(collectBookList);
                // Only the first match is reported. If no theme matches, nothing is posted.
                break;
            }
        }

    }
}
