package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "9k9://" links.
 */
final class Mix9K9Action extends QueryBundleAction {

    Mix9K9Action(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
