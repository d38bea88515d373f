/*
 * Keeps QueryBundleAction's behavior unchanged, so the opened page's extras come only from the
 * link's query values, each a string.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "redenvelopeshare://" links.
 */
final class RedEnvelopeShareAction extends QueryBundleAction {

    RedEnvelopeShareAction(PagerTransferAction owner, Context context, String url, String sourceUrl, Context hostContext) {
        super(context, url);
    }
}
