/*
 * Reacts to tab selection in PhoneTabProduct10VH. It looks up the new tab item and the previous
 * one from the floor's "selected" extra, logs a switch, reports change 101 with the floor position
 * and both items to the logic handler, and then stores the new position. Each exit path calls the
 * tab-layout tracking helper.
 */
package com.dangdang.buy2.shop.viewholder;

import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.dangdang.core.log.AppLogger;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class TabProduct10SelectedListener implements TabLayout.OnTabSelectedListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneTabProduct10VH holder;

	@SensorsDataInstrumented
	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		if (PatchProxy.proxy(new Object[] { tab }, this, patchRedirect, false, 23744, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
	         SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
	         return;
		}
		int tabPosition = tab.getPosition();
		
		// A negative position or missing floor data ends here with tracking only, and "selected"
		// stays unchanged.
		if (tabPosition < 0 || holder.floorData == null) {
	         SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
	         return;
		}
		
		ProductTabItem tabItem = holder.tabItems.get(tabPosition);
		// The default is -1 when nothing is stored yet, which gives a null source. For example,
		// with 2 stored, tapping tab 0 gives tabItem = tabItems.get(0) and sourceTabItem =
		// tabItems.get(2).
		int selectedPosition = holder.floorData.<Integer> getExtraOr("selected", -1);
		ProductTabItem sourceTabItem = (selectedPosition >= 0) ? holder.tabItems.get(selectedPosition) : null;
		
		// Log only real tab switches
		if (tabItem != sourceTabItem) {
			AppLogger.logEvent(holder.context, holder.pageId, 6881, "", "", 0, new StringBuilder("tab=").append(tabItem.name).append("#sourceTab=").append(sourceTabItem != null ? sourceTabItem.name : "").append("#floor=").append(holder.getBlockId()).toString());
		}
		// This is sent even when the same tab comes again. "selected" is written only afterwards,
		// so the extra still holds the previous position while onDataChanged runs.
		holder.logicHandler.onDataChanged(101, new ValueHolder(Integer.valueOf(holder.floorData.position)), new ValueHolder(tabItem), new ValueHolder(sourceTabItem));
		holder.floorData.putExtra("selected", Integer.valueOf(tabPosition));
		 SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
	}
	
	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}
	
	TabProduct10SelectedListener(PhoneTabProduct10VH phoneTabProduct10VH) {
		super();
		holder = phoneTabProduct10VH;
	}
}
