/*
 * Callback for sending one question. When the request completes and the activity is still open, it
 * hides the tip info at once and posts a QuestionSendRunnable to the handler to process the
 * result.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.QuestionInfoList;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionSendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;
    /**
     * This is the question the send belongs to; the runnable writes the request's error code into
     * its isSucess field.
     */
    final QuestionInfoList.QuestionInfo info;

    QuestionSendCallback(QuestionActivity activity, QuestionInfoList.QuestionInfo questionInfo) {
        this.activity = activity;
        this.info = questionInfo;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4974, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.hideTipInfo();
            this.activity.handler.post(new QuestionSendRunnable(this));
        }
    }
}
