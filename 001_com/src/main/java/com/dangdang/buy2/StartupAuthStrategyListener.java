package com.dangdang.buy2;

import com.dangdang.helper.DDApplication;
import com.dangdang.loginplug.request.AuthStrategyRequest;
import com.dangdang.request.ApiRequest;

/**
 * The login strategy is asked for once a process: after a good answer (saved by the request),
 * requestAppConfig does not ask again.
 */
final class StartupAuthStrategyListener implements ApiRequest.RequestCallback2 {
    final StartupActivity activity;
    final AuthStrategyRequest request;

    StartupAuthStrategyListener(StartupActivity activity, AuthStrategyRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (request.checkResponse()) {
            DDApplication.authStrategyLoaded = true;
        }
    }
}
