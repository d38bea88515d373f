package com.dangdang.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.core.controller.UrlDispatcher;

/**
 * Confirm button of the "download the reader?" question: opens the install link, whose route
 * downloads or installs the reader app.
 */
final class ReaderDownloadConfirmListener implements DialogInterface.OnClickListener {
    private final HomePopManager manager;
    private final Context context;
    private final String link;
    private final int source;

    ReaderDownloadConfirmListener(HomePopManager manager, Context context, String link, int source) {
        this.manager = manager;
        this.context = context;
        this.link = link;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UrlDispatcher.getInstance().route(context, link).setPageId(1713)
                .appendParams("source=".concat(String.valueOf(source))).start();
    }
}
