package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * Action for "9k9://" links.
 */
final class Mix9K9Action extends QueryBundleAction {

    Mix9K9Action(PagerTransferAction owner, Context context, String url, Context hostContext, String sourceUrl) {
        super(context, url);
    }

    /** The 9k9 page reads its page id as "PID"; the link, which the router lowercases, names it "pid". */
    @Override
    public Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Bundle bundle = super.buildBundle(params, extra, pageId, subjectId);
        bundle.putString("PID", bundle.getString("pid"));
        return bundle;
    }
}
