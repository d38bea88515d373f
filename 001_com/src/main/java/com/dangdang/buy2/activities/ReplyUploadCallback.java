/*
 * Callback for the reply upload started by ReplySubmitClickListener. It reads the result from the
 * activity's helperRequest, posts a clear of the input on success, and toasts the request's
 * message on either outcome.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyUploadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ReplySubmitClickListener owner;

    ReplyUploadCallback(ReplySubmitClickListener replySubmitClickListener) {
        this.owner = replySubmitClickListener;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2044, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clear the input on success; the server message is shown either way.
        if (this.owner.reviewInfo.helperRequest.checkResponse()) {
            // Posting to the main looper runs the text change on the UI thread, whatever thread
            // calls callBack.
            new Handler(this.owner.reviewInfo.getMainLooper()).post(new ClearReplyTextRunnable(this));
        }
        ToastManager.getInstance(this.owner.reviewInfo.mContext).showText(this.owner.reviewInfo.helperRequest.getErrorMsg());
    }
}
