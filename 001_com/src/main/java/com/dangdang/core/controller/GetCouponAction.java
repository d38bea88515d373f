/*
 * Gets all its behaviour from QueryBundleAction, given the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "ticket://" links.
 */
final class GetCouponAction extends QueryBundleAction {

    GetCouponAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
