/*
 * Pull-to-refresh hook for TopSearchBaseFragment.RefreshCallback: each refresh asks
 * ShopMallBangActivity to reload its data, unless a Robust patch has taken over the call.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.fragment.TopSearchBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopMallBangFragmentCallback implements TopSearchBaseFragment.RefreshCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ShopMallBangActivity activity;
	
	ShopMallBangFragmentCallback(ShopMallBangActivity parentactivity) {
		activity = parentactivity;
	}

	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6587, new Class[0], Void.TYPE)
               .isSupported) {
           return;
       	}
		
		// Reloading is delegated entirely; this class keeps no state of its own.
		this.activity.reloadData();
	}
}
