/*
 * Turns the result of the startup data request into a handler message for the startup activity.
 */
package com.dangdang.buy2;

import com.dangdang.request.ApiRequest;

final class StartupDataCallback implements ApiRequest.Callback {
    final StartupActivity activity;

    StartupDataCallback(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {

        // When dataManager is null, no message is sent at all.
        if (activity.dataManager != null) {
            // Error codes 0 and 99 both count as success and send 1001; any other code sends 1004.
            if (activity.dataManager.getErrorCode() == 0 || activity.dataManager.getErrorCode() == 99) {
                activity.handler.sendEmptyMessage(1001);
            } else {
                activity.handler.sendEmptyMessage(1004);
            }
        }
    }
}
