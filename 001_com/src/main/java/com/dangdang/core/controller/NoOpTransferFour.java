/*
 * A route that always demands login and never supplies extras, so only the url given to Route
 * carries information for the jump.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoOpTransferFour extends Route {

    final PagerTransferAction action;

    NoOpTransferFour(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        return null;
    }
}
