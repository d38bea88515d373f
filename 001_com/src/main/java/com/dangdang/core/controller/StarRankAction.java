/*
 * Adds nothing to QueryBundleAction; the page's extras are just the link's query values, as
 * strings.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "starbuylist://" links.
 */
final class StarRankAction extends QueryBundleAction {

    StarRankAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
