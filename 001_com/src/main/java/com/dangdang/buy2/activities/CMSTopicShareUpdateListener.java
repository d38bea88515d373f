/*
 * ShareListener2 that pushes new ShareInfo into the popup currently stored in topic.sharePopup.
 * With no popup stored, the update is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.business.share.ShareBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更新分享弹层的分享信息
 * 
 */
public final class CMSTopicShareUpdateListener implements ShareBuilder.ShareListener2 {
	public static ChangeQuickRedirect patchRedirect;

	final ActivityCMSTopic topic;

	CMSTopicShareUpdateListener(ActivityCMSTopic topic) {
		this.topic = topic;
	}

	@Override
	public final void updateShare(ShareInfo shareInfo) {
		if (PatchProxy.proxy(new Object[] { shareInfo }, this,
						patchRedirect, false, 3064,
						new Class[] { ShareInfo.class }, Void.TYPE)
						.isSupported) {
			return;
		}
		// sharePopup is assigned when share data arrives (CMSTopicShareDataCallback), so it can
		// still be null here.
		if (this.topic.sharePopup != null) {
			this.topic.sharePopup.updateShareInfo(shareInfo);
		}
	}

}
