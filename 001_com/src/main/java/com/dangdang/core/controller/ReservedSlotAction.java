/*
 * Placeholder route whose createExtras returns null with no PatchProxy hook and no logging. The
 * constructor forwards the context and URL to the parent and stores the action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

/**
 * 不带参数的占位action
 */
public final class ReservedSlotAction extends Route {
    
    ReservedSlotAction(PagerTransferAction action, Context routeContext, String url) {
        super(routeContext, url);
        this.action = action;
    }
    
    final PagerTransferAction action;
    
    @Override
    public final Bundle createExtras(final String url, final String source, final int requestCode, final String triggerMethod) {
        return  (Bundle) null;
    }
}
