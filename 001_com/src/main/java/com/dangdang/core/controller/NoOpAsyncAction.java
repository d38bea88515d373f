/*
 * Flags an action as needing login but builds no extras: requiresLogin always returns true and
 * createExtras always returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoOpAsyncAction extends Route {
    final PagerTransferAction transferAction;

    NoOpAsyncAction(PagerTransferAction transferAction, Context hostContext, String actionUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        return null;
    }
}
