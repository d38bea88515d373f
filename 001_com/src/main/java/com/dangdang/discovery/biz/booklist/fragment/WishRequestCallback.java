/*
 * Handles the reply to an add-wish request made from a MyCollectedBookListFragment. On success it
 * finds the first adapter item whose theme has the requested book id and posts a CollectBookList
 * event on the default EventBus, with is_wish 1 and the cached wish count raised by one. The
 * adapter is read but not changed, so the event is the only effect of a success. On failure it
 * shows the request's error message as a toast through the fragment's mContext.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

public final class WishRequestCallback implements RequestCallback {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    final MyCollectedBookListFragment fragment;
    final AddWishRequest request;
    final String bookId;

    WishRequestCallback(MyCollectedBookListFragment fragment, AddWishRequest request, String bookId) {
        this.fragment = fragment;
        this.request = request;
        this.bookId = bookId;
    }

    @Override
    public final void callBack() {
        // If the proxy reports isSupported, the body is skipped and no event or toast happens.
        if (!PatchProxy.proxy(new Object[0],this,quickRedirect,false,30643,new Class[0], Void.TYPE ).isSupported) {
            if (this.request.getErrorCode() == 0) {
                // The scan ends at the first theme with a matching id. Items without a theme are
                // passed over, and if nothing matches the callback returns with no feedback.
                for (Iterator iterator = this.fragment.adapter.getData().iterator(); iterator.hasNext();) {
                    SquareModel model = (SquareModel) iterator.next();
                    if (model.theme != null) {
                        BookListTheme bookListTheme = model.theme;
                        if (bookListTheme.book_id.equals(this.bookId)) {
                            CollectBookList event = new CollectBookList();
                            event.bookId = bookListTheme.book_id;
                            event.is_wish = 1;
                            // wish_num must parse as a decimal integer; a cached "20" is posted as
                            // 21.
                            event.collectCount = Integer.valueOf(bookListTheme.wish_num).intValue() + 1;
                            EventBus.getDefault().post(event);
                            return;
                        }
                    }
                }
                return;
            }
            // Shows the server's error text from the request rather than a fixed message.
            ToastManager.getInstance(this.fragment.mContext).showToast(this.request.getErrorMsg());
        }
    }
}
