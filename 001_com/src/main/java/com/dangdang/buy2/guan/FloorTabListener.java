/*
 * Keeps the list rows in step with a category TabLayout. Selecting a tab records its position in
 * the shared GuanInfo, logs the tab click, and inserts the tab's child rows through
 * holder.clickListener below the tab row. A tab with no children yet is posted to EventBus
 * instead. Unselecting removes the rows that selection added. The branches depend on
 * info.componentId: "453"/"482" and "493"/"494" are handled differently, and any other id is only
 * logged.
 */
package com.dangdang.buy2.guan;

import android.content.Context;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.log.AppLogger;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 榜单 - 商品分类Tab点击事件的监听.
 */
public final class FloorTabListener implements TabLayout.OnTabSelectedListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BangTabVH holder;
	/**
	 * Tab data as GuanInfo objects, indexed by tab position.
	 */
	final List tabs;
	final GuanInfo info;
	final Context context;
	/**
	 * Adapter position of the tab row; child rows go at index + 1 and, for sub-tabs, their
	 * children at index + 2.
	 */
	final int index;

	FloorTabListener(BangTabVH holder, List tabs, GuanInfo info, Context context, int index) {
		this.holder = holder;
		this.tabs = tabs;
		this.info = info;
		this.context = context;
		this.index = index;
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
		if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 13501, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
			int position = tab.getPosition();
			if (position >= 0 && position < tabs.size()) {
				GuanInfo itemInfo = (GuanInfo) tabs.get(position);
				if (itemInfo != null) {

					// For the "493"/"494" components, a sub-tab tab removes its own inserted row,
					// mirroring insertItem in onTabSelected, while other tabs drop their direct
					// child rows.
					if ("493".equals(info.componentId) || "494".equals(info.componentId)) {
						if (itemInfo.showSubTab) {
							if (holder.clickListener != null) {
								holder.clickListener.removeItem(itemInfo);
							}
						} else {
							if (itemInfo.items != null) {
								if (holder.clickListener != null) {
									holder.clickListener.removeItems(itemInfo.items);
								}
							}
						}
					}

					List<GuanInfo> items = itemInfo.items;
					if (items != null && !items.isEmpty()) {
						if ("453".equals(info.componentId) || "482".equals(info.componentId)) {
							if (holder.clickListener != null) {
								holder.clickListener.removeItems(items);
							}
						} else if ("493".equals(info.componentId) || "494".equals(info.componentId)) {
							if ("cainixihuan".equals(itemInfo.categoryType)) {
								//猜你喜欢
								if (holder.clickListener != null) {
									holder.clickListener.removeItems(items);
								}
							} else {
								//二级tab
								if (itemInfo.showSubTab) {
									// itemInfo.position is the selected sub-tab and is used
									// unchecked as an index into items.
									if (items.get(itemInfo.position).items != null) {
										if (holder.clickListener != null) {
											holder.clickListener.removeItems(items.get(itemInfo.position).items);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public final void onTabSelected(TabLayout.Tab tab) {
		if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 13500, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
			int position = tab.getPosition();
			// The comparison with info.position makes selecting the already recorded tab a no-op,
			// and the range test guards tabs.get.
			if (position >= 0 && position < tabs.size() && info.position != position) {
				info.position = position;
				GuanInfo item = (GuanInfo) tabs.get(position);
				// Floor "F1", category "Books" at position 2 gives "floor=F1#tab=Books-3".
				String param = "floor=" + info.floorIdentification + "#tab=" + item.categoryName + "-" + (position + 1);
				AppLogger.logEvent(context, holder.getPageId(), 6881, "", "", 0, param);
				List items = item.items;
				if (items != null && !items.isEmpty()) {
					if ("453".equals(info.componentId) || "482".equals(info.componentId)) {
						if (holder.clickListener != null) {
							holder.clickListener.insertItems(index + 1, items);
						}
					} else if ("493".equals(info.componentId) || "494".equals(info.componentId)) {
						if ("cainixihuan".equals(item.categoryType)) {
							//猜你喜欢
							if (holder.clickListener != null) {
								holder.clickListener.insertItems(index + 1, items);
							}
							// items is known to be non-empty here, so the request id is read from
							// its first row.
							String pa = "requestid=" + ((GuanInfo) items.get(0)).request_id + "#model_name=mb_hall_tab_guess";
							holder.trackEvent(context, pa);
						} else {
							//二级tab
							if (item.showSubTab) {
								if (holder.clickListener != null) {
									// The sub-tab row itself goes directly below the tab, and the
									// children of its selected sub-tab follow at index + 2.
									holder.clickListener.insertItem(index + 1, item);
								}
								if (((GuanInfo) items.get(item.position)).items != null) {
									if (holder.clickListener != null) {
										holder.clickListener.insertItems(index + 2, ((GuanInfo) items.get(item.position)).items);
									}
								}
							} else {
								if (holder.clickListener != null) {
									holder.clickListener.insertItems(index + 1, items);
								}
							}
						}
					}
				} else {
					if ("453".equals(info.componentId) || "482".equals(info.componentId)) {
						EventBus.getDefault().post(item);
					} else if ("493".equals(info.componentId) || "494".equals(info.componentId)) {
						EventBus.getDefault().post(new GuanEvent(item, 0, true));
					}
				}
			}
		}
		// Runs outside the patch check, so the Sensors Data tab event is recorded even when a
		// patch handles the call.
		SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
	}
}
