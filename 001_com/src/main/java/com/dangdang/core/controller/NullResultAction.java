/*
 * Route that yields no extras: createExtras returns null on every call, with no logging, no url
 * parsing and no hot-patch lookup.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullResultAction extends Route {

    final PagerTransferAction action;

    NullResultAction(final PagerTransferAction action, final Context context, final String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        return null;
    }

}
