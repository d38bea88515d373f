/*
 * Response callback for the answer report request that shows a success toast through the owning
 * listener's fragment activity.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 举报请求回调
 */
public final class ReportCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final ReportAnswerClickListener owner;

	ReportCallback(ReportAnswerClickListener listener) {
		this.owner = listener;
	}

	@Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18263, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The toast is shown without checking the response, so it appears whenever this callback
		// runs.
		ToastManager.getInstance(this.owner.adapter.fragment.getActivity()).showText("举报成功");
	}
}
