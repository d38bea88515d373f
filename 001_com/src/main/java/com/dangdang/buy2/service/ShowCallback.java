/*
 * Passes the end of the push request back to the service's handler by posting code 100, so
 * MsgHandler builds the notifications on the handler's thread.
 */
package com.dangdang.buy2.service;

import com.dangdang.request.ApiRequest;

final class ShowCallback implements ApiRequest.Callback {

    final DDMsgBackgroundService service;

    ShowCallback(DDMsgBackgroundService service) {
        this.service = service;
    }

    @Override
    public final void onFinished() {
        service.handler.sendEmptyMessage(100);
    }
}
