/*
 * Runs when the user confirms cache clearing: it requests storage permission and leaves the
 * clearing to ClearPermissionListener, which reads this listener's callback. Both paths through
 * onClick report the click to analytics.
 */
package com.dangdang.setting.verify;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确定清除对话框监听器
 *
 */
public final class ClearConfirmListener implements DialogInterface.OnClickListener {
    /**
     * May be null; ClearPermissionListener checks it before calling.
     */
    final CacheClearHelper.ClearCallback callback;
    final Context context;

    ClearConfirmListener(CacheClearHelper.ClearCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialog, int which) {
        // Even when a Robust patch takes over, the analytics event is recorded before returning,
        // as on the normal path.
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, changeQuickRedirect, false, 38354, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }

        // The context must be a NormalActivity; any other context throws ClassCastException at
        // this cast.
        PermissionRequester.create()
                .setCallback(new ClearPermissionListener(this))
                .requestPermissions((NormalActivity) context, PermissionUtils.storagePermissions());
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
