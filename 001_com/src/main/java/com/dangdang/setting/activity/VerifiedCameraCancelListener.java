/*
 * Closes VerifiedCameraActivity when its dialog is cancelled, for example by the back key or a
 * touch outside the dialog, so the camera screen is not left open behind a dismissed prompt with
 * nothing to act on.
 */
package com.dangdang.setting.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 信息验证拍照页面 - 取消监听器 */
public final class VerifiedCameraCancelListener implements DialogInterface.OnCancelListener{

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedCameraActivity activity;

    VerifiedCameraCancelListener(VerifiedCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 38136, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

}
