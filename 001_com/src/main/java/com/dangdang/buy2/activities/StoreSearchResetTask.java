/*
 * Delayed task posted by the reset click listener. When it runs, it calls backToTop on that
 * listener's store search activity, unless a Robust patch takes over.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchResetTask implements Runnable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final StoreSearchResetClickListener parent;
	
	StoreSearchResetTask(StoreSearchResetClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2154, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		parent.activity.backToTop();
	}
}
