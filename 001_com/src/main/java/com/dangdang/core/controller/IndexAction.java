/*
 * Takes no owner. The context and the link go straight to QueryBundleAction.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "index://" links.
 */
final class IndexAction extends QueryBundleAction {

    IndexAction(Context context, String url) {
        super(context, url);
    }
}
