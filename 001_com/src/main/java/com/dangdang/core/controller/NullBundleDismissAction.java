/*
 * Route that never supplies extras, since createExtras returns null without logging or patch
 * lookup. Through requiresLogin it reports that a login is required.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullBundleDismissAction extends Route {

    final PagerTransferAction action;

    NullBundleDismissAction(final PagerTransferAction action, final Context context, final String url) {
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
