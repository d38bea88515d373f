/*
 * Completion callback for a live-status request. It stops if the holder's screen is already
 * finished; otherwise it checks the response and, when it is valid, passes the status and the
 * AuthorLiveInfo to the holder for refreshing.
 */
package com.dangdang.buy2.author.viewholder;

import com.dangdang.buy2.author.model.AuthorLiveInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.LiveStatusRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 直播状态加载回调
 */
public final class ProductLoadCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	final AuthorLiveVH holder;
	final LiveStatusRequest response;
	final AuthorLiveInfo callback;

	ProductLoadCallback(AuthorLiveVH holder, LiveStatusRequest response,
			AuthorLiveInfo callback) {
		this.holder = holder;
		this.response = response;
		this.callback = callback;
	}

	@Override
	public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6847, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		if (holder.isContextFinished()) { // 界面已经销毁,停止绘制
			return;
		}
		// A response that fails checkResponse is dropped silently, so the live status on screen
		// stays as it was.
		if (response.checkResponse()) {
			holder.refreshLiveStatus(response.getStatus(), callback);
		}
	}

}
