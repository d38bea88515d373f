/*
 * When the book image request's response check passes, stores its bookImage model on
 * OrderDetailNewlyActivity and then shows the share-book button. A failed check leaves both the
 * previous model and the button untouched.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BookImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewlyResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailNewlyActivity activity;
    final BookImageRequest response;

    NewlyResponseCallback(OrderDetailNewlyActivity activity, BookImageRequest responseWrapper) {
        this.activity = activity;
        this.response = responseWrapper;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5689, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            // The model is assigned first so that it is already on the activity when
            // showShareBookButton runs.
            this.activity.bookImageModel = this.response.bookImage;
            OrderDetailNewlyActivity.showShareBookButton(this.activity);
        }
    }
}
