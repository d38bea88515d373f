package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * The older order links ("oldmyorder://", "oldpayorder://", ...), which the router makes of the
 * order links while the new order flow is off. They open the native order list, which picks its
 * tab from the "action" extra as the order link names it ("payorder://..."), and, like the new
 * order links, ask a signed-out user to sign in first.
 */
abstract class OldOrderAction extends QueryBundleAction {

    OldOrderAction(Context context, String url) {
        super(context, url);
    }

    @Override
    public Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Bundle bundle = super.buildBundle(params, extra, pageId, subjectId);
        bundle.putString("action", url.substring("old".length()));
        return bundle;
    }

    @Override
    public boolean isHandledLocally() {
        return true;
    }
}
