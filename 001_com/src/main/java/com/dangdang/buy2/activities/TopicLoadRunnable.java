/*
 * Applies the result of the topic subject request to the header view. A failed request shows the
 * load-failed state, template -99 closes the page, and otherwise the layout info is tagged and
 * loaded. After loading, it posts WebViewCallbackRunnable to the header view so the JS bridge is
 * wired to its WebView.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.Entry;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class TopicLoadRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;

	final CMSTopicUiCallback topicLoader;
	
	TopicLoadRunnable(CMSTopicUiCallback callback){
		topicLoader=callback;
	}
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		int errorCode = topicLoader.topic.subjectRequest.getErrorCode();
		LayoutInfo layoutInfo = topicLoader.topic.subjectRequest.getLayoutInfo();
		// A non-zero error code or a missing layout counts as failure, and nothing more runs.
		if ((errorCode != 0) || (layoutInfo == null)) {
			topicLoader.topic.headerView.showLoadFailed();
			return;
		}
		
		if (TextUtils.isEmpty(layoutInfo.templetId)) {
			// A missing template id falls back to -102, and loading continues.
			layoutInfo.templetId = "-102";
		} else if (layoutInfo.templetId.equals("-99")) {
			//模板Id为-99时，通知删除该页面并关闭当前页面
			String param = "kill://page_id=" + topicLoader.text;
			PageNavigator.openPage(topicLoader.topic.activityContext, param);
			BrowseHistoryManager.finishActivity(topicLoader.topic.activityContext, ActivityCMSTopic.class.getName());
			return;
		}
		layoutInfo.mFlag = "topic";
		if (!TextUtils.isEmpty(topicLoader.topic.pushLog)) {
			layoutInfo.mLog = topicLoader.topic.pushLog;
		}
		if (!CommonUtils.isEmptyString(topicLoader.topic.params)) {
			layoutInfo.params = topicLoader.topic.params;
		}

		topicLoader.topic.headerView.loadEntry((Entry) layoutInfo);
		
		// This runs later on the view's queue, after loadEntry has returned.
		topicLoader.topic.headerView.post(new WebViewCallbackRunnable(this));
	}
}
