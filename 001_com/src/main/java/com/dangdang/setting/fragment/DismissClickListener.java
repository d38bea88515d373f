/*
 * Button listener that closes the security-center fragment's unbind dialog. When no patch handles
 * the click, it dismisses the dialog stored in the fragment's unbindDialog field. The click is
 * reported to the analytics helper on both paths, so tracking still happens when a patch replaces
 * the body.
 */
package com.dangdang.setting.fragment;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final SecurityCenterFragment fragment;

    DismissClickListener(SecurityCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 38228, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        fragment.unbindDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
