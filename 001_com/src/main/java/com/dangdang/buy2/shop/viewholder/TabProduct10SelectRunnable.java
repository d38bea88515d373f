/*
 * Runnable that selects the tab at a position fixed at construction in PhoneTabProduct10VH's
 * TabLayout, then scrolls the strip to it.
 */
package com.dangdang.buy2.shop.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabProduct10SelectRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneTabProduct10VH holder;
	final int tabPosition;

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23745, new Class[0], Void.TYPE).isSupported) {
			// With no tabs the select is skipped but the scroll still runs. select() fires the
			// layout's tab-selection callbacks.
			if (holder.tabLayout.getTabCount() > 0) {
				holder.tabLayout.getTabAt(tabPosition).select();
			}
			holder.tabLayout.setScrollPosition(tabPosition, 0, true);
		}
	}

	TabProduct10SelectRunnable(PhoneTabProduct10VH phoneTabProduct10VH, int i) {
		super();
		holder = phoneTabProduct10VH;
		tabPosition = i;
	}
}
