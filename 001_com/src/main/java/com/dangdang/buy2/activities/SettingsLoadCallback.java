package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;

/**
 * A switch was set: on success the switches are loaded again, so the screen shows what the server
 * now holds; a failure shows its message and leaves the switches as they were.
 */
final class SettingsLoadCallback implements ApiRequest.Callback {
    final MyMessageSettings settings;

    SettingsLoadCallback(MyMessageSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onFinished() {
        if (settings.loader.isSuccess()) {
            settings.loadSwitchStatus();
        } else {
            settings.handler.sendEmptyMessage(1);
        }
    }
}
