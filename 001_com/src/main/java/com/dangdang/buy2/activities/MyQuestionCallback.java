/*
 * Request callback for the question list that posts a QuestionLoadTask onto the activity's
 * handler, so the response is processed on that handler's thread instead of inside callBack.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.PatchProxy;

public final class MyQuestionCallback implements RequestCallback2 {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyQuestionActivity activity;

    MyQuestionCallback(MyQuestionActivity paramMyQuestionActivity) {
        this.activity = paramMyQuestionActivity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.handler.post(new QuestionLoadTask(this));
    }
}
