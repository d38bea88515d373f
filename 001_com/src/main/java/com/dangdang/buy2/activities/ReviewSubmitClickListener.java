/*
 * Sends the user's reply to a review. On a tap it hides the soft keyboard. It then either builds a
 * new AddReviewFeedbackRequest from the activity's review id and input text and uploads it with
 * ReviewSubmitCallback, or shows a prompt toast when the input is empty. The request is stored in
 * the activity's replyRequest, where the callback later reads its result.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.AddReviewFeedbackRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReviewSubmitClickListener implements View.OnClickListener {
    ReviewSubmitClickListener(ActivityReviewInfo activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3168, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        InputMethodManager inputManager = (InputMethodManager) this.activity.getApplicationContext().getSystemService("input_method");
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The window token comes from the currently
        // focused view, so a view must have focus here.
        inputManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 2);

        // A null Editable and an empty string both count as no input. Whitespace-only text is sent
        // as it is.
        if (this.activity.replyInput.getText() != null && !"".equals(this.activity.replyInput.getText().toString())) {
            // A fresh request is created for each submit and assigned to replyRequest before the
            // upload starts, because ReviewSubmitCallback reads the response from that field.
            this.activity.replyRequest = new AddReviewFeedbackRequest(this.activity);
            this.activity.replyRequest.setReviewParams(this.activity.reviewId, this.activity.replyInput.getText().toString());
            this.activity.replyRequest.setShowLoading(this.activity.showLoading);
            this.activity.replyRequest.asyncUploadRequest(new ReviewSubmitCallback(this));
        } else {
            // The toast asks the user to enter reply text, and no request is sent.
            ToastManager.getInstance(this.activity.mContext).showToast("请输入回复信息");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    public static ChangeQuickRedirect patchRedirect;
}
