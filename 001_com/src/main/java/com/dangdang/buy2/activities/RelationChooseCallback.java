package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * Callback of QuestionActivity's request that links the conversation to the chosen order: the
 * response is checked and a failure shows its message. Nothing happens while the activity is
 * finishing.
 */
final class RelationChooseCallback implements ApiRequest.RequestCallback2 {
    final QuestionActivity activity;

    RelationChooseCallback(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (!activity.isFinishing() && activity.relationRequest != null) {
            activity.relationRequest.checkResponseAndShowMsg(activity);
        }
    }
}
