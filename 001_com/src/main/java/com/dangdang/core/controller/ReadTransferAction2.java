package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "buygoodbook://" links.
 */
final class ReadTransferAction2 extends QueryBundleAction {

    ReadTransferAction2(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
