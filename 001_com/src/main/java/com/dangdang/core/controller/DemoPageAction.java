/*
 * Gets all its behaviour from QueryBundleAction, given the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "demo://" links.
 */
final class DemoPageAction extends QueryBundleAction {

    DemoPageAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
