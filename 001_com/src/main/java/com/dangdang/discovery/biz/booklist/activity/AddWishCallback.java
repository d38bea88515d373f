/*
 * Handles the reply to an add-to-wish request for one row of ProductBookListActivity's adapter. On
 * success it raises that row's wish count by one, marks it wished and redraws only that row. On
 * failure it shows the server's error message as a toast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddWishCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;
    final AddWishRequest request;
    /**
     * Adapter index of the row the request was made for. It is read again when the reply arrives,
     * so it must still point at the same BookListTheme then.
     */
    final int position;

    AddWishCallback(ProductBookListActivity productBookListActivity, AddWishRequest addWishRequest, int i) {
        this.activity = productBookListActivity;
        this.request = addWishRequest;
        this.position = i;
    }

    @Override
    public void callBack() {
        // When an installed patch handles this method, PatchProxy reports it as supported and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.getErrorCode() == 0) {
			// wish_num is kept as a string, so it is parsed, incremented and written back, e.g.
			// "12" becomes "13". A non-numeric value makes Integer.valueOf throw
			// NumberFormatException.
			int intValue = Integer.valueOf(((BookListTheme) this.activity.adapter.getItems().get(this.position)).wish_num).intValue();
            ((BookListTheme) this.activity.adapter.getItems().get(this.position)).wish_num = String.valueOf(intValue + 1);
            ((BookListTheme) this.activity.adapter.getItems().get(this.position)).is_wish = 1;
            // A range of length 1 rebinds just this row rather than the whole list.
            this.activity.adapter.notifyItemRangeChanged(this.position, 1);
            return;
        }
        ToastManager.getInstance(this.activity.getApplicationContext()).showText(this.request.getErrorMsg());
    }
}
