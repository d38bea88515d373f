/*
 * A route that adds no extras, since createExtras returns null, and that leaves requiresLogin at
 * Route's default.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoOpTransferFive extends Route {

    final PagerTransferAction action;

    NoOpTransferFive(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        return null;
    }
}
