/*
 * Processes the question list response on the activity's handler. It first re-enables canLoadMore.
 * When the request exists and passes checkResponseAndShowMsg, it advances pageIndex and passes
 * getProblemList to handleQuestions.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.ProblemBriefInfoList;
import com.meituan.robust.PatchProxy;

public final class QuestionLoadTask implements java.lang.Runnable {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final MyQuestionCallback owner;

    QuestionLoadTask(MyQuestionCallback paramMyQuestionCallback) {
        this.owner = paramMyQuestionCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 3927, new Class[0], Void.TYPE).isSupported) {
            // This is set before the null and response checks, so loading is allowed again even
            // when the request is missing or has failed.
            this.owner.activity.canLoadMore = true;
            if (this.owner.activity.request == null) {
                return;
            }

            if (this.owner.activity.request.checkResponseAndShowMsg(this.owner.activity)) {
                // pageIndex advances only on success; a failed response leaves it unchanged.
                this.owner.activity.pageIndex += 1;
                ProblemBriefInfoList localProblemBriefInfoList = this.owner.activity.request.getProblemList();
                this.owner.activity.handleQuestions(localProblemBriefInfoList);
            }
        }
    }
}
