/*
 * Builds a bundle whose PID is the text after the first page_id= in the url, or empty when that
 * key is absent, and logs event 5000 with that id.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class SecKillAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    final String url;

    SecKillAction(PagerTransferAction transfer, Context reference, String schema, String url) {
        super(reference, schema);
        this.transfer = transfer;
        this.url = url;
    }

    @Override
    public final Bundle buildBundle(String action, String extra, int pageId, String subjectId) {
        String pageIds = "";
        if (url.contains("page_id=")) {
            String[] urls = url.split("page_id=");
            if (urls.length < 2) {
                markFinished();
                return null;
            }
            pageIds = urls[1];
        }

        Bundle b = new Bundle();
        b.putString("PID", pageIds);
        AppLogger.logEventFull(context, pageId, 5000, "seckill://page_id=" + pageIds, "0", 0, action);
        return b;
    }

}
