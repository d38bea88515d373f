/*
 * Forwards completion of an ApiRequest on the share page to ShareActivity.clearNeedShareCode,
 * passing the activity this callback was built with.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载完毕后的回调
 */
public final class ShareLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**activity**/
    final ShareActivity activity;

    ShareLoadCallback(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as supported, clearNeedShareCode is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5406, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // All handling of the loaded response is delegated to clearNeedShareCode.
            ShareActivity.clearNeedShareCode(this.activity);
        }
    }
}
