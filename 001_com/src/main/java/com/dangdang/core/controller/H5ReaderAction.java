/*
 * Works wholly through QueryBundleAction. The constructor hands it the context and the link only.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "ddreaderfullscreen://" links.
 */
final class H5ReaderAction extends QueryBundleAction {

    H5ReaderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
