/*
 * Runs when the wrapped request completes. A passing check logs an event and opens the community
 * write-book list, while a failing one shows the request's error message as a toast. The same
 * request object is both what is checked and where the message comes from.
 */
package com.dangdang.adapter;

import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import com.dangdang.core.controller.UrlDispatcher;

public final class WriteBookListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommunityUserAdapter adapter;
    /**
     * Request whose checkResponse and getErrorMsg are read only inside callBack.
     */
    final BlackListCheckRequest response;

    WriteBookListCallback(CommunityUserAdapter communityUserAdapter, BlackListCheckRequest blackListCheckRequest) {
        this.adapter = communityUserAdapter;
        this.response = blackListCheckRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 292, new Class[0], Void.TYPE).isSupported) {
            // The event is logged before navigating, and the return keeps the error toast from
            // also showing on success.
            if (this.response.checkResponse()) {
                AppLogger.logEvent(this.adapter.mContext, 1892, 6594, "", "", 0, "");
                UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "communitywritebooklist://").start();
                return;
            }
            ToastManager.getInstance(this.adapter.mContext).showToast(this.response.getErrorMsg());
        }
    }
}
