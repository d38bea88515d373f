/*
 * Refreshes the fragment's data through refreshData2 when a user info change reports true; false
 * does nothing.
 */
package com.dangdang.buy2.agilemydang.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserInfoRefreshListener implements com.dangdang.buy2.checkout.input.listener.UserInfoListener {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	UserInfoRefreshListener(AgileMYDDFragment agileMYDDFragment) {
		this.fragment = agileMYDDFragment;
	}

	@Override
	public final void onUserInfoChanged(Object obj) {
		// The cast runs before the patch check, so a non-Boolean payload throws ClassCastException
		// there.
		Boolean bool = (Boolean) obj;
		if (!PatchProxy.proxy(new Object[]{bool}, this, changeRedirect, false, 6393, new Class[]{Boolean.class}, Void.TYPE).isSupported && bool.booleanValue()) {
			fragment.refreshData2();
		}
	}
}
