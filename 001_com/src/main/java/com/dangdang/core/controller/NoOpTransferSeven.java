/*
 * A route that explicitly needs no login and always returns null extras, so the target is opened
 * from the url passed to Route alone.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoOpTransferSeven extends Route {

    final PagerTransferAction action;

    NoOpTransferSeven(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final boolean requiresLogin() {
        return false;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        return null;
    }
}
