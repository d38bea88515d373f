/*
 * Callback for the question request of QuestionActivity. Unless the activity is finishing, it
 * posts a QuestionResultRunnable to the activity's handler, where the response is read and
 * applied.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;

    QuestionResultCallback(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6126, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.handler.post(new QuestionResultRunnable(this));
        }
    }
}
