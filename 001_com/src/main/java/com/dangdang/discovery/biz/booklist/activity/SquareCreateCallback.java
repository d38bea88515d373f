/*
 * Handles the reply to BookListSquareActivity's createRequest. It re-enables publishButton first.
 * It then opens CreateBookListActivity when checkResponse passes, or shows the request's error
 * message as a toast when it fails.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SquareCreateCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareActivity activity;

    SquareCreateCallback(BookListSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26180, new Class[0], void.class).isSupported) {
            return;
        }
        // The button is enabled before the result is checked, so it works again after either
        // outcome.
        this.activity.publishButton.setEnabled(true);
        if (this.activity.createRequest.checkResponse()) {
            Intent intent = new Intent(this.activity, CreateBookListActivity.class);
            this.activity.startActivity(intent);
        } else {
            this.activity.showToast(this.activity.createRequest.getErrorMsg());
        }
    }

}
