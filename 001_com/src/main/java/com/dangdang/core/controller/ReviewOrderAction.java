package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * Action for "revieworder://" links.
 */
final class ReviewOrderAction extends QueryBundleAction {

    ReviewOrderAction(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }

    @Override
    public Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Bundle bundle = super.buildBundle(params, extra, pageId, subjectId);
        // the order list picks its review tab from the link, which the other order links hand it as "action"
        bundle.putString("action", url);
        return bundle;
    }

    @Override
    public boolean isHandledLocally() {
        return true;
    }
}
