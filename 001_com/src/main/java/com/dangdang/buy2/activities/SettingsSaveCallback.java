package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.NewsNotificationRequest;

/**
 * The switches the server holds: handed to the screen's handler to show and save (message 0), or
 * message 1 when the request failed or returned none.
 */
final class SettingsSaveCallback implements ApiRequest.Callback {
    final MyMessageSettings settings;

    SettingsSaveCallback(MyMessageSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onFinished() {
        NewsNotificationRequest.SwitchStatus status = settings.loader.getSwitchStatus();
        if (settings.loader.isSuccess() && status != null) {
            settings.handler.obtainMessage(0, status.person ? 1 : 0, status.publicVisible ? 1 : 0).sendToTarget();
        } else {
            settings.handler.sendEmptyMessage(1);
        }
    }
}
