package com.dangdang.business.image;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享内容回调 - Bridge
 *
 */
public final class ShareBridgeCallback implements ShareRequest.ShareCallback {
	public static ChangeQuickRedirect patchRedirect;

	final NewZoomImageActivity activity;
	
	/**
	 * Forwards the content to activity.shareDialog. That dialog must already exist when this
	 * callback fires.
	 */
	ShareBridgeCallback(final NewZoomImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onShared(final ShareContent content) {
		if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 1200, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
		activity.shareDialog.share(content);
	}
}
