/*
 * Everything is inherited from QueryBundleAction, which gets the context and the link alone.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "readinglist://" links.
 */
final class PageIdTransferAction2 extends QueryBundleAction {

    PageIdTransferAction2(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
