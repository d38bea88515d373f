/*
 * Everything comes from QueryBundleAction. Only the context and the link of the four arguments are
 * passed to the base.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "auctionpayrecognizance://" links.
 */
final class AuctionPayRecognizanceAction extends QueryBundleAction {

    AuctionPayRecognizanceAction(PagerTransferAction owner, Context context, String url, Context hostContext) {
        super(context, url);
    }
}
