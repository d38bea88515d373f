package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "oldpayorder://" links.
 */
final class OldPayOrderAction extends OldOrderAction {

    OldPayOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
