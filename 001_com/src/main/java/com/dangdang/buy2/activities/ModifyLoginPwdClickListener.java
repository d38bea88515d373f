package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ResetPasswordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 修改登录密码修改按钮点击事件
 * 
 * 
 */
@NBSInstrumented
public final class ModifyLoginPwdClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ModifyLoginPwdActivity activity;

	ModifyLoginPwdClickListener(ModifyLoginPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4918,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		// hideSoftInput runs before validation on every unpatched click.
		activity.hideSoftInput();

		// If checkPwdInput rejects the new password, no request is sent. The tracking exits still
		// run before returning.
		if (!activity.checkPwdInput(activity.payPwdInput)) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}

		String newPwd = activity.payPwdInput.getText().toString();
		// Each click replaces loginPwdRequest. The handler reads this field, so it must be set
		// before asyncRequest.
		activity.loginPwdRequest = new ResetPasswordRequest(activity.mContext, activity.selectModeStr, activity.vcCode, newPwd,
				activity.isEmailVcode);
		// pid is copied after construction and before sending, so it goes out with this
		// request.
		activity.loginPwdRequest.pid = activity.pId;
		activity.loginPwdRequest.asyncRequest(new ModifyLoginPwdCallback(this), false);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
