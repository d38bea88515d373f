/*
 * Handles the activity's feedbackRequest on the handler thread. If there is no request or its
 * check fails, one queued question is taken from pendingQuestions and passed to access$11200. On
 * success it records the returned feedback id and flushes the queue with that id. It also adds the
 * first-content answer once, and calls access$12100 when both feedbackId and sourceContent are
 * set. Finally it stores the error code on the callback's QuestionInfo.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.model.FeedbackInfo;
import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionFeedbackRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionFeedbackCallback parent;

    QuestionFeedbackRunnable(QuestionFeedbackCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6129, new Class[0], Void.TYPE).isSupported) {
            // After a missing or failed request, only one queued question is taken. An empty queue
            // yields null, and then nothing is sent.
            if (this.parent.activity.feedbackRequest == null || !this.parent.activity.feedbackRequest.checkResponseAndShowMsg(this.parent.activity)) {
                QuestionInfoList.QuestionInfo questionInfo = (QuestionInfoList.QuestionInfo) this.parent.activity.pendingQuestions.poll();
                if (questionInfo != null) {
                    QuestionActivity.access$11200(this.parent.activity, questionInfo);
                }
                return;
            }
            int code = this.parent.activity.feedbackRequest.getErrorCode();
            FeedbackInfo feedbackInfo = this.parent.activity.feedbackRequest.getFeedbackInfo();
            String fb_id = feedbackInfo.last_user_feedback_id;
            String time = feedbackInfo.time;
            // send the questions queued before the feedback id was known
            if (!TextUtils.isEmpty(fb_id)) {
                this.parent.activity.feedbackId = fb_id;
                // Every queued question is stamped with the new feedbackId before access$11200
                // receives it.
                while (!this.parent.activity.pendingQuestions.isEmpty()) {
                    QuestionInfoList.QuestionInfo tmpInfo = (QuestionInfoList.QuestionInfo) this.parent.activity.pendingQuestions.poll();
                    tmpInfo.fb_id = this.parent.activity.feedbackId;
                    if (tmpInfo != null) {
                        QuestionActivity.access$11200(this.parent.activity, tmpInfo);
                    }
                }
            }
            // The answer built from first_content is added only while firstLoad is true. firstLoad
            // is then set to false so later results skip this step.
            synchronized (this.parent.activity.firstLoad) {
                if (this.parent.activity.firstLoad.booleanValue() && !TextUtils.isEmpty(this.parent.activity.questionInfoList.first_content)) {
                    QuestionInfoList.QuestionInfo ansInfo = new QuestionInfoList.QuestionInfo();
                    ansInfo.content = this.parent.activity.questionInfoList.first_content;
                    // The added entry gets role_type "2", content_type "1" and the time from the
                    // feedback response.
                    ansInfo.role_type = "2";
                    ansInfo.content_type = "1";
                    ansInfo.time = time;
                    this.parent.activity.questionAdapter.add(ansInfo);
                    this.parent.activity.firstLoad = Boolean.valueOf(false);
                }
            }
            if (!TextUtils.isEmpty(this.parent.activity.feedbackId) && !TextUtils.isEmpty(this.parent.activity.sourceContent)) {
                QuestionActivity.access$12100(this.parent.activity, this.parent.activity.feedbackId, this.parent.activity.sourceContent);
            }
            // isSucess holds the error code as text, for example "0" for code 0. The adapter
            // refresh that follows covers this change and any added answer.
            this.parent.info.isSucess = String.valueOf(code);
            this.parent.activity.questionAdapter.notifyDataSetChanged();
        }
    }
}
