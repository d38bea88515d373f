/*
 * A route that requires login and has no extras: createExtras ignores its arguments and returns
 * null without logging, and requiresLogin returns true. It declares no patchRedirect, so neither
 * method has a patch point.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullActionWithSilentFlag extends Route
{
    final PagerTransferAction pagerTransferAction;

    NullActionWithSilentFlag(final PagerTransferAction action,
                             final Context             context,
                             final String              url) {
        super(context, url);
        this.pagerTransferAction = action;
    }

    @Override
    public final Bundle createExtras(final String param, final String extra, final int storeId, final String data) {
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
