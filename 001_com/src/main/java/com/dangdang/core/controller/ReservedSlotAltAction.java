/*
 * Placeholder route like the other reserved slot: createExtras returns null directly, with no
 * patch hook and no log call. The constructor only forwards the context and URL and keeps the
 * action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * 不带参数的占位action
 */
public final class ReservedSlotAltAction extends Route {
    
    ReservedSlotAltAction(PagerTransferAction action, Context routeContext, String url) {
        super(routeContext, url);
        this.action = action;
    }
    
    final PagerTransferAction action;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        return  (Bundle) null;
    }
}
