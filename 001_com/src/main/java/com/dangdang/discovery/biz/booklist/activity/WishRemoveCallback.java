/*
 * Handles the reply to removing a collected book list from BookListDetailsActivity. On success it
 * lowers theme.wish_num by one, writes 收藏 plus the new count to collectView and clears its
 * selection. It then posts a CollectBookList event with is_wish 0 and the new count. On failure it
 * shows a fixed toast, not the server's message.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class WishRemoveCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;
    /**
     * Holds the CancelWishRequest itself; only its error code is read, and its message is not
     * shown.
     */
    final CancelWishRequest response;

    WishRemoveCallback(BookListDetailsActivity activity, CancelWishRequest cancelWishRequest) {
        this.activity = activity;
        this.response = cancelWishRequest;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30357, new Class[0], Void.TYPE).isSupported) {
            if (this.response.getErrorCode() == 0) {
                BookListTheme bookListTheme = this.activity.theme;
                // wish_num is text: "5" parses to 5, becomes 4 and is stored back as "4".
                // Non-numeric text makes Integer.valueOf throw NumberFormatException.
                int intValue = Integer.valueOf(this.activity.theme.wish_num).intValue() - 1;
                bookListTheme.wish_num = String.valueOf(intValue);
                this.activity.collectView.setText("收藏" + this.activity.theme.wish_num);
                this.activity.collectView.setSelected(false);
                CollectBookList collectBookList = new CollectBookList();
                collectBookList.bookId = this.activity.theme.book_id;
                collectBookList.is_wish = 0;
                // The event carries the same decremented number just written to the theme, with
                // is_wish 0 marking the removal.
                collectBookList.collectCount = intValue;
                EventBus.getDefault().post(collectBookList);
            } else {
                ToastManager.getInstance(this.activity.getApplicationContext()).show("取消收藏失败");
            }
        }
    }
}
