/*
 * Fallback transfer action that never produces a Bundle: unpatched, buildBundle returns null on
 * every path and logs an event only when a component id was given. The three shorter constructors
 * fill in -1 for componentId and false for bundleEnabled, then delegate to the four-argument one.
 * isHandledLocally reports bundleEnabled to the caller.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DefaultTransferAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Returned as-is by isHandledLocally. It is false unless a constructor taking a boolean
     * receives true.
     */
    private final boolean bundleEnabled;
    private final Context context;
    /**
     * The value -1 marks "no component" and turns off logging in buildBundle.
     */
    private final int componentId;

    DefaultTransferAction(Context context, String url) {
        // Example: DefaultTransferAction(ctx, url) ends with componentId -1 and bundleEnabled
        // false.
        this(context, url, -1);
    }

    DefaultTransferAction(Context context, String url, int componentId) {
        this(context, url, componentId, false);
    }

    DefaultTransferAction(Context context, String url, boolean bndleEnable) {
        this(context, url, -1, bndleEnable);
    }

    DefaultTransferAction(Context context, String url, int componentId, boolean bndleEnable) {
        super(context, url);
        this.context = context;
        this.componentId = componentId;
        this.bundleEnabled = bndleEnable;
    }

    @Override
    public Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{params, extra, Integer.valueOf(pageId), subjectId}, this, patchRedirect, false, 27540, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // With componentId 7001, the event is logged with this.url, params and extra; with -1
        // nothing is logged. Both branches return null.
        if (this.componentId != -1) {
            AppLogger.logEvent(this.context, pageId, this.componentId, this.url, subjectId, 0, params, extra);
            return null;
        }
        return null;
    }

    @Override
    public final boolean isHandledLocally() {
        return this.bundleEnabled;
    }
}
