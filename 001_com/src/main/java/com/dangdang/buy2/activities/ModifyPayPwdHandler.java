/*
 * Handler for the pay password change. On message 100 it checks activity.payRequest and toasts the
 * error on failure; on success it opens ChangePayPwdSuccessActivity and destroys
 * ModifyPayPwdActivity.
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
 * 修改支付密码复写Handler处理消息
 * 
 * 
 */
public final class ModifyPayPwdHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ModifyPayPwdActivity activity;

    ModifyPayPwdHandler(ModifyPayPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4925,
                new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}

		switch (msg.what) {
			case 100:

				// payRequest is used here without a null check, so it must be set before message
				// 100 is sent.
				if (!activity.payRequest.checkResponse()) {
					ToastManager.getInstance(activity.mContext).show(activity.payRequest.getErrorMsg());
				}
				else {
					Intent intent = new Intent();
					intent.setClass(activity, ChangePayPwdSuccessActivity.class);
					intent.putExtra("isSetPWd", false);
					UrlRouter.startActivity(activity, intent);
					DDBusinessUtils.destroyActivity(activity, ModifyPayPwdActivity.class.getName());
				}
				break;
			default:
				break;
		}
		// super.handleMessage runs after the switch for every code, including those that only
		// reach default.
		super.handleMessage(msg);
	}
}
