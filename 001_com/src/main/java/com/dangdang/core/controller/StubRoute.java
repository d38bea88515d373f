/*
 * Keeps a PagerTransferAction and builds nothing: createExtras returns null for every input, with
 * no logging and no patch proxy check.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class StubRoute extends Route {
    final PagerTransferAction transferAction;

    StubRoute(PagerTransferAction pagerTransferAction, Context context, String actionName) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        return null;
    }
}
