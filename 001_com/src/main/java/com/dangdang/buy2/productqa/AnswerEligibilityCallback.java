/*
 * Handles the reply to the right-to-answer check started from ProductQADetailActivity. It makes
 * the bottom answer button usable again, then either opens ProductAnswerActivity for this question
 * with request code 5000, or shows a toast. The toast is a fixed message when the response check
 * fails and the server's message when the user may not answer.
 */
package com.dangdang.buy2.productqa;

import android.content.Intent;

import com.dangdang.buy2.productqa.question.RightToAnswerRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnswerEligibilityCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RightToAnswerRequest request;
    /**
     * Sent to ProductAnswerActivity as the question_id extra.
     */
    final String keyword;
    final ProductQADetailActivity activity;

    AnswerEligibilityCallback(ProductQADetailActivity productQADetailActivity, RightToAnswerRequest rightToAnswerRequest, String str) {
        activity = productQADetailActivity;
        request = rightToAnswerRequest;
        keyword = str;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18219, new Class[0], Void.TYPE).isSupported || !activity.isActivityAlive()) {
            return;
        }
        // Runs on every reply that reaches a live page, whatever the result, so the button works
        // again afterwards.
        activity.bottomAnswerLayout.setEnabled(true);
        if (!request.checkResponse()) {
            ToastManager.getInstance(activity.activityRef.get()).showText("近期购买过的用户才能回答哦～");
        } else if (request.isAnswerable()) {
            DebugLog.logEventDetailed(activity, activity.getPageID(), 8904, "", null, 0, "");
            Intent intent = new Intent(activity.activityRef.get(), ProductAnswerActivity.class);
            intent.putExtra("question_id", keyword);
            intent.putExtra("pid", activity.pid);
            // Android delivers the answer page's result to the activity's onActivityResult under
            // request code 5000.
            activity.startActivityForResult(intent, 5000);
        } else {
            ToastManager.getInstance(activity.activityRef.get()).showText(request.getMessage());
        }
    }
}
