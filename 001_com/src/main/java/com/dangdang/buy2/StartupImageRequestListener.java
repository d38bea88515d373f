package com.dangdang.buy2;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.InitRequest;

/**
 * Start data (InitRequest) has come back, or failed: a failure (no server) leads straight to the main page.
 */
final class StartupImageRequestListener implements ApiRequest.RequestCallback2 {
    final StartupActivity activity;

    StartupImageRequestListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (activity.isFinishing()) {
            return;
        }
        InitRequest request = activity.startImageRequest;
        // A boot video from the response plays first; otherwise the start data decides between
        // the ad and the main page.
        if (request != null && request.getErrorCode() == 0 && request.indexVideos != null
                && !request.indexVideos.isEmpty() && request.indexVideos.get(0).display_mode != null) {
            StartupActivity.handleBootVideo(activity, request.indexVideos.get(0));
        }
        activity.handleStartResponse();
    }
}
