/*
 * Passes share content delivered by ShareBuilder straight to the dialog held in
 * activity.shareDialog, so that dialog must exist before this callback fires.
 */
package com.dangdang.business.image;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享内容回调 - Bridge
 *
 */
public final class ShareBridgeCallback implements ShareBuilder.ShareListener2 {
	public static ChangeQuickRedirect patchRedirect;

	final NewZoomImageActivity activity;
	
	ShareBridgeCallback(final NewZoomImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void updateShare(final ShareInfo content) {
		if (PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 1200, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		// No new dialog is created here; only the existing one is refreshed with the content.
		activity.shareDialog.updateShareInfo(content);
	}
}
