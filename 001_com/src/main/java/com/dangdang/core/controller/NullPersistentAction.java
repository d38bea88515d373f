/*
 * Route that never builds extras. createExtras returns null without a PatchProxy hook or logging,
 * requiresLogin returns true, and the constructor only forwards the context and URL and stores the
 * action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullPersistentAction extends Route {
    
    NullPersistentAction(PagerTransferAction action, Context routeContext, String url) {
        super(routeContext, url);
        this.action = action;
    }
    
    final PagerTransferAction action;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        return  (Bundle) null;
    }
    
    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
