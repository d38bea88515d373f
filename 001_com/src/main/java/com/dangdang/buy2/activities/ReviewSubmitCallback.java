/*
 * Runs when the reply upload started by ReviewSubmitClickListener finishes. If the response check
 * passes, it posts ClearReplyInputRunnable to the main looper to empty the input. It then shows
 * the request's error message as a toast whether or not the check passed.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewSubmitCallback implements ApiRequest2.RequestCallback {
    ReviewSubmitCallback(ReviewSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3169, new Class[0], Void.TYPE).isSupported)
            return;

        // The input is cleared through a Handler on the main looper, because the EditText must be
        // changed on the UI thread and this callback's thread is not fixed here.
        if (this.parent.activity.replyRequest.checkResponse()) {
            (new Handler(this.parent.activity.getMainLooper())).post(new ClearReplyInputRunnable(this));
        }

        ToastManager.getInstance(this.parent.activity.mContext).showToast(this.parent.activity.replyRequest.getErrorMsg());
    }

    final ReviewSubmitClickListener parent;
    public static ChangeQuickRedirect patchRedirect;
}
