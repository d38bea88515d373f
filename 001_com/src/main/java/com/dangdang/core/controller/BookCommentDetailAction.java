/*
 * Inherits its bundle from QueryBundleAction. The owner, host context and source link are not
 * passed on.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "bookcommentedit://" links.
 */
final class BookCommentDetailAction extends QueryBundleAction {

    BookCommentDetailAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
