/*
 * Runnable that QuestionLoadCallback posts to apply a finished feedback request to
 * MyQuestionActivity on the handler's thread. It re-enables loading more. Only when the request
 * exists and its response check passes does it advance pageIndex and show the fetched brief infos.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.ProblemBriefInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionListUpdater implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final QuestionLoadCallback callback;
	
	QuestionListUpdater(QuestionLoadCallback callback) {
		this.callback = callback;
	}
		
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5047, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Set before the response check, so a failed or missing request still allows another load.
		callback.activity.canLoadMore = true;
		if (callback.activity.feedbackRequest != null) {
			if (callback.activity.feedbackRequest.checkResponseAndShowMsg(callback.activity)) {
				callback.activity.pageIndex++;
				ProblemBriefInfoList list = callback.activity.feedbackRequest.getBriefInfos();
				callback.activity.showQuestionList(list);
			}
		}
	}
}
