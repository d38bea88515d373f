/*
 * Answers a like or dislike request from GuessLikeHolder by showing a fixed toast only when the
 * type was not like. It does nothing when the holder's context is null, and it does not check the
 * response itself.
 */
package com.dangdang.buy2.index.bindview;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LikeToastCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final GuessLikeHolder owner;
	final String type;
	LikeToastCallback(GuessLikeHolder holder, String likeType) {
		owner = holder;
		type = likeType;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16150, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (owner.context3 == null) {
			return;
		}
		if (!"like".equals(type)) {
			ToastManager.showToast("将减少类似商品推荐");
		}
	}

}
