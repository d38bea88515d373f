/*
 * Logs a navigation event only on devices that report the autofocus camera feature, and supplies
 * no extras. buildBundle returns null on both paths once any patch redirect has declined the call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CameraFeatureAction extends BaseTransferAction {
    final PagerTransferAction pagerAction;

    /**
     * The context2 field keeps the fourth argument; the second is handed only to super.
     */
    CameraFeatureAction(PagerTransferAction pagerAction, Context context2, String context2url, Context context, String _key) {
        super(context2, context2url);
        this.pagerAction = pagerAction;
        this.context2 = context;
        key = _key;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundle(String url, String action, int page, String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, action, page, source}, this, redirect, false, 28065, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The feature check uses the context2 field, so it queries the package manager of the
        // fourth constructor argument.
        if (context2.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus")) {
            AppLogger.logEvent(context2, page, 6720, key, source, 0, url, action);
            return null;
        }
        return null;
    }

    final Context context2;
    final String key;
}
