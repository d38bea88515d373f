/*
 * Listener for the dismissal of a permission dialog. It passes the dismissal to
 * ActivityMainTab.onPermissionDismissed for its tab unless a patch takes over the call.
 */
package com.dangdang.buy2.activity;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainTabPermissionCallback implements PermissionDismissCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityMainTab tab;

	MainTabPermissionCallback(ActivityMainTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onDismiss() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5967, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityMainTab.onPermissionDismissed(this.tab);
	}
}
