package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "redordergetcash://" links.
 */
final class ApplyTransferAction extends QueryBundleAction {

    ApplyTransferAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
