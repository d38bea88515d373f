/*
 * IndexListener for ActivityCMSTopic. On any index change it refreshes the page's share info and
 * replaces topic.sharePopup with a new SharePopupWindow built from it; the position argument is
 * not read.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.IndexListener;
import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享数据的回调
 * 
 */
public final class CMSTopicShareDataCallback implements IndexListener {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	CMSTopicShareDataCallback(ActivityCMSTopic topic) {
		this.topic = topic;
	}

	@Override
	public final void onIndexChanged(int position) {
		if (PatchProxy.proxy(new Object[] { position },
						this, patchRedirect, false, 3062, new Class[] { int.class },
						Void.TYPE).isSupported) {
			return;
		}
		this.topic.refreshShareInfo();
		// This must follow refreshShareInfo so the new popup is built from the fresh shareInfo.
		// CMSTopicShareUpdateListener later updates this same stored instance.
		this.topic.sharePopup = new SharePopupWindow(this.topic,
				this.topic.shareInfo);
	}

}
