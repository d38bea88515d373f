/*
 * Completes the manager's coupon request. When the request reports error code 0 and activity
 * modality 3, it passes the response's coupon bean to addPushView with the context the request was
 * made from; any other result shows nothing. It reads the request through the manager's current
 * field, so it sees whichever request that field holds when the callback runs.
 */
package com.dangdang.business.widget;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CmsRequestCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final CmsPushManager manager;

    CmsRequestCallback(CmsPushManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2754, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int errorCode = manager.request.getErrorCode();
        if (errorCode == 0) {
            if (manager.request.activityModality == 3) {
                manager.addPushView(context, manager.request.couponBean);
            }
        }
    }
}
