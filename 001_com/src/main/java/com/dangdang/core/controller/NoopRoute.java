/*
 * Holds its PagerTransferAction and otherwise does nothing: createExtras returns null for every
 * argument, with no logging and no patch proxy check.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NoopRoute extends Route {
    final PagerTransferAction transferAction;

    NoopRoute(PagerTransferAction pagerTransferAction, Context context, String actionName) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        return null;
    }
}
