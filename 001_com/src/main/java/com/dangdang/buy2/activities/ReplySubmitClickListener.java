/*
 * Handles the reply submit button by hiding the keyboard, turning away an empty reply with a
 * toast, then building a ReviewFeedbackRequest and uploading it asynchronously. The request is
 * stored in the activity's helperRequest field. ReplyUploadCallback later reads that field to
 * check the response and to show its message.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ReviewFeedbackRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplySubmitClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityReviewInfo reviewInfo;

    ReplySubmitClickListener(ActivityReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2043, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ((InputMethodManager) this.reviewInfo.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.reviewInfo.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // Null text and an empty string both count as empty and stop here, while whitespace-only
        // text passes and is sent.
        if (this.reviewInfo.feedbackContent.getText() == null || "".equals(this.reviewInfo.feedbackContent.getText().toString())) {
            ToastManager.getInstance(this.reviewInfo.mContext).showText("\u8bf7\u8f93\u5165\u56de\u590d\u4fe1\u606f");
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A new request is made on each click and overwrites helperRequest, so the callback reads
        // whichever request the field holds when it runs.
        this.reviewInfo.helperRequest = new ReviewFeedbackRequest(this.reviewInfo);
        this.reviewInfo.helperRequest.setReviewInfo(this.reviewInfo.reviewId, this.reviewInfo.feedbackContent.getText().toString());
        // The loading indicator follows the activity's showLoading flag.
        this.reviewInfo.helperRequest.setShowLoading(this.reviewInfo.showLoading);
        this.reviewInfo.helperRequest.asyncUploadRequest(new ReplyUploadCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
