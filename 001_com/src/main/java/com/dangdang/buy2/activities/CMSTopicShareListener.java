/*
 * Turns share requests for ActivityCMSTopic into share popups. updateShare builds a popup and
 * shows it at the bottom of the window. shareDirectly builds one and triggers its share button
 * with the given text without showing it. The ShareRequest result callbacks convert ShareContent
 * to ShareInfo and reuse these two paths, with the channel becoming the share text.
 */
package com.dangdang.buy2.activities;

import android.view.Gravity;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享弹层
 * 
 */
public final class CMSTopicShareListener implements ShareBuilder.ShareListener, ShareRequest.ShareResultCallback {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	CMSTopicShareListener(ActivityCMSTopic topic) {
		this.topic = topic;
	}

	@Override
	public final void updateShare(ShareInfo shareInfo) {
		if (PatchProxy.proxy(new Object[] { shareInfo }, this,
						patchRedirect, false, 3053,
						new Class[] { ShareInfo.class }, Void.TYPE)
						.isSupported) {
			return;
		}
		// A fresh popup is created on each call and is not stored in topic.sharePopup, so
		// CMSTopicShareUpdateListener never updates it.
		SharePopupWindow sharePopup = new SharePopupWindow(this.topic,
				shareInfo);
		if (!sharePopup.isShowing()) {
			sharePopup.showAtLocation(this.topic.getWindow().getDecorView(),
					Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public final void shareDirectly(ShareInfo shareInfo, String text) {
		if (PatchProxy.proxy(new Object[] { shareInfo, text }, this,
						patchRedirect, false, 3054, new Class[] {
								ShareInfo.class, String.class }, Void.TYPE)
						.isSupported) {
			return;
		}
		SharePopupWindow sharePopup = new SharePopupWindow(this.topic,
				shareInfo);
		// When called from onSuccessWithChannel, text is the channel string.
		sharePopup.clickShareButton(text);
	}

	/**
	 * The same two paths for a share that ShareRequest read from a "share://" link.
	 */
	@Override
	public final void onSuccess(ShareContent content) {
		// There is no proxy check here; the method it delegates to runs its own.
		updateShare(ShareInfo.from(content));
	}

	@Override
	public final void onSuccessWithChannel(ShareContent content, String channel) {
		shareDirectly(ShareInfo.from(content), channel);
	}

}
