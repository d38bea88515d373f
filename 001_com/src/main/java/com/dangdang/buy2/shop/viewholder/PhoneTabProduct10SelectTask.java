/*
 * A Runnable that, when run, selects the tab at the stored position on the view holder's TabLayout
 * and scrolls the tab strip to that position.
 */
package com.dangdang.buy2.shop.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * <b>PhoneTabProduct10Select</b>自动选中TabLayout的某一个Tab
 */
public final class PhoneTabProduct10SelectTask implements
		Runnable {
	final PhoneTabProduct10VH viewHolder;// viewHolder外部引用
	final int position;// 位置索引
	PhoneTabProduct10SelectTask(PhoneTabProduct10VH viewHolder, int position) {
		this.viewHolder = viewHolder;
		this.position = position;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[0], this , changeQuickRedirect, false, 19934, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Selection is skipped when the TabLayout has no tabs, but the scroll below still runs;
		// getTabAt returns null for a position outside the tab range.
		if (viewHolder.tabLayout.getTabCount() > 0) {
			viewHolder.tabLayout.getTabAt(position).select();
		}
		viewHolder.tabLayout.setScrollPosition(position, 0, true);
	}
}
