/*
 * Handles a tab selection in the tab-product floor by loading the new and previously recorded
 * ShopDetailText by index. It logs a tab-switch event when they differ, reports both to the
 * callback with the floor index, then stores the new index. The "selected" value in floorData is
 * the shared state between calls.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.product.ShopDetailText;
import com.dangdang.core.log.DebugLog;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * <b>PhoneTabProduct10Tab</b>TabLayout的OnTabSelectedListener
 */
public final class PhoneTabProduct10TabListener
		implements TabLayout.OnTabSelectedListener {
	final PhoneTabProduct10VH viewHolder;//viewHolder外部引用
	PhoneTabProduct10TabListener(PhoneTabProduct10VH viewHolder) {
		this.viewHolder = viewHolder;
	}
	public static ChangeQuickRedirect changeQuickRedirect;
	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		if (PatchProxy.proxy(new Object[] { tab }, this, changeQuickRedirect, false, 19933, new Class[] {TabLayout.Tab.class}, Void.TYPE).isSupported) {
			return;
		}
		int index = tab.getPosition();
		// Does nothing for a tab that has no position (-1) or before floorData is bound.
		if (index >= 0 && viewHolder.floorData != null) {
			ShopDetailText currentItem = viewHolder.tabItems.get(index);
			// Example: the first selection of tab 2 reads the default -1, so previousItem is null
			// and sourceTab is logged as empty.
			int previous = viewHolder.floorData.getValue("selected", -1);
			ShopDetailText previousItem = previous >= 0 ? viewHolder.tabItems.get(previous) : null;
			// check changed
			if (currentItem != previousItem) {
				// This is a reference comparison, so selecting the tab already recorded skips the
				// log but still notifies the callback.
				DebugLog.logEventDetailed(viewHolder.context, viewHolder.pageId, 6881, "", "", 0, "tab=" + currentItem.extra + "#sourceTab=" + (previousItem != null ? previousItem.extra : "") + "#floor=" + viewHolder.getFloorName());
			}
			// notify callback
			viewHolder.callback.onEvent(101, 
			new ValueHolder(Integer.valueOf(viewHolder.floorData.floorIndex)), new ValueHolder(currentItem), new ValueHolder(previousItem));
			// update selected item index
			viewHolder.floorData.putValue("selected", index);
		}
	}
	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
	}
	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}
}
