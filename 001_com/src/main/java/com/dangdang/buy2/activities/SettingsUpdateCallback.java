package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageTopicsRequest;

/**
 * The push topics are in (an empty list when the request failed): keeps them for the system
 * switch, then loads the switches.
 */
final class SettingsUpdateCallback implements ApiRequest.Callback {
    final MyMessageSettings settings;
    final MessageTopicsRequest request;

    SettingsUpdateCallback(MyMessageSettings settings, MessageTopicsRequest request) {
        this.settings = settings;
        this.request = request;
    }

    @Override
    public final void onFinished() {
        settings.topics = request.topics;
        settings.loadSwitchStatus();
    }
}
