/*
 * Accepts an action and builds no extras: createExtras always returns null and never uses its
 * arguments.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoOpAction2 extends Route {
    final PagerTransferAction transferAction;

    NoOpAction2(PagerTransferAction transferAction, Context hostContext, String actionUrl) {
        super(hostContext, actionUrl);
        this.transferAction = transferAction;
    }

    @Override
    public final Bundle createExtras(String category, String logCode, int lotResId, String defaultOption) {
        return null;
    }
}
