/*
 * Button listener that starts an unbind request for the security-center fragment. It builds the
 * request with the fragment's context and runs it asynchronously. The completion callback holds
 * both this listener and the request, so it can reach the fragment through this listener's field.
 * The click is tracked on both the patched and the normal path.
 */
package com.dangdang.setting.fragment;

import android.content.DialogInterface;

import com.dangdang.setting.request.UnbindAccountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class RequestClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecurityCenterFragment fragment;

    RequestClickListener(SecurityCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 38226, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        UnbindAccountRequest request = new UnbindAccountRequest(fragment.mContext);
        request.asyncJsonRequest(new RequestResultCallback(this, request));
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
