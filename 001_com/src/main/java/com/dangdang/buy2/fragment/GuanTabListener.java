/*
 * Drives a tabbed product floor. Selecting a tab either requests its rows, choosing the loader by
 * the floor's componentId and the tab's categoryType, or inserts already loaded rows below the
 * floor. Unselecting a tab removes those rows again. TabLayout reports the old tab as unselected
 * before the new one as selected, so old rows leave the adapter before new ones enter.
 * currentTabFloor.position records the selected tab, and the load callbacks check it before
 * inserting.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.AppLogger;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 商品楼层切换Tab监听.
 *
 */
public final class GuanTabListener implements TabLayout.OnTabSelectedListener {
	public static ChangeQuickRedirect changeRedirect;
	final GuanFragment fragment;

	GuanTabListener(GuanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onTabSelected(TabLayout.Tab tab) {
		if (PatchProxy.proxy(new Object[]{tab}, this, changeRedirect, false, 12830, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
			return;
		}
		if (fragment.currentTabFloor == null) {
			return;
		}
		int position = tab.getPosition();
		// notifyDataSetChanged runs before the guards, so the floor is redrawn even when the tab
		// is out of range or already current.
		fragment.adapter.notifyDataSetChanged();

		List<GuanInfo> tabs = fragment.currentTabFloor.items;
		if (tabs == null || position >= tabs.size()) {
			return;
		}

		// Returning when the position already matches keeps the same rows from being inserted a
		// second time.
		if (fragment.currentTabFloor.position == position) {
			return;
		}

		fragment.currentTabFloor.position = position;
		String componentId = fragment.currentTabFloor.componentId;

		GuanInfo info = tabs.get(position);
		// 商品楼层切换tab打点
		String str = "floor=" + fragment.currentTabFloor.floorIdentification + "#tab=" + info.categoryName + "-" + (position + 1);
		AppLogger.logEvent(fragment.getContext(), 1201, 6881, "", "", 0, str);

		List<GuanInfo> data = info.items;
		int index = fragment.adapter.getData().indexOf(fragment.currentTabFloor);
		// With no rows yet, a request is started. For components 493 and 494 the tab's
		// categoryType chooses between the guess-like, category and plain tab loaders, each with
		// or without sub-tabs.
		if (data == null || data.isEmpty()) {
			if ("482".equals(componentId)) {
				fragment.loadTopSearch(tabs.get(position));
			} else if ("453".equals(componentId)) {
				fragment.loadTabList(tabs.get(position));
			} else if ("493".equals(componentId) || "494".equals(componentId)) {
				if ("cainixihuan".equals(info.categoryType)) {
					fragment.loadGuessLike(info);
				} else if ("category".equals(info.categoryType)) {
					if (info.showSubTab) {
						fragment.loadCategorySubTabs(info);
					} else {
						fragment.loadCategoryProducts(info, true, 0, 0, true);
					}
				} else {
					if (info.showSubTab) {
						fragment.loadSubTabs(info);
					} else {
						fragment.loadTabProducts(info, true, 0, 0, true);
					}
				}
			}
		} else {
			// With cached rows, they go in directly below the floor, at index + 1, and the list
			// scrolls to the floor.
			if ("453".equals(componentId) || "482".equals(componentId)) {
				fragment.adapter.addItems(index + 1, data);
				fragment.recyclerView.scrollToPosition(index);
			} else if ("493".equals(componentId) || "494".equals(componentId)) {
				if ("cainixihuan".equals(info.categoryType)) {
					fragment.adapter.addItems(index + 1, data);
					fragment.recyclerView.scrollToPosition(index);
					// The request id comes from the first row; the data cannot be empty in this
					// branch because of the earlier check.
					String str1 = "requestid=" + data.get(0).request_id + "#model_name=mb_hall_tab_guess";
					AppLogger.logEvent(fragment.getContext(), 1201, 6403, "", "", 0, str1);
				} else {
					if (info.showSubTab) {
						// With sub-tabs, the tab's own info is inserted as a sub-tab row at index
						// + 1. The items of its selected sub-tab, chosen by info.position, follow
						// at index + 2.
						fragment.adapter.addItem(index + 1, info);
						if (data.get(info.position).items != null) {
							fragment.adapter.addItems(index + 2, data.get(info.position).items);
						}
						fragment.recyclerView.scrollToPosition(index);
					} else {
						fragment.adapter.addItems(index + 1, data);
						fragment.recyclerView.scrollToPosition(index);
					}
				}
			}
		}
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
		if (PatchProxy.proxy(new Object[]{tab}, this, changeRedirect, false, 12831, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
			return;
		}
		if (fragment.currentTabFloor == null) {
			return;
		}
		// Unselect uses the same range guard as select, so an out-of-range or null tab removes
		// nothing.
		int position = tab.getPosition();
		List<GuanInfo> tabs = fragment.currentTabFloor.items;
		if (tabs == null || position >= tabs.size()) {
			return;
		}

		GuanInfo info = tabs.get(position);
		if (info == null) {
			return;
		}

		String componentId = fragment.currentTabFloor.componentId;
		// For components 493 and 494, the sub-tab row or the tab's item rows are removed first.
		// The checks below then remove the item rows for 453 and 482, and the selected sub-tab's
		// items for sub-tab tabs.
		if ("493".equals(componentId) || "494".equals(componentId)) {
			if (info.showSubTab) {
				fragment.adapter.removeItem(info);
			} else if (info.items != null) {
				fragment.adapter.removeItems(info.items);
			}
		}

		List<GuanInfo> data = info.items;
		if (data == null) {
			return;
		}

		if ("453".equals(componentId)
				|| "482".equals(componentId)) {
			fragment.adapter.removeItems(data);
		} else if ("493".equals(componentId) || "494".equals(componentId)) {
			if ("cainixihuan".equals(info.categoryType)) {
				fragment.adapter.removeItems(data);
			} else {
				if (info.showSubTab && data.get(info.position).items != null) {
					fragment.adapter.removeItems(data.get(info.position).items);
				}
			}
		}
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}
}
