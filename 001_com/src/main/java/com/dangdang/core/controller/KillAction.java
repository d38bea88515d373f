/*
 * Builds a bundle whose PID is the text after the first page_id= in the url, or an empty string
 * when the url has none.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

final class KillAction extends BaseTransferAction{

    final PagerTransferAction transfer;

    final String url;

    KillAction(PagerTransferAction transfer, Context reference, String schema, String url) {
        super(reference, schema);
        this.transfer = transfer;
        this.url = url;
    }

    @Override
    public final Bundle buildBundle(String action, int pageId, String subjectId) {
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
        return b;
    }

}
