/*
 * Turns a guan url into a bundle holding its PID, the text after the first '='. A url with no '='
 * or nothing after it ends through markFinished() without a bundle, and so does a white-listed
 * pid.
 */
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
            markFinished();
            return null;
        }

        String[] urls = url.split("=");
        if (urls.length < 2) {
            markFinished();
            return null;
        }

        String pid = urls[1];
        // A pid on the RouteLogger white list opens the index directly and cancels, so no bundle is
        // returned and event 4704 is not logged.
        if (RouteLogger.isInWhiteList(pid)) {
            RouteLogger.openTabByName(context, pid);
            markFinished();
            return null;
        }

        Bundle b = new Bundle();
        b.putString("PID", pid);
        AppLogger.logEventFull(context, pageId, 4704, "guan://page_id=" + pageId, "0", 0, action);
        return b;
    }

}
