/*
 * Delayed task posted by the clear-keyword click listener. When it runs, it scrolls that
 * listener's store search activity back to the top, unless a Robust patch handles the call.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchClearTask implements Runnable
{
	public static ChangeQuickRedirect changeQuickRedirect;
	final StoreSearchClearClickListener parent;
	
	StoreSearchClearTask(final StoreSearchClearClickListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void run()
	{
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2150, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		parent.activity.backToTop();
	}
}
