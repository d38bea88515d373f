package com.dangdang.helper;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;

/**
 * Runs off the main thread when an ad is shown or hidden: the query of the ad's url, with its
 * startTime and showTime, goes into the event log as an exposure (data type 6403), which Countly
 * uploads with the other events.
 */
public final class AdvIdReportTask implements Runnable {
    final String query;

    AdvIdReportTask(String query) {
        this.query = query;
    }

    @Override
    public final void run() {
        Context context = AdvHelper.getInstance().context;
        if (context == null || TextUtils.isEmpty(query)) {
            return;
        }
        DebugLog.logEvent(context, 0, 6403, "", "", 0, query);
    }
}
