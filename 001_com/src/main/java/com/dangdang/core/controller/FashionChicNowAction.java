/*
 * Works wholly through QueryBundleAction. The constructor hands it the context and the link only.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "chicup://" links.
 */
final class FashionChicNowAction extends QueryBundleAction {

    FashionChicNowAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
