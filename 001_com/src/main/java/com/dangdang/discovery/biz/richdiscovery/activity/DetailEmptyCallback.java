/*
 * Request callback for RichDetailActivity whose callBack has an empty body, so completing the
 * request triggers no work here.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.request.ApiRequest.RequestCallback2;

public final class DetailEmptyCallback implements RequestCallback2 {
    final RichDetailActivity activity;


    DetailEmptyCallback(RichDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
    }
}
