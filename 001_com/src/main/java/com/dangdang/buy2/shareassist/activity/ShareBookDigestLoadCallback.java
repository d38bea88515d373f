/*
 * Completes the book-digest request for the activity. On a passing response, the parsed digest
 * info is stored and the cover load starts. Otherwise, the request's error message is kept on the
 * activity as failMessage and shown as a toast.
 */
package com.dangdang.buy2.shareassist.activity;

import com.dangdang.buy2.shareassist.request.ShareBookDigestRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书摘分享图request回调
 */
public final class ShareBookDigestLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ShareBookDigestActivity activity;
    final ShareBookDigestRequest digestRequest;

    ShareBookDigestLoadCallback(ShareBookDigestActivity activity, ShareBookDigestRequest digestRequest) {
        this.activity = activity;
        this.digestRequest = digestRequest;
    }

    @Override
    public final void callBack() {
        //结果回调
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets neither the digest nor the toast.
        if (activity.isFinishing()) {
            return;
        }

        if (digestRequest.checkResponse()) {
            // This is null when the response carried no usable data object, because the request
            // creates the info only after that check.
            activity.digest = digestRequest.getDigestInfo();
            activity.loadCover();
        } else {
            activity.failMessage = digestRequest.getErrorMsg();
            ToastManager.show(activity.failMessage);
        }
    }
}
