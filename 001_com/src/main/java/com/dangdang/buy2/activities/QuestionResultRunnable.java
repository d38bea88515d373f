/*
 * Reads the questionRequest of QuestionActivity on the handler thread. When a request exists and
 * checkResponseAndShowMsg passes, it stores getResult as questionInfoList and passes that list to
 * access$13400.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionResultRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionResultCallback parent;

    QuestionResultRunnable(QuestionResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        // A missing or failed request leaves questionInfoList unchanged and skips access$13400.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6127, new Class[0], Void.TYPE).isSupported && this.parent.activity.questionRequest != null && this.parent.activity.questionRequest.checkResponseAndShowMsg(this.parent.activity)) {
            this.parent.activity.questionInfoList = this.parent.activity.questionRequest.getResult();
            QuestionActivity.access$13400(this.parent.activity, this.parent.activity.questionInfoList);
        }
    }
}
