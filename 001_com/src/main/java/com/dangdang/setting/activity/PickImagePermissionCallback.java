/*
 * Permission callback for InvoiceQualificationActivity. Once access is granted, it opens the
 * system image picker over external media with ACTION_PICK under the stored requestCode, so the
 * picked image comes back to the activity's result handling tagged with that code.
 */
package com.dangdang.setting.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 发票资质认证界面 - 选择图片权限回调
 */
public final class PickImagePermissionCallback implements PermissionCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final InvoiceQualificationActivity activity;
    final int requestCode;
    
    PickImagePermissionCallback(InvoiceQualificationActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
    
    @Override
    public final void onGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38058, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * A denial does nothing: no picker opens and no result is delivered for requestCode.
     */
    @Override
    public final void onDenied() {

    }
}
