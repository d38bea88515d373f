/*
 * After a share click in the popup, reports the topic's task as complete with
 * requestTaskComplete(false, "2"), the same call TopicResultCallback makes for event 0.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class TopicShareResultListener implements SharePopupWindow.OnShareClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final ActivityCMSTopic topic;
	
	TopicShareResultListener(ActivityCMSTopic actTopic){
		topic=actTopic;
	}
	
	@Override
	public final void onShareClick(String shareResult) {
		// shareResult is ignored; any share click completes the task unless a hot patch handles
		// it.
		if (!PatchProxy.proxy(new Object[]{shareResult}, this, changeQuickRedirect, false, 1942, new Class[]{String.class}, Void.TYPE).isSupported) {
            topic.requestTaskComplete(false, "2");
        }
	}
}
