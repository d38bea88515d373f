/*
 * Main-thread handler for the login password change. On message 100 it reads
 * activity.loginPwdRequest: on failure it toasts the request's error message, and on success it
 * opens ChangeLoginPwdSuccessActivity and closes ModifyLoginPwdActivity.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 修改登录密码复写Handler处理消息
 * 
 * 
 */
public final class ModifyLoginPwdHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ModifyLoginPwdActivity activity;

	ModifyLoginPwdHandler(ModifyLoginPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4917,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 100 comes from ModifyLoginPwdCallback. activity.loginPwdRequest is read at
        // handling time, so it is the request created by the latest click.
        switch (msg.what) {
            case 100:
                // Precondition: loginPwdRequest is non-null when code 100 arrives, since it is
                // used here without a check.
                if (!activity.loginPwdRequest.checkResponse()) {
                    ToastManager.getInstance(activity.mContext).show(activity.loginPwdRequest.getErrorMsg());
                } else {
                    Intent intent = new Intent();
                    // On success too, getErrorMsg supplies the text, which is carried as the
                    // successMsg extra.
                    intent.putExtra("successMsg", activity.loginPwdRequest.getErrorMsg());
                    intent.setClass(activity, ChangeLoginPwdSuccessActivity.class);
                    UrlRouter.startActivity(activity, intent);
                    // The success page is started before the modify page is destroyed through
                    // DDBusinessUtils.
                    DDBusinessUtils.destroyActivity(activity, ModifyLoginPwdActivity.class.getName());
                }
                break;
		}
		// super.handleMessage runs after the switch for every message code.
		super.handleMessage(msg);
	}
}
