/*
 * Callback for the feedback request of QuestionActivity. Unless the activity is finishing, it
 * calls access$15300 on the activity and then posts a QuestionFeedbackRunnable. That runnable
 * reads the activity's feedbackRequest and this callback's QuestionInfo.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.QuestionInfoList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionFeedbackCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;
    final QuestionInfoList.QuestionInfo info;

    QuestionFeedbackCallback(QuestionActivity activity, QuestionInfoList.QuestionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6128, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            QuestionActivity.access$15300(this.activity);
            this.activity.handler.post(new QuestionFeedbackRunnable(this));
        }
    }
}
