/*
 * Response callback for submitting a question. While the activity is alive, a checked and
 * submitted response sets refresh and leaves the page through onBackPressed. In every alive case,
 * the request's error message is then shown as a toast.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.WriteQuestionRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提交问题请求回调
 */
public final class SubmitQuestionCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final ProductQuestionActivity activity;
	final WriteQuestionRequest request;

	SubmitQuestionCallback(ProductQuestionActivity activity, WriteQuestionRequest request) {
		this.activity = activity;
		this.request = request;
	}

	@Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18291, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.activity.isActivityAlive()) {
			// Both checks must pass. Otherwise refresh is not set, the activity stays open, and
			// only the toast appears.
			if (this.request.checkResponse() && this.request.isSubmitted()) {
				this.activity.refresh = true;
				this.activity.onBackPressed();
			}
			ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
		}
	}
}
