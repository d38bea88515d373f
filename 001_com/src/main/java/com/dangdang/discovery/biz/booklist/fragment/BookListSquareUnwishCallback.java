/*
 * Handles the reply to a request that removes a book from the wish list on the book list square.
 * On success it finds the first square entry whose theme has the given book id and posts a
 * CollectBookList event on the default EventBus with is_wish 0 and a count one lower. On failure
 * it shows a fixed toast. The adapter's data is only read here, so any change to the list depends
 * on whoever receives that event.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.business.model.SquareModel;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

public final class BookListSquareUnwishCallback implements RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final String bookId;
    final BookListSquareFragment fragment;
    final CancelWishRequest request;

    BookListSquareUnwishCallback(BookListSquareFragment bookListSquareFragment, CancelWishRequest request, String str) {
        this.fragment = bookListSquareFragment;
        this.request = request;
        this.bookId = str;
    }

    @Override
    public final void callBack() {
        // Returns before any other work when the Robust patch proxy reports the call as supported.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.getErrorCode() == 0) {
            Iterator<SquareModel> it = fragment.adapter.getData().iterator();
            while (it.hasNext()) {
                BookListTheme bookListTheme = it.next().theme;
                if (bookListTheme != null && bookListTheme.book_id.equals(bookId)) {
                    // The new count is worked out from the value already in the list, not taken
                    // from the reply: a wish_num of 5 posts a collectCount of 4.
                    int intValue = Integer.valueOf(bookListTheme.wish_num).intValue() - 1;
                    CollectBookList collectBookList = new CollectBookList();
                    collectBookList.bookId = bookListTheme.book_id;
                    collectBookList.is_wish = 0;
                    collectBookList.collectCount = intValue;
                    EventBus.getDefault().post(collectBookList);
                    // Only the first matching entry is reported; if no entry matches, nothing is
                    // posted and no toast appears.
                    return;
                }
            }
            return;
        }
        ToastManager.getInstance(fragment.getActivity()).showText("取消收藏失败");
    }
}
