/*
 * Drives the group-buy detail page. showText stores the group id and fetches the index floors;
 * InitCallback then calls applyDetail, which hands the floors to the view and calls requestPage
 * for a page of feed products, which PageResponseCallback appends to detail. Three navigator
 * plugins, keyed by class, are selected per floor by showItem, and putValue stores a floor's
 * result and captures the countdown info that showCountdown drives with a TimerScheduler.
 * showPurchase snapshots the two sort filters, picks the sort order and reloads from page one; the
 * snapshots are rolled back on failure and cleared after each response.
 */
package com.dangdang.buy2.pintuan.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.a.ViewHost.Navigator;
import com.dangdang.buy2.pintuan.a.ViewModelMarker;
import com.dangdang.buy2.pintuan.state.PageStateHolder;
import com.dangdang.buy2.pintuan.task.PintuanDetailTask;
import com.dangdang.buy2.pintuan.task.PintuanSecondTask;
import com.dangdang.buy2.pintuan.task.PintuanThirdTask;
import com.dangdang.buy2.pintuan.model.BannerResponse;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.dangdang.buy2.pintuan.model.IconListResponse;
import com.dangdang.buy2.pintuan.model.PintuanFilter;
import com.dangdang.buy2.pintuan.request.ActivityFeedRequest;
import com.dangdang.buy2.pintuan.request.IndexFloorRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.TimerScheduler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public final class GroupBuyPresenter implements GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> {
	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问
	Context context;
	/**
	 * Number of index floors from the first response. PageResponseCallback subtracts it from the
	 * floor count to judge how many feed items are loaded.
	 */
	int itemCount;
	/**
	 * Sort tabs of the latest feed page, returned by getItems.
	 */
	List<PintuanFilter> items;
	/**
	 * Receiver of each countdown tick; cleared by showEmpty.
	 */
	ResultCallback2<Long> countdownCallback;
	/**
	 * Floor list shared with the view and with PageResponseCallback, which removes, appends and
	 * inserts floors in it.
	 */
	FloorListResponse detail;
	IndexFloorRequest request;
	/**
	 * Countdown data of the type-3 floor, set by putValue. Null means no countdown, and the next
	 * CountdownTick then stops the timer.
	 */
	GroupSaleResponse countdownInfo;
	/**
	 * firstItem and secondItem are the filters passed to the last showPurchase; applyLists
	 * restores them from the snapshots.
	 */
	private PintuanFilter firstItem;
	private PintuanFilter secondItem;
	GroupDetailContract.GroupDetailPresenter<FloorListResponse> view;
	/**
	 * Navigator plugins keyed by their class, filled once in the constructor.
	 */
	private HashMap<Class, Navigator> plugins = null;
	/**
	 * Sort type sent with every feed request; empty until showPurchase sets it.
	 */
	private String sortOrder = "";
	/**
	 * Snapshot of the tapped filter taken by showPurchase. While it is non-null, showPurchase
	 * ignores further taps, so it also marks a sort request as in flight until clearLists runs.
	 */
	private PageStateHolder firstList = new PageStateHolder();
	/**
	 * Snapshot of the selected filter, paired with firstList.
	 */
	private PageStateHolder secondList = new PageStateHolder();
	private String pintuanId;
	/**
	 * Only one timer is kept; showCountdown cancels the previous one before making a new one.
	 */
	private TimerScheduler timer = null;

	public GroupBuyPresenter(Context context) {
		this.context = context;
		plugins = new HashMap<>();
		// Each plugin gets this presenter and the context through open before it is stored under
		// its own class, the key getPlugin looks it up by.
		Navigator next = new PintuanDetailTask();
		next.open(this, this.context);
		plugins.put(PintuanDetailTask.class, next);
		next = new PintuanThirdTask();
		next.open(this, this.context);
		plugins.put(PintuanThirdTask.class, next);
		next = new PintuanSecondTask();
		next.open(this, this.context);
		plugins.put(PintuanSecondTask.class, next);
	}

	@Override
	public final void bindModel(@NonNull GroupDetailContract.GroupDetailPresenter<FloorListResponse> t) {
		view = t;
	}

	/**
	 * Dropping both snapshots ends the in-flight guard in showPurchase and leaves applyLists
	 * nothing to restore.
	 */
	final void clearLists() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17625, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.firstList.setState(null);
		this.secondList.setState(null);
	}

	/**
	 * Rolls both filters back to the state saved before the last showPurchase; it does nothing if
	 * showPurchase never set the filters. Callers clear the snapshots right after.
	 */
	final void applyLists() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17626, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.firstItem == null || this.secondItem == null) {
			return;
		}
		this.firstItem.fromFilterItem(this.firstList.getState());
		this.secondItem.fromFilterItem(this.secondList.getState());
	}

	@Override
	public final List<PintuanFilter> getItems() {
		return this.items;
	}

	@Nullable
	private <T> T getPlugin(Class<?> cls) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 17627, new Class[]{Class.class}, Object.class);
		if (proxy.isSupported) {
			return (T) proxy.result;
		}
		if (this.plugins != null) {
			T t = (T) this.plugins.get(cls);
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	@Override
	public final void showText(String pintuanId) {
		if (PatchProxy.proxy(new Object[]{pintuanId}, this, changeQuickRedirect, false, 17628, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		this.pintuanId = pintuanId;
		this.request = new IndexFloorRequest(this.context);
		this.request.setShowLoading(false);
		this.request.asyncJsonRequest(new InitCallback(this));
	}

	/**
	 * isRefresh is passed on as "restart from page 1" and loadMore as "select the sort bar after the response".
	 * When there are no index floors, the view gets empty input and the snapshots are dropped.
	 */
	void applyDetail(boolean isRefresh, boolean loadMore) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0), Byte.valueOf(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17629, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// A null indexFloor means the response carried no floors: the view gets empty input and
		// the sort snapshots are dropped.
		if (this.request.indexFloor != null) {
			this.detail = this.request.indexFloor;
			this.view.setView(this.request.indexFloor);
			this.view.loadData();
			// Counted before any feed products are appended, so itemCount covers only the index
			// floors.
			this.itemCount = this.request.indexFloor.getFloorTypes().size();
			// needPageInfo is false, so with no page info the feed still starts at page 1.
			requestPage(false, isRefresh, loadMore);
			return;
		}
		this.view.onInput("");
		clearLists();
	}

	/**
	 * needPageInfo makes the call give up when there is no page info, isRefresh restarts at page 1 with loading
	 * shown, and loadMore is passed on.
	 */
	private void requestPage(boolean needPageInfo, boolean isRefresh, boolean loadMore) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf(needPageInfo ? (byte) 1 : (byte) 0), Byte.valueOf(isRefresh ? (byte) 1 : (byte) 0), Byte.valueOf(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17630, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			// Without detail there is nothing to page, so any sort change is rolled back and the
			// snapshots are dropped.
			if (this.detail == null) {
				applyLists();
				clearLists();
				return;
			}
			ActivityFeedRequest activityFeedRequest = new ActivityFeedRequest(this.context);
			activityFeedRequest.setSortType(this.sortOrder);
			if (isRefresh) {
				activityFeedRequest.setShowLoading(true);
				activityFeedRequest.setPage("1");
			} else {
				activityFeedRequest.setShowLoading(false);
				if (this.detail.getPageInfo() != null) {
					// The next page is the last loaded page plus one: page "2" gives "3". A page
					// string that is not a number throws NumberFormatException.
					activityFeedRequest.setPage(String.valueOf(Integer.parseInt(this.detail.getPageInfo().getPage()) + 1));
				}else { if (needPageInfo) {
						return;
					}
					activityFeedRequest.setPage("1");
				}
			}
			activityFeedRequest.setPids(this.pintuanId);
			// The callback keeps the request object to read its result and carries both flags
			// through to the response.
			activityFeedRequest.asyncJsonRequest(new PageResponseCallback(this, activityFeedRequest, isRefresh, loadMore));
		}
	}

	@Override
	public final void hideLoading() {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 1), Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 17631, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			// Loads the next page: page info is required, the feed is not restarted and the sort
			// bar is not selected.
			requestPage(true, false, false);
		}
	}

	@Override
	public final void showItem(@NonNull FloorListResponse.FloorItem floorItem, int i) {
		Navigator navigator = null;
		// Only floors whose position is 0 or 2 are handled. Floor type then picks the plugin: 1
		// detail, 2 second, 3 third; any other type leaves navigator null and nothing happens.
		if (PatchProxy.proxy(new Object[]{floorItem, Integer.valueOf(i)}, this, changeQuickRedirect, false, 17632, new Class[]{FloorListResponse.FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported || (floorItem.getPosition() != 0 && floorItem.getPosition() != 2)) {
			return;
		}
		if (floorItem.getFloorTypeInt() == 2) {
			navigator =  getPlugin(PintuanSecondTask.class);
		}
		if (floorItem.getFloorTypeInt() == 3) {
			navigator =  getPlugin(PintuanThirdTask.class);
		}
		floorItem.getFloorTypeInt();
		if (floorItem.getFloorTypeInt() == 1) {
			navigator =  getPlugin(PintuanDetailTask.class);
		}
		if (navigator != null) {
			// Position 3 is set before selectTab, so a later showItem for this floor returns early
			// until putValue stores a new status.
			floorItem.setPosition(3);
			navigator.selectTab(i);
		}
	}

	@Override
	public final void showTextPair(String link, String param) {
		// A null link is ignored; param is passed on as given.
		if (PatchProxy.proxy(new Object[]{link, param}, this, changeQuickRedirect, false, 17634, new Class[]{String.class, String.class}, Void.TYPE).isSupported || link == null) {
			return;
		}
		this.view.onInputPair(link, param);
	}

	@Override
	public final String getGroupId() {
		return this.pintuanId;
	}

	@Override
	public final void showPurchase(PintuanFilter item, int position, PintuanFilter selectedItem, int index, boolean isShowPurchase) {
		if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position), selectedItem, Integer.valueOf(index), Byte.valueOf(isShowPurchase ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17635, new Class[]{PintuanFilter.class, Integer.TYPE, PintuanFilter.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// A second tap while the snapshots are held is ignored.
		if (this.firstList.getState() != null) {
			return;
		}
		// Snapshots are taken before any change below, so applyLists can roll the filters back if
		// the request fails.
		this.firstList.setState(item.toFilterItem());
		this.secondList.setState(selectedItem.toFilterItem());
		this.firstItem = item;
		this.secondItem = selectedItem;
		DebugLog.logEventDetailed(this.context, 1937, 7027, "", "", 0, "#orderName=" + selectedItem.getName());
		// The tapped filter's index is reset to "0" unless it is the selected filter itself and
		// has order style "1".
		if (!item.getOrderStyle().equals("1") || selectedItem != item) {
			item.setIndex("0");
		}
		// For order style "1", tapping the already selected filter flips direction: imgStyle "1"
		// switches to param1's "desc" entry with imgStyle "2", otherwise to "asc" with imgStyle
		// "1". A newly selected filter takes the entry for its default order (null read as empty)
		// with imgStyle "1".
		if (selectedItem.getOrderStyle().equals("1")) {
			if (selectedItem.getIndex().equals("1")) {
				if (selectedItem.getImgStyle().equals("1")) {
					this.sortOrder = selectedItem.getParam1().get("desc");
					selectedItem.setImgStyle("2");
				} else {
					this.sortOrder = selectedItem.getParam1().get("asc");
					selectedItem.setImgStyle("1");
				}
			} else {
				selectedItem.setIndex("1");
				this.sortOrder = selectedItem.getParam1().get(StringUtils.nullToEmpty(selectedItem.getDefaultOrder()));
				selectedItem.setImgStyle("1");
			}
		} else {
			// Other order styles use the filter's single param as the sort type.
			this.sortOrder = selectedItem.getParam();
			selectedItem.setIndex("1");
		}
		this.view.loadData();
		// applyDetail reuses the index floors already held in request instead of fetching them
		// again, then requests page 1 with the new sortOrder; isShowPurchase becomes the flag that
		// selects the sort bar afterwards.
		applyDetail(true, isShowPurchase);
	}

	@Override
	public final @Nullable Object getState() {
		// Null until the first index response with floors arrives.
		return this.detail;
	}

	/**
	 * Stores a plugin result in floor index and sets its status. detail must be loaded and index
	 * must be a valid index. The type of value must match the floor type (1 BannerResponse, 2
	 * IconListResponse, 3 GroupSaleResponse), or the cast throws ClassCastException.
	 */
	@Override
	public final void putValue(Object value, int index, int status) {
		if (PatchProxy.proxy(new Object[]{value, Integer.valueOf(index), Integer.valueOf(status)}, this, changeQuickRedirect, false, 17636, new Class[]{Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		this.detail.getFloorTypes().get(index).getFloorTypeInt();
		if (this.detail.getFloorTypes().get(index).getFloorTypeInt() == 2) {
			if (value == null) {
				this.detail.getFloorTypes().get(index).setPresenter(null);
			} else {
				this.detail.getFloorTypes().get(index).setPresenter((IconListResponse) value);
			}
		}
		if (this.detail.getFloorTypes().get(index).getFloorTypeInt() == 3) {
			if (value == null) {
				this.detail.getFloorTypes().get(index).setCallback(null);
				// Clearing the type-3 floor also drops countdownInfo, so the next tick stops the
				// timer.
				this.countdownInfo = null;
			} else {
				this.detail.getFloorTypes().get(index).setCallback((GroupSaleResponse) value);
				this.detail.getFloorTypes().get(index).getCallback().computeRemainingTime();
				// The same GroupSaleResponse object becomes countdownInfo, so each tick changes
				// the remaining time the floor holds.
				this.countdownInfo = (GroupSaleResponse) value;
				this.countdownInfo.computeRemainingTime();
			}
		}
		this.detail.getFloorTypes().get(index).getFloorTypeInt();
		if (this.detail.getFloorTypes().get(index).getFloorTypeInt() == 1) {
			if (value == null) {
				this.detail.getFloorTypes().get(index).setBanners(null);
			} else {
				this.detail.getFloorTypes().get(index).setBanners((BannerResponse) value);
			}
		}
		// The status is stored as the floor's position, which showItem checks; 0 or 2 lets the
		// floor be handled again.
		this.detail.getFloorTypes().get(index).setPosition(status);
		this.view.loadData();
	}

	@Override
	public final void showCountdown(ResultCallback2<Long> resultCallback2) {
		if (PatchProxy.proxy(new Object[]{resultCallback2}, this, changeQuickRedirect, false, 17637, new Class[]{ResultCallback2.class}, Void.TYPE).isSupported) {
			return;
		}
		// The callback is stored even when there is no countdown info, in which case no timer is
		// started.
		this.countdownCallback = resultCallback2;
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17639, new Class[0], Void.TYPE).isSupported && this.countdownInfo != null) {
			if (this.timer != null) {
				this.timer.cancel();
			}
			// Any earlier timer was cancelled above, so only one CountdownTask is scheduled at a
			// time.
			this.timer = new TimerScheduler(0L, 1000L);
			this.timer.schedule(new CountdownTask(this));
		}
	}

	@Override
	public final void showEmpty() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17638, new Class[0], Void.TYPE).isSupported) {
			// countdownInfo is kept, so a later showCountdown can start the timer again.
			if (this.timer != null) {
				this.timer.cancel();
				this.timer = null;
			}
			this.countdownCallback = null;
		}
	}

	@Override
	public final Object getValue() {
		// The presenter itself is the value.
		return this;
	}
}
