/*
 * Validates the review form and submits it. Title and content are trimmed first. Content shorter
 * than 5 characters is rejected for every review, and a new review also needs a non-empty title,
 * while a follow-up (isFollowUp) skips the title check. A passing form goes to submitReview with
 * the product id, title, content, ratingValue, reviewType and imageUrls. Each return path closes
 * the NBS event and reports the click.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SubmitReviewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    SubmitReviewClickListener(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3306, new Class[]{View.class}, Void.TYPE).isSupported) {
            String title = this.reviewActivity.titleEdit.getText().toString().trim();
            String content = this.reviewActivity.contentEdit.getText().toString().trim();
            // Length is measured after trimming, so "  abcd  " counts as 4 and is rejected, while
            // "abcde" passes.
            if (content.length() < 5) {
                ToastManager.with(this.reviewActivity.mContext).show("评价内容太短了哦！");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            } else if (!this.reviewActivity.isFollowUp) {
                // Only new reviews reach this check; a title of only whitespace trims to length 0
                // and is refused.
                if (title.length() == 0) {
                    ToastManager.with(this.reviewActivity.mContext).show("请填写标题！");
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The trimmed title and content are what get submitted, not the raw field text.
                this.reviewActivity.submitReview(this.reviewActivity.productId, title, content, this.reviewActivity.ratingValue, this.reviewActivity.reviewType, this.reviewActivity.imageUrls);
            } else {
                // Follow-up reviews are submitted without a title
                this.reviewActivity.submitReview(this.reviewActivity.productId, "", content, this.reviewActivity.ratingValue, this.reviewActivity.reviewType, this.reviewActivity.imageUrls);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
