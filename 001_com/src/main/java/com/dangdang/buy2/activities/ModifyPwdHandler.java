/*
 * Handles the result of the login-password reset. On message 100 it reads ModifyLoginPwdActivity's
 * loginPwdRequest. It then either opens the success page and closes the current page, or shows the
 * request's error text as a toast.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ModifyPwdHandler extends Handler {
    public static ChangeQuickRedirect redirect;
    final ModifyLoginPwdActivity activity;

    ModifyPwdHandler(ModifyLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, redirect, false, 3810, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Other message codes skip the result handling and go straight to the base Handler.
        if (msg.what == 100) {
            if (this.activity.loginPwdRequest.checkResponse()) {
                Intent intent = new Intent();
                // Even on success getErrorMsg is read, and its text is carried to the success page
                // under the "successMsg" extra.
                intent.putExtra("successMsg", this.activity.loginPwdRequest.getErrorMsg());
                intent.setClass(this.activity, ChangeLoginPwdSuccessActivity.class);
                PageNavigator.startActivityWithSource(this.activity, intent);
                // The success page is started first; ModifyLoginPwdActivity is then finished
                // through BrowseHistoryManager, looked up by its class name.
                BrowseHistoryManager.finishActivity(this.activity, ModifyLoginPwdActivity.class.getName());
            } else {
                ToastManager.getInstance(this.activity.mContext).showText(this.activity.loginPwdRequest.getErrorMsg());
            }
        }
        super.handleMessage(msg);
    }
}
