/*
 * Dismiss listener that, like MainTabPermissionCallback, passes the dismissal to
 * ActivityMainTab.onPermissionDismissed for its tab; apart from the class name, only the patch id
 * differs.
 */
package com.dangdang.buy2.activity;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainTabPermissionRetryCallback implements PermissionDismissCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;

	MainTabPermissionRetryCallback(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onDismiss() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5968, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityMainTab.onPermissionDismissed(this.tab);
	}
}
