/*
 * Receives share content for a CMS topic. When the topic's share popup already exists, it converts
 * the content with ShareInfo.from and pushes it into the popup.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class ShareDataListener2 implements ShareRequest.ShareCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityCMSTopic topic;
	
	ShareDataListener2(ActivityCMSTopic actTopic){
		topic=actTopic;
	}
	
	@Override
	public final void onShared(ShareContent content) {
		if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 1940, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
		// If the popup has not been created yet, the content is dropped rather than stored.
		if (topic.sharePopup != null) {
			topic.sharePopup.updateShareInfo(ShareInfo.from(content));
		}
	}
}
