package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "revieworder://" links.
 */
final class ReviewOrderAction extends QueryBundleAction {

    ReviewOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
