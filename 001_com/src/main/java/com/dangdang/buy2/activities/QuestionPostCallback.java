/*
 * Request callback for the question screen. Unless the activity is finishing or a patch takes the
 * call, it posts a QuestionPageLoader built on this callback to the activity's handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionPostCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;

    QuestionPostCallback(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4980, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.handler.post(new QuestionPageLoader(this));
        }
    }
}
