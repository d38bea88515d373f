package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * The bean account is back: handed to the screen's handler as message 0 with the account, or
 * message 1 when the request failed.
 */
final class PersonalIngotLoadCallback implements ApiRequest.Callback {
    final ActivityPersonalIngot activity;

    PersonalIngotLoadCallback(ActivityPersonalIngot activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        if (activity.isFinishing()) {
            return;
        }
        if (activity.presenter.isSuccess() && activity.presenter.getUserInfo() != null) {
            activity.handler.obtainMessage(0, activity.presenter.getUserInfo()).sendToTarget();
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
