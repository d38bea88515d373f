/*
 * Keeps QueryBundleAction's behavior unchanged, so the opened page's extras come only from the
 * link's query values.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "worthactivity://" links.
 */
final class WorthActivityAction extends QueryBundleAction {

    WorthActivityAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
