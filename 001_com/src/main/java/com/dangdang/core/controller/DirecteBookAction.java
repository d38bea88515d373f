/*
 * Everything is inherited from QueryBundleAction, which gets the context and the link alone.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "directebook://" links.
 */
final class DirecteBookAction extends QueryBundleAction {

    DirecteBookAction(PagerTransferAction owner, Context context, String url, String sourceUrl) {
        super(context, url);
    }
}
