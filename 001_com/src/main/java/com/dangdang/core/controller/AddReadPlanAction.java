/*
 * Builds its bundle through QueryBundleAction, which is given just the context and the link.
 */
package com.dangdang.core.controller;

import android.content.Context;

/**
 * Action for "addbookdetail://" links.
 */
final class AddReadPlanAction extends QueryBundleAction {

    AddReadPlanAction(PagerTransferAction owner, Context context, String url) {
        super(context, url);
    }
}
