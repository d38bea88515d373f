/*
 * Handles clicks on a dialog raised from a login result. With unbindOnly set it closes the login
 * flow through the owning activity; otherwise it opens RePasswordActivity. The activity is reached
 * through holder.parent.activity, so that chain must be filled in before the dialog is clicked.
 */
package com.dangdang.loginplug.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 弹窗点击事件：关闭页面或跳转重设密码
 */
public final class PasswordDialogClickListener implements DialogInterface.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final boolean unbindOnly;
    final LoginResultHandler holder;

    PasswordDialogClickListener(LoginResultHandler holder, boolean unbindOnly) {
        this.holder = holder;
        this.unbindOnly = unbindOnly;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, this, patchRedirect, false, 31219, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The pressed button and the dialog are ignored. Only the flag fixed at construction picks
        // the action.
        if (unbindOnly) {
            holder.parent.activity.closeLogin();
        } else {
            Intent intent = new Intent(holder.parent.activity.mContext, RePasswordActivity.class);
            holder.parent.activity.startActivity(intent);
        }
    }
}
