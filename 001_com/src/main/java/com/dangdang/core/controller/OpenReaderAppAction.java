/*
 * Opens an external reader app instead of building extras. If the package "com.dangdang.reader" is
 * installed, it starts a VIEW intent whose data is the trackKey parsed as a Uri, then logs the
 * launch. Either way the route is marked intent-only and null is returned, so no in-app page is
 * opened with extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *
说明:读客
 */
public final class OpenReaderAppAction extends Route {

    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackKey;

    OpenReaderAppAction(PagerTransferAction transferAction, Context context, String url, Context targetContext, String trackKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = targetContext;
        this.trackKey = trackKey;
    }

    @Override
    public final Bundle createExtras(String readerId, String contact, int id, String trackid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{readerId, contact, id, trackid}, this, patchRedirect, false, 23686, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // When the package is not installed nothing is launched or logged, but the route is still
        // marked intent-only below.
        if (CommonUtils.isAppInstalled(this.context, "com.dangdang.reader")) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // The intent's data comes from trackKey, not from the route url, so trackKey must
                // hold the target Uri.
                intent.setData(Uri.parse(this.trackKey));
                // startActivity is called on the stored target context. Any throwable from
                // building or starting the intent is swallowed, so a failed launch just skips the
                // log call.
                this.context.startActivity(intent);
                // Logging happens only after startActivity returns without throwing. It passes
                // empty strings in place of a track id and reader id.
                DebugLog.logEventDetailed(this.context, id, 6200, this.trackKey, "", 0, "");
            } catch (Throwable th) {
            }
        }
        // This runs on every unpatched path, installed or not, so this route never yields extras.
        markIntentOnly();
        return null;
    }
}
