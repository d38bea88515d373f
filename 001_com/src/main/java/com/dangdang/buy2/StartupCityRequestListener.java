package com.dangdang.buy2;

import com.dangdang.request.ApiRequest;

/**
 * Callback of the city lookup for the selected address made at start.
 */
final class StartupCityRequestListener implements ApiRequest.RequestCallback2 {
    final StartupActivity activity;

    StartupCityRequestListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        // AddressQueryRequest keeps the city of the selected address itself; startup does not wait
        // for it (4 s timeout).
    }
}
