/*
 * Route with no extras, because createExtras returns null with no logging or hot-patch check. Its
 * requiresLogin override returns true, marking it as needing a login.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullBundleDismissSecondAction extends Route {

    final PagerTransferAction action;

    NullBundleDismissSecondAction(final PagerTransferAction action, final Context context, final String url) {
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
