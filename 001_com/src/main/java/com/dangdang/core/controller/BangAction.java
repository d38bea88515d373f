/*
 * Handles bang urls that carry key=value pairs joined by '&'. buildBundle never returns a bundle:
 * it logs event 4063 when the url holds an '=' and calls markFinished() otherwise. start() then
 * reads the values of the first two pairs after '://' and passes them as the "args" list to
 * BaseProductListActivity. When the url splits into only one '&' segment, start() falls back to
 * the base start instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;

import java.util.ArrayList;

final class BangAction extends BaseTransferAction {

    final PagerTransferAction transfer;

    final String url;

    BangAction(PagerTransferAction transfer, Context reference, String schema, String url) {
        super(reference, schema);
        this.transfer = transfer;
        this.url = url;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
        if (!url.contains("=")) {
            markFinished();
        } else {
            AppLogger.logEventFull(context, pageId, 4063, url, "0", 0, action);
        }
        return null;
    }

    @Override
    public final void start() {
        // A url without '=' skips both branches, so start() launches nothing in that case.
        if (url.contains("=")) {

            String[] urls = url.split("&");
            ArrayList<String> args = new ArrayList<>();
            if (urls.length > 1) {
                urls = url.split("://");
                if (urls.length > 1) {
                    urls = urls[1].split("&");
                    if (urls.length > 1) {
                        args.add(valueOf(urls[0]));
                        args.add(valueOf(urls[1]));
                    }
                }

                Bundle b = new Bundle();
                b.putStringArrayList("args", args);
                Intent i = new Intent();
                i.putExtras(b);
                i.setClassName(context, context.getPackageName() + ".activities.BaseProductListActivity");
                context.startActivity(i);
                // The start is logged only from a NormalActivity, using that activity's own page
                // and subject id.
                if (context instanceof NormalActivity) {
                    int pageID = ((NormalActivity) context).getPageID();
                    String subjectId = ((NormalActivity) context).getSubjectId();
                    AppLogger.logEventFull(context, pageID, 5127, url, subjectId, 0, "");
                }
            } else {
                super.start();
            }
        }
    }

    /**
     * Returns the text after the first '=': "a=1" gives "1", and "a" gives "".
     */
    private static String valueOf(String segment) {
        String[] parts = segment.split("=");
        return parts.length > 1 ? parts[1] : "";
    }

}
