package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AboutTransferAction extends BaseTransferAction {
    /**
     * Robust hot-patch hook read by PatchProxy; when a patch for a method is supported, the
     * patch's result is returned instead of the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    final Context context;
    final PagerTransferAction transferAction;

    AboutTransferAction(PagerTransferAction pagerTransferAction, Context context, String url, Context context2) {
        super(context, url);
        transferAction = pagerTransferAction;
        this.context = context2;
    }

    @Override
    public final Bundle buildBundle(String params, String extra, int pageId, String subjectId) {
        Object[] objArr = { params, extra, pageId, subjectId };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 28116, new Class[] {
				String.class, String.class, Integer.TYPE, String.class
		}, Bundle.class);
		
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        // Logs event 4052 with the stored context, not the one handed to the base constructor,
        // before the bundle is built, so every unpatched call logs.
        AppLogger.logEvent(context, pageId, 4052, "about://", subjectId, 0, params);
        Bundle bundle = new Bundle();
        bundle.putString("PATH", "about://");
        return bundle;
    }
}
