package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "oldmyorder://" links.
 */
final class OldMyOrderAction extends OldOrderAction {

    OldMyOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
