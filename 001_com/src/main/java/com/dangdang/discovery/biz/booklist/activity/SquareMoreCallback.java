/*
 * Handles the reply to BookListSquareMoreActivity's bookListRequest. When checkResponse passes it
 * opens CreateBookListActivity. Otherwise it shows the request's error message through the
 * activity's showToast.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SquareMoreCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListSquareMoreActivity activity;

    SquareMoreCallback(BookListSquareMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26195, new Class[0], void.class).isSupported) {
            return;
        }
        // Unlike SquareCreateCallback, no button is re-enabled here. The outcome only chooses
        // between opening the create screen and showing an error.
        if (this.activity.bookListRequest.checkResponse()) {
            Intent intent = new Intent(this.activity, CreateBookListActivity.class);
            this.activity.startActivity(intent);
        } else {
            this.activity.showToast(this.activity.bookListRequest.getErrorMsg());
        }
    }

}
