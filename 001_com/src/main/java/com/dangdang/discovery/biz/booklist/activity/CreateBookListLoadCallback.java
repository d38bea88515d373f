package com.dangdang.discovery.biz.booklist.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dangdang.request.ApiRequest.RequestCallback2;

/**
 * Handles the reply to typeRequest. A null or empty bookTypes list is ignored, so showTypeWindowFor only ever
 * receives a non-empty list.
 */
public final class CreateBookListLoadCallback implements RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateBookListActivity activity;

    CreateBookListLoadCallback(CreateBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26223, new Class[0], void.class).isSupported) {
            return;
        }
        if (activity.typeRequest.bookTypes != null && activity.typeRequest.bookTypes.size() > 0) {
            CreateBookListActivity.showTypeWindowFor(this.activity, this.activity.typeRequest.bookTypes);
        }
    }

}
