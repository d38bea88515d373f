package com.dangdang.buy2.activities;

import com.dangdang.buy2.callback.DoneCallback;

/**
 * Registered with the application under AlsoBuyActivity's name: when another also-bought page registers, the one
 * open before it closes, so one stands at a time.
 */
public final class AlsoBuyFinishCallback implements DoneCallback {
    final AlsoBuyActivity activity;

    AlsoBuyFinishCallback(AlsoBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        activity.finish();
    }
}
