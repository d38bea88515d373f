/*
 * Inherits everything from QueryBundleAction. Of the five constructor arguments, only the context
 * and the link reach the base.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "auctionactivity://" links.
 */
final class AuctionActivityAction extends QueryBundleAction {

    AuctionActivityAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
