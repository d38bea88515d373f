package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * Callback of QuestionActivity's feedback-type request: once the response passes, the type's tips
 * become the screen's tipInfo and are shown. Nothing happens while the activity is finishing.
 */
final class QuestionTipCallback implements ApiRequest.RequestCallback2 {
    final QuestionActivity activity;

    QuestionTipCallback(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (!activity.isFinishing() && activity.feedbackDetailRequest != null
                && activity.feedbackDetailRequest.checkResponseAndShowMsg(activity)) {
            activity.tipInfo = activity.feedbackDetailRequest.getTipInfo();
            activity.showTipInfo(activity.tipInfo);
        }
    }
}
