/*
 * Route whose createExtras returns null without logging or consulting PatchProxy. It overrides
 * requiresLogin to return true, so it counts as needing a login.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullResultTitledAction extends Route {

    final PagerTransferAction action;

    NullResultTitledAction(final PagerTransferAction action, final Context context, final String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

}
