/*
 * Runs on the UI thread after the page request and turns topic.loadTask's outcome into a loaded
 * page. On success with layout info, it normalizes the template id, stamps flag, log and params
 * onto the LayoutInfo, loads it into the web view, then posts CMSTopicWebViewTask. A template of
 * -99 closes the page instead, and an error or missing layout shows the web view's error state.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.model.Entry;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载任务
 */
public final class CMSTopicResultTask implements Runnable {
	public static ChangeQuickRedirect patchRedirect;

	final CMSTopicRequestCallback owner;

	CMSTopicResultTask(CMSTopicRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false,
						3060, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// An error code of 0 counts as success. Both the code and the layout come from
		// topic.loadTask, which must be set before this runs.
		int errorCode = this.owner.topic.loadTask.getErrorCode();
		LayoutInfo layoutInfo = this.owner.topic.loadTask
				.getLayoutInfo();
		if (errorCode == 0 && layoutInfo != null) {
			// 模板为空时使用 -102，为 -99 时关闭页面
			String templetId = layoutInfo.templetId;
			if (TextUtils.isEmpty(templetId)) {
				layoutInfo.templetId = "-102";
			} else if (templetId.equals("-99")) {
				String actionString = "kill://page_id="
						+ this.owner.pageId;
				UrlRouter.open(this.owner.topic.context, actionString);
				DDBusinessUtils.destroyActivity(this.owner.topic.context,
						ActivityCMSTopic.class.getName());
				return;
			}

			// Every successful load is marked as topic. Log and params are overwritten only when
			// the activity holds non-empty values, so any values already on layoutInfo are kept
			// otherwise.
			layoutInfo.mFlag = "topic";
			if (!TextUtils.isEmpty(this.owner.topic.logInfo)) // 初始化log_info
			{
				layoutInfo.mLog = this.owner.topic.logInfo;
			}
			if (!StringUtils.isBlank(this.owner.topic.params)) {
				layoutInfo.params = this.owner.topic.params;
			}
			this.owner.topic.webView.loadEntry((Entry) layoutInfo);
			// Posting rather than running now means photoCallbackData is bound on a later message
			// after loadEntry.
			this.owner.topic.webView.post(new CMSTopicWebViewTask(this));
		} else {
			this.owner.topic.webView.showError();
		}
	}

}
