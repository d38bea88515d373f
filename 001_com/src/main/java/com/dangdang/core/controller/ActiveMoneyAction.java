/*
 * Gets all its behaviour from QueryBundleAction, which receives only the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "activemoney://" links.
 */
final class ActiveMoneyAction extends QueryBundleAction {

    ActiveMoneyAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
