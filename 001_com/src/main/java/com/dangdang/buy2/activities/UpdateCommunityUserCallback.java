package com.dangdang.buy2.activities;

import android.app.Activity;
import com.dangdang.model.CommunityUserInfo;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Finishes UpdateCommunityUserActivity with RESULT_OK once the community user update succeeds. A
 * failure leaves the activity open, because onFailure does nothing.
 */
public final class UpdateCommunityUserCallback implements
		BasicOperate.Callback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final UpdateCommunityUserActivity activity;

	UpdateCommunityUserCallback(UpdateCommunityUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure() {
	}

	@Override
	public final void onSuccess(Object data) {
		// The data is cast to CommunityUserInfo before the patch check, so a non-null value of
		// another type throws ClassCastException. Apart from that, the data is not used.
		if (!PatchProxy.proxy(
				new Object[] { (CommunityUserInfo) data },
				this,
				changeQuickRedirect,
				false,
				5639,
				new Class[] { CommunityUserInfo.class },
				Void.TYPE).isSupported) {
			this.activity.setResult(Activity.RESULT_OK);
			this.activity.finish();
		}
	}
}
