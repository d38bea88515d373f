package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "oldrevieworder://" links.
 */
final class OldReviewOrderAction extends QueryBundleAction {

    OldReviewOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
