package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "oldrevieworder://" links.
 */
final class OldReviewOrderAction extends OldOrderAction {

    OldReviewOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
