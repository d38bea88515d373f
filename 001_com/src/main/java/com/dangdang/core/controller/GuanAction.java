package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;

final class GuanAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    final String url;

    GuanAction(PagerTransferAction transfer, Context reference, String schema, String url) {
        super(reference, schema);
        this.transfer = transfer;
        this.url = url;
    }

    @Override
    public final Bundle buildBundle(String action, String extra, int pageId, String subjectId) {
        if (!url.contains("=")) {
            cancel();
            return null;
        }

        String[] urls = url.split("=");
        if (urls.length < 2) {
            cancel();
            return null;
        }

        String pid = urls[1];
        // A pid for which isRecent is true opens the index directly and cancels, so no bundle is
        // returned and event 4704 is not logged.
        if (PageNavigator.isRecent(pid)) {
            PageNavigator.openIndex(transfer.mContext, pid);
            cancel();
            return null;
        }

        Bundle b = new Bundle();
        b.putString("PID", pid);
        AppLogger.logEventFull(transfer.mContext, pageId, 4704, "guan://page_id=" + pageId, "0", 0, action);
        return b;
    }

}
