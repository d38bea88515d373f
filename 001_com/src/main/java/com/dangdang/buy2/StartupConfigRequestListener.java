package com.dangdang.buy2;

import com.dangdang.request.ApiRequest;

/**
 * Callback of the app config request made at start; the request keeps its own result.
 */
final class StartupConfigRequestListener implements ApiRequest.RequestCallback2 {
    final StartupActivity activity;

    StartupConfigRequestListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // ConfigRequest stores what it reads while handling the response; startup does not wait
        // for it.
    }
}
