package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "olddeliverorder://" links.
 */
final class OldSendOrderAction extends OldOrderAction {

    OldSendOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }
}
