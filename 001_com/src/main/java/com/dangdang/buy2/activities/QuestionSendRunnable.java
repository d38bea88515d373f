/*
 * Processes a finished question upload on the activity's handler. If uploadRequest exists and its
 * check passes, it saves the returned feedback id and uploads the queued questions under it. It
 * then adds a one-time tip, links the feedback to an order and records the error code; otherwise
 * it uploads the next queued question.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.model.FeedbackInfo;
import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionSendRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionSendCallback parent;

    QuestionSendRunnable(QuestionSendCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4975, new Class[0], Void.TYPE).isSupported) {
            if (this.parent.activity.uploadRequest != null && this.parent.activity.uploadRequest.checkResponseAndShowMsg(this.parent.activity)) {
                int errorCode = this.parent.activity.uploadRequest.getErrorCode();
                FeedbackInfo feedbackInfo = this.parent.activity.uploadRequest.getFeedbackInfo();
                String feedbackid = feedbackInfo.last_user_feedback_id;
                String time = feedbackInfo.time;
                // Queued questions are drained only once a non-empty feedback id arrives, and each
                // one gets that id as fb_id before uploadContent.
                if (!TextUtils.isEmpty(feedbackid)) {
                    this.parent.activity.feedbackKey = feedbackid;
                    while (!this.parent.activity.pendingQueue.isEmpty()) {
                        QuestionInfoList.QuestionInfo pendingQuestion = this.parent.activity.pendingQueue.poll();
                        pendingQuestion.fb_id = this.parent.activity.feedbackKey;
                        if (pendingQuestion != null) {
                            this.parent.activity.uploadContent(pendingQuestion);
                        }
                    }
                }
                synchronized (this.parent.activity.isFeedback) {
                    // isFeedback is cleared after the tip is added, so the first_content tip
                    // appears at most once; the tip uses the server time from this response.
                    if (this.parent.activity.isFeedback && !TextUtils.isEmpty(this.parent.activity.tipInfo.first_content)) {
                        QuestionInfoList.QuestionInfo tip = new QuestionInfoList.QuestionInfo();
                        tip.content = this.parent.activity.tipInfo.first_content;
                        tip.role_type = "2";
                        tip.content_type = "1";
                        tip.time = time;
                        this.parent.activity.adapter.add(tip);
                        this.parent.activity.isFeedback = false;
                    }
                }
                // submitRelation runs only when both the feedback key and the order id are
                // non-empty.
                if (!TextUtils.isEmpty(this.parent.activity.feedbackKey) && !TextUtils.isEmpty(this.parent.activity.orderId)) {
                    this.parent.activity.submitRelation(this.parent.activity.feedbackKey, this.parent.activity.orderId);
                }
                // The numeric error code is stored as text: for example, 0 becomes "0".
                this.parent.info.isSucess = String.valueOf(errorCode);
                this.parent.activity.adapter.notifyDataSetChanged();
            } else {
                // On a null request or a failed check, only one queued question is taken and
                // uploaded; an empty queue yields null, and nothing is sent.
                QuestionInfoList.QuestionInfo fail = this.parent.activity.pendingQueue.poll();
                if (fail != null) {
                    this.parent.activity.uploadContent(fail);
                }
            }
        }
    }
}
