/*
 * Everything comes from QueryBundleAction. Only the context and the link of the four arguments are
 * passed to the base.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "auctionchargerecognizance://" links.
 */
final class AuctionChargeRecognizanceAction extends QueryBundleAction {

    AuctionChargeRecognizanceAction(PagerTransferAction owner, Context context, String url, Context hostContext) {
        super(context, url);
    }
}
