/*
 * Completes an answer submit for ProductAnswerActivity. On a checked, submitted response it marks
 * the activity for refresh and leaves the screen, then shows the request's message as a toast, as
 * long as the activity is still alive.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.RecoveryQuestionRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnswerSubmitCallback implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;
    final ProductAnswerActivity activity;
    final RecoveryQuestionRequest request;

    AnswerSubmitCallback(final ProductAnswerActivity activity, final RecoveryQuestionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], (Object)this, AnswerSubmitCallback.patchRedirect, false, 18159, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is changed or shown once the activity is gone.
        if (this.activity.isActivityAlive()) {
            if (this.request.checkResponse() && this.request.isSubmitted()) {
                // The flag is set before onBackPressed so it is already true while the activity is
                // closing.
                this.activity.refresh = true;
                this.activity.onBackPressed();
            }
            // The request's message is shown whether or not the submit succeeded
            ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
        }
    }
}
