/*
 * Handles the reply to collecting a book list from BookListDetailsActivity. On success it raises
 * theme.wish_num by one, writes 收藏 plus the new count to collectView and marks the view selected.
 * It then posts a CollectBookList event for EventBus subscribers with is_wish 1 and the new count.
 * On failure it shows the server's error message as a toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class WishAddCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;
    /**
     * Despite its name, this holds the AddWishRequest itself, whose error code and message are
     * read after completion.
     */
    final AddWishRequest response;

    WishAddCallback(BookListDetailsActivity activity, AddWishRequest addWishRequest) {
        this.activity = activity;
        this.response = addWishRequest;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30356, new Class[0], Void.TYPE).isSupported) {
            if (this.response.getErrorCode() == 0) {
                BookListTheme bookListTheme = this.activity.theme;
                // wish_num is kept as text: "7" parses to 7, becomes 8 and is stored back as "8".
                // Non-numeric text makes Integer.valueOf throw NumberFormatException.
                int intValue = Integer.valueOf(this.activity.theme.wish_num).intValue() + 1;
                bookListTheme.wish_num = String.valueOf(intValue);
                this.activity.collectView.setText("收藏" + this.activity.theme.wish_num);
                this.activity.collectView.setSelected(true);
                CollectBookList collectBookList = new CollectBookList();
                collectBookList.bookId = this.activity.theme.book_id;
                collectBookList.is_wish = 1;
                // The event carries the same incremented number just written to the theme.
                collectBookList.collectCount = intValue;
                EventBus.getDefault().post(collectBookList);
            } else {
                ToastManager.getInstance(this.activity.getApplicationContext()).show(this.response.getErrorMsg());
            }
        }
    }
}
