/*
 * Response callback for an unfollow request started by FollowClickListener. When the response
 * checks out, it switches the owning fragment to its unfollowed state and shows a confirmation
 * toast.
 */
package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.QaaUserOperationRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 取消关注请求回调
 */
public final class FollowCancelCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final FollowClickListener owner;
	final QaaUserOperationRequest request;

	FollowCancelCallback(FollowClickListener listener, QaaUserOperationRequest request) {
		this.owner = listener;
		this.request = request;
	}

	@Override
    public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18249, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// On a failed response nothing is shown and the fragment's follow display is left
		// unchanged.
		if (this.request.checkResponse()) {
			this.owner.fragment.showUnfollowState();
			ToastManager.getInstance(this.owner.fragment.getActivity()).showText("已取消关注");
		}
	}
}
