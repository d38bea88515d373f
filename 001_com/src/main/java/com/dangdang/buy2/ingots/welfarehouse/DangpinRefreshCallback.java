/*
 * Request callback that posts the empty message -10001 to the activity's handler only when
 * pageRequest reports a success code; a failure posts nothing.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import com.dangdang.request.ApiRequest;

final class DangpinRefreshCallback implements ApiRequest.Callback {
    final ActivitySuperDangpin activity;

    DangpinRefreshCallback(ActivitySuperDangpin activitySuperDangpin) {
        this.activity = activitySuperDangpin;
    }

    @Override
    public final void onFinished() {
        if (this.activity.pageRequest.isSuccessCode()) {
            this.activity.handler.sendEmptyMessage(-10001);
        }
    }
}
