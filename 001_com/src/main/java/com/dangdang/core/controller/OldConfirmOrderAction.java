package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "oldconfirmorder://" links.
 */
final class OldConfirmOrderAction extends OldOrderAction {

    OldConfirmOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
