/*
 * On any index selection, whatever the index, starts the topic's video and creates a new share
 * popup from the topic's current share content, replacing any earlier popup reference.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.listener.IndexCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class TopicLoadListener implements IndexCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityCMSTopic topic;
	
	TopicLoadListener(ActivityCMSTopic actTopic){
		topic=actTopic;
	}
	
	@Override
	public final void onIndexSelected(int index) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, changeQuickRedirect, false, 1938, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
		topic.startVideo();
		// The content is taken as it is now; later share data reaches the popup through
		// updateShareInfo.
		topic.sharePopup = new SharePopupWindow(topic, topic.shareContent);
	}
}
