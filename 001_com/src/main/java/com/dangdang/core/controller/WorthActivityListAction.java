/*
 * Keeps QueryBundleAction's behavior unchanged, so the opened page's extras come only from the
 * link's query values, as strings.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "worthactivitylist://" links.
 */
final class WorthActivityListAction extends QueryBundleAction {

    WorthActivityListAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
