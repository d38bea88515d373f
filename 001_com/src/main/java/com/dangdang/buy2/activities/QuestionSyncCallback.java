/*
 * Callback for the sync request of QuestionActivity. Unless the activity is finishing, it posts a
 * QuestionSyncRunnable to the activity's handler, which checks the request's error code there.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionSyncCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;

    QuestionSyncCallback(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6130, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.handler.post(new QuestionSyncRunnable(this));
        }
    }
}
