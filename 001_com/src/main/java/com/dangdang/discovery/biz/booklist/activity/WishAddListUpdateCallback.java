/*
 * Handles the reply to a collect request made from BookListOtherListActivity for the list named by
 * bookId. On success it finds the matching adapter item and posts a CollectBookList event with
 * is_wish 1 and that item's wish_num plus one. The item's own wish_num is not changed here. On
 * failure it shows the server's error message as a toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.Iterator;

public final class WishAddListUpdateCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddWishRequest response;
    /**
     * book_id of the list that was collected, used to find its row in the adapter data.
     */
    final String bookId;
    final BookListOtherListActivity activity;

    WishAddListUpdateCallback(BookListOtherListActivity activity, AddWishRequest addWishRequest, String str) {
        this.activity = activity;
        this.response = addWishRequest;
        this.bookId = str;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30379, new Class[0], Void.TYPE).isSupported) {
            if (this.response.getErrorCode() == 0) {
                // Linear scan in adapter order; items with a null theme are skipped, and the
                // return ends the scan at the first match.
                Iterator<SquareModel> it = this.activity.adapter.getData().iterator();
                while (true) {
                    if (it.hasNext()) {
                        SquareModel next = it.next();
                        if (next.theme != null && next.theme.book_id.equals(this.bookId)) {
                            // Example: a row with wish_num "3" yields collectCount 4; text that is
                            // not a number makes Integer.valueOf throw.
                            int intValue = Integer.valueOf(next.theme.wish_num).intValue() + 1;
                            CollectBookList collectBookList = new CollectBookList();
                            collectBookList.bookId = next.theme.book_id;
                            collectBookList.is_wish = 1;
                            collectBookList.collectCount = intValue;
                            EventBus.getDefault().post(collectBookList);
                            return;
                        }
                    } else {
                        // With no matching row, the loop ends without posting any event.
                        break;
                    }
                }
            } else {
                ToastManager.getInstance(this.activity.getApplicationContext()).show(this.response.getErrorMsg());
            }
        }
    }
}
