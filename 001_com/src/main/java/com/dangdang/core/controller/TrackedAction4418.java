/*
 * Logs event code 4418 with a stored event id and the caller's category, label, request code and
 * source, and returns a Bundle holding the inherited url under action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackedAction4418 extends BaseTransferAction {

    /**
     * A Robust hook; a patch placed here lets PatchProxy handle buildBundle.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final Context context;
    /**
     * The string logged with the event; the url itself is not logged.
     */
    final String eventId;

    TrackedAction4418(PagerTransferAction action, Context context, String url, Context hostContext, String eventId) {
        super(context, url);
        this.action = action;
        this.context = hostContext;
        this.eventId = eventId;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 28005,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            // A patch result skips both the Bundle and the logging below.
            return (Bundle) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", this.url);
        // Runs after the Bundle is filled. ReaderInstallOrderAction logs the same code, but with
        // its url parameters.
        AppLogger.logEvent(this.context, requestCode, 4418, this.eventId, source, 0, category, label);
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
