/*
 * Handles the end of the timestamp request. On error code 0 or 99 it stores the gap between the
 * local clock and the server's timestamp and moves on to the push-message request; any other code
 * stops the service.
 */
package com.dangdang.buy2.service;

import android.content.Context;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.TimestampInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.StringUtils;

final class FetchCallback implements ApiRequest.Callback {

    final DDMsgBackgroundService service;
    final Context context;

    FetchCallback(DDMsgBackgroundService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void onFinished() {
        boolean DO_FETCH_PUSH = false;
        TimestampInfo timestamp = service.msgLoader.getTimestampInfo();
        if (service.msgLoader.getErrorCode() == 0 || service.msgLoader.getErrorCode() == 99) {
            DO_FETCH_PUSH = true;
            // get server's time
            int serverTime = NumberParser.parseIntOrZero(timestamp.timestamp);
            // calculate local time
            long localTime = System.currentTimeMillis() / 1000;
            // The offset in seconds is local minus server; a local 5000 against a server 4940
            // stores 60.
            long refreshTime = localTime - (long) serverTime;// save offset as
            // second
            StringUtils.saveTimeOffset(context, refreshTime);
        }
        // Both branches hand control back to the service, so this is the single point where the
        // run either continues or stops.
        if (DO_FETCH_PUSH) {
            service.queryPushMessages(context, false);
        } else {
            service.stopSelf();
        }
    }
}
