package com.dangdang.buy2.activities;

import android.view.Gravity;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreShareListener implements ShareRequest.ShareResultCallback {
	public static ChangeQuickRedirect redirect;
	final StoreWebViewClient webClient;

	StoreShareListener(StoreWebViewClient swvc) {
		this.webClient = swvc;
	}

	@Override
	public final void onSuccess(ShareContent content) {
		if (PatchProxy.proxy(new Object[]{content}, this, redirect, false, 5584,
				new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
			return;
		}
		SharePopupWindow pop = new SharePopupWindow(this.webClient.activity, content);
		if (!pop.isShowing()) {
			pop.showAtLocation(this.webClient.activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public final void onSuccessWithChannel(ShareContent content, String channel) {
		if (PatchProxy.proxy(new Object[]{content, channel}, this, redirect, false, 5585,
				new Class[]{ShareContent.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// showAtLocation is not called on this path; the popup is used only for its
		// clickShareButton action.
		new SharePopupWindow(this.webClient.activity, content).clickShareButton(channel);
	}
}
