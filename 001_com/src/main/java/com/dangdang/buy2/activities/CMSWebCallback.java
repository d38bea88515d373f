/*
 * Request callback for the CMS page info. It does no work itself; it posts message 101 to the
 * activity's handler, where CMSWebHandler reads the loaded theme and renders it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CMSWebCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CMSWebActivity activity;

    CMSWebCallback(CMSWebActivity cMSWebActivity) {
        this.activity = cMSWebActivity;
    }

    @Override
    public void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3624, new Class[0], Void.TYPE).isSupported) {
            this.activity.handler.sendEmptyMessage(101);
        }
    }
}
