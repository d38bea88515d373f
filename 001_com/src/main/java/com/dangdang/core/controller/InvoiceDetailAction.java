/*
 * Everything is inherited from QueryBundleAction, which gets the context and the link alone.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "invoicedetail://" links.
 */
final class InvoiceDetailAction extends QueryBundleAction {

    InvoiceDetailAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
