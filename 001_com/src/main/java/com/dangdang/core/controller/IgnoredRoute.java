/*
 * Keeps its PagerTransferAction and builds no extras: createExtras returns null for any input and
 * logs nothing.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class IgnoredRoute extends Route {
    final PagerTransferAction transferAction;

    IgnoredRoute(PagerTransferAction pagerTransferAction, Context context, String actionName) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        return null;
    }
}
