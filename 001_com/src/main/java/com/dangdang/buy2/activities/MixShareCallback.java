/*
 * Callback for share set-up on MixActivity that clears the activity's share-in-progress state,
 * builds a SharePopupWindow from the title, description and URL captured at construction, and
 * shows it.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享初始化的回调
 * 
 * 
 */
public final class MixShareCallback implements ResultCallback2<String> {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivity activity;
	final String shareTitle;
	final String shareDesc;
	final String shareUrl;

    MixShareCallback(MixActivity activity, String shareTitle, String shareDesc,
                     String shareUrl) {
		this.activity = activity;
		this.shareTitle = shareTitle;
		this.shareDesc = shareDesc;
		this.shareUrl = shareUrl;
	}

	@Override
	public final void callback(String result, int position) {
		if (PatchProxy.proxy(new Object[]{result, position}, this, changeQuickRedirect, false, 4879,
                new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}

		// resetShareInProgress runs before the popup is built, so the in-progress state is already
		// cleared if building or showing the popup throws.
		activity.resetShareInProgress();
		activity.sharePopup = new SharePopupWindow(activity, ShareInfo.create("", shareTitle, shareDesc, shareUrl, 1600));
		activity.showSharePopup();
	}

}
