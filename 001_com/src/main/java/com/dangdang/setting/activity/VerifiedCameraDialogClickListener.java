/*
 * Closes VerifiedCameraActivity when any button of its dialog is clicked. The button index i does
 * not choose an action; it is only forwarded to the analytics tracker. The tracking call runs last
 * on both the patched path and the normal path.
 */
package com.dangdang.setting.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** 信息验证拍照页面 - 弹窗点击监听器 */
public final class VerifiedCameraDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedCameraActivity activity;

    VerifiedCameraDialogClickListener(VerifiedCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, 38135, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Tracking is done on the early-return path too, so a click handled by a patch is
            // still recorded.
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
        activity.finish();

        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
    }

}
