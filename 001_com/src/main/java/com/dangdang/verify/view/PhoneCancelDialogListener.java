/*
 * Reacts to the phone code dialog being cancelled by dismissing the dialog that the view holds.
 */
package com.dangdang.verify.view;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹窗取消时关闭弹窗的监听
 */
public final class PhoneCancelDialogListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;   //patch热修复
    /** 手机验证码view **/
    final PhoneCodeView view;

    /**
     * 构造函数
     * @param view 手机验证码view
     */
    PhoneCancelDialogListener(PhoneCodeView view) {
        this.view = view;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 39457, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // This dismisses view.dialog rather than the DialogInterface passed in, so view.dialog
        // must be non-null by the time the cancel arrives.
        view.dialog.dismiss();
    }

}
