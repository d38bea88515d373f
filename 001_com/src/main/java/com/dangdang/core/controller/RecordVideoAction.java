/*
 * Adds nothing to QueryBundleAction; the page's extras are just the link's query values, as
 * strings.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "recordvideo://" links.
 */
final class RecordVideoAction extends QueryBundleAction {

    RecordVideoAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
