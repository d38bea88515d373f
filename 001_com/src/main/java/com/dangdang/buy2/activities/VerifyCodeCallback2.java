/*
 * Handles the reply to verifying the typed SMS code. Any earlier error layout is hidden first. A
 * success with gift cards passes them, together with the code and the activity's identifiers, to
 * GiftCardBatchBindActivity and closes this screen. A success without cards toasts the message and
 * closes. A failure shows the error layout and the message.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.GiftCardListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public final class VerifyCodeCallback2 implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final InputVerificationCodeActivity activity;
	final GiftCardListRequest result;
	final String smsCode;

	VerifyCodeCallback2(InputVerificationCodeActivity inputVerificationCodeActivity, GiftCardListRequest result1, String smsCode2) {
		activity = inputVerificationCodeActivity;
		result = result1;
		smsCode = smsCode2;
	}

	@Override
	public final void callBack() {
		// Robust hot-patch hook; when a patch handles this method, nothing below runs.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3620, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The reply can arrive after the screen has gone; no views are touched then.
		if (!activity.isActivityAlive()) {
			return;
		}
		activity.dismissErrorLayout();
		if (result.checkResponse()) {
			// A successful reply with a null or empty card list is treated as nothing to bind, so
			// the screen closes after the toast.
			if (ListUtils.isEmpty(result.getGiftCards())) {
				ToastManager.getInstance(activity.mContext).showText(result.getErrorMsg());
				activity.finish();
				return;
			}
			Intent intent = new Intent(activity, GiftCardBatchBindActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("smsCode", smsCode);
			bundle.putString("moneyId", activity.moneyId);
			bundle.putString("pwdMobilePhone", activity.mobilePhone);
			bundle.putString("awardPwdType", activity.awardPwdType);
			// The returned list must be Serializable at runtime for this cast to succeed.
			bundle.putSerializable("list", (Serializable) result.getGiftCards());
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		} else {

			// finish() does not stop this method, so the error layout and toast below still run
			// for this code too.
			if (result.getErrorCode() == 20229) {
				activity.finish();
			}
			activity.visibleErrorLayout();
			ToastManager.getInstance(activity.mContext).showText(result.getErrorMsg());
		}
	}
}
