/*
 * Route that carries no extras: createExtras returns null without logging or consulting a hot
 * patch, so callers always receive a null bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class EmptyResultAction extends Route {

    final PagerTransferAction action;

    EmptyResultAction(final PagerTransferAction action, final Context context, final String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        return null;
    }

}
