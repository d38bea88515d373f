/*
 * Callback for the sale book list request. When the activity's bookListRequest passes its response
 * check, it hands the request's saleBookList to the adapter and then notifies the activity through
 * onSaleBooksLoaded. A failed check does nothing and leaves the adapter's data as it was.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SaleBookListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SaleBookListActivity activity;

    SaleBookListCallback(SaleBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5157, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.bookListRequest.checkResponse()) {
            this.activity.adapter.setData(this.activity.bookListRequest.saleBookList);
            SaleBookListActivity.onSaleBooksLoaded(this.activity);
        }
    }
}
