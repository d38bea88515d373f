/*
 * Share-click listener that ShareSourceTracker.registerShareCallback attaches to a share popup; it
 * keeps the tracker and the share target URL. On a click it reads the URL's source parameter
 * through the tracker, and when that value is "faxian" it sets the tracker's refreshCounter to 0
 * directly through the package-private field.
 */
package com.dangdang.helper;

import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback implements SharePopupWindow.OnShareClickListener {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShareSourceTracker owner;
	final String source;

	ShareCallback(ShareSourceTracker owner, String source) {
		this.owner = owner;
		this.source = source;
	}
	
	@Override
	public final void onShareClick(String shareWay) {
		if (PatchProxy.proxy(new Object[]{shareWay}, this, changeQuickRedirect, false, 28947, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		if ("faxian".equals(owner.findSourceValue(source))) {
			owner.refreshCounter = 0;
		}
	}
}
