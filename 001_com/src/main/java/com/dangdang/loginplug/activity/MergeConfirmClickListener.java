/*
 * Confirm button of the merge dialog. It cancels the PopupDialog, builds an AccountLoginRequest
 * from activity.password plus the third-party user fields the activity holds, and sends it with a
 * MergeStatusCallback that finishes the flow. The tracking enter and exit calls bracket each
 * return path.
 */
package com.dangdang.loginplug.activity;

import android.view.View;

import com.dangdang.loginplug.request.AccountLoginRequest;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确认合并:关闭弹窗并发起合并后的登录请求
 */
@NBSInstrumented
public final class MergeConfirmClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final CatMergeAccountActivity activity;
	final PopupDialog dialog;

	MergeConfirmClickListener(CatMergeAccountActivity mergeaccountactivity,
			PopupDialog popupdialog) {
		activity = mergeaccountactivity;
		dialog = popupdialog;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35968, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// The dialog closes at once, so the outcome surfaces only through MergeStatusCallback.
		dialog.cancel();
		AccountLoginRequest accountloginrequest = new AccountLoginRequest(activity.mContext, activity.password);

		// All seven third-party fields are read from the activity at click time, so they must
		// already be set when this dialog is confirmed.
		accountloginrequest.setThirdUserInfo(activity.thirdId, activity.thirdName, activity.thirdOpenId,
				activity.thirdNickName, activity.thirdGender, activity.thirdAvatar, activity.accessToken);

		// The callback keeps this listener as its parent so it can reach the activity when the
		// reply arrives.
		accountloginrequest.asyncJsonRequest(new MergeStatusCallback(
			this, accountloginrequest));
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
