/*
 * Processes message 100 posted by ReviewSubmitCallback2. Only when the activity's response exists
 * and passes checkResponse does it log, toast the response message and set a result intent aimed
 * at MyReviewActivity and marked PUBLISHED. It then destroys the write-review activity through
 * DDBusinessUtils, calls access$11800, and logs 4302 for follow-ups or 4301 otherwise. Other
 * messages and failed responses go straight to super.handleMessage.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewSubmitHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;

    final ActivityWriteReview reviewActivity;

    ReviewSubmitHandler(ActivityWriteReview activity) {
        this.reviewActivity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 3297, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // The null check comes first, so checkResponse is never called on a missing response.
        if (msg.what == 100 && this.reviewActivity.response != null && this.reviewActivity.response.checkResponse()) {
            AppLogger.logEvent(this.reviewActivity, 1053, 4071, "", 0);
            ToastManager.with(this.reviewActivity.mContext).show(this.reviewActivity.response.getErrorMsg());
            Intent intent = new Intent();
            intent.setClass(this.reviewActivity, MyReviewActivity.class);
            intent.putExtra("activity_id", MyReviewActivity.class.getName());
            intent.putExtra("PUBLISHED", "PUBLISHED");
            // -1 is Activity.RESULT_OK, so the caller sees a successful result along with this
            // intent.
            this.reviewActivity.setResult(-1, intent);
            DDBusinessUtils.destroyActivity(this.reviewActivity, ActivityWriteReview.class.getName());
            ActivityWriteReview.access$11800(this.reviewActivity);
            AppLogger.logEvent(this.reviewActivity, 1053, this.reviewActivity.isFollowUp ? 4302 : 4301, "", 0);
        }
        super.handleMessage(msg);
    }
}
