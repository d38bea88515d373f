/*
 * Submits a coupon activation from ActivationCouponActivity's dialog: after hiding the keyboard it
 * requires the submit button to read "确定" and both the key and code fields to be filled, then logs
 * event 6859 and sends a VirtualCouponRequest answered through PasswordCopyCallback.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.VirtualCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponActivationClickListener implements View.OnClickListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final ActivationCouponActivity activity;

CouponActivationClickListener(ActivationCouponActivity c) {
	this.activity = c;
}

@Override
@SensorsDataInstrumented
public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 2924, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        return;
    }
	// The keyboard is hidden on every unpatched click, even when the button label does not match
	// and nothing is submitted.
	KeyboardUtils.hideSoftInput(this.activity.dialogCodeEdit,
			this.activity.mContext);
	// With any other label the click does nothing beyond hiding the keyboard and tracking.
	if (this.activity.submitView.getText().equals("确定")) {
		// The key field is checked before the code field, so with both empty only the key prompt
		// is shown before returning.
		if (TextUtils.isEmpty(this.activity.dialogPwdEdit.getText().toString())) {
			ToastManager.getInstance(this.activity.mContext).show("请输入密钥");
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
			return;
		}
		if (TextUtils.isEmpty(this.activity.dialogCodeEdit.getText().toString())) {
			ToastManager.getInstance(this.activity.mContext).show("请输入验证码");
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
			return;
		}
		AppLogger.logEvent(this.activity.mContext,
				this.activity.getPageID(), 6859, "", "", 0, "");
		// Both fields are read again at submit time; TextUtils.isEmpty only tests length, so a
		// value of only spaces passes the checks above and is sent as typed.
		VirtualCouponRequest localCouponRequest = new VirtualCouponRequest(
				this.activity.mContext, this.activity.couponId,
				this.activity.dialogPwdEdit.getText().toString(),
				this.activity.dialogCodeEdit.getText().toString());
		localCouponRequest.setType("1");
		// The callback gets this listener and the request, so it can reach the activity and the
		// request once the asynchronous call finishes.
		localCouponRequest
				.asyncRequest(new PasswordCopyCallback(this,
						localCouponRequest));
	}
	NBSActionInstrumentation.onClickEventExit();
	SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
}
}
