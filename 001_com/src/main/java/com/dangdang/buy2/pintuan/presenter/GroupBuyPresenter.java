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

/**
 * Presenter for the group-buy page. It holds the floor list, the sort-tab state and the countdown,
 * and hands floor loading to three task plugins keyed by their class.
 */
public final class GroupBuyPresenter implements GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> {
	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问
	Context context;
	int itemCount;
	List<PintuanFilter> items;
	ResultCallback2<Long> countdownCallback;
	FloorListResponse detail;
	IndexFloorRequest request;
	GroupSaleResponse countdownInfo;
	private PintuanFilter firstItem;
	private PintuanFilter secondItem;
	GroupDetailContract.GroupDetailPresenter<FloorListResponse> view;
	private HashMap<Class, Navigator> plugins = null;
	private String sortOrder = "";
	private PageStateHolder firstList = new PageStateHolder();
	private PageStateHolder secondList = new PageStateHolder();
	private String pintuanId;
	private TimerScheduler timer = null;

	/**
	 * Each plugin is opened with this presenter before it is registered, so getPlugin only ever
	 * returns opened plugins.
	 */
	public GroupBuyPresenter(Context context) {
		this.context = context;
		plugins = new HashMap<>();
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
	 * Drops the saved filter snapshots. showPurchase only acts while firstList is empty, so this
	 * lets it accept the next tap.
	 */
	final void clearLists() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17625, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.firstList.setState(null);
		this.secondList.setState(null);
	}

	/**
	 * Writes the saved snapshots back into the filter objects, which undoes the changes
	 * showPurchase made. It does nothing unless showPurchase ran since the last clearLists, so it
	 * must run before clearLists.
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

	/**
	 * Returns null when nothing is registered for cls. The cast is unchecked, so the caller's
	 * target type must match the stored plugin.
	 */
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

	/**
	 * Keeps the id for later feed requests, then fetches the index floors; InitCallback continues
	 * with applyDetail.
	 */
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
	 * z is passed on as "restart from page 1" and z2 as "select the sort bar after the response".
	 * When there are no index floors, the view gets empty input and the snapshots are dropped.
	 */
	void applyDetail(boolean z, boolean z2) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17629, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (this.request.indexFloor != null) {
			this.detail = this.request.indexFloor;
			this.view.setView(this.request.indexFloor);
			this.view.loadData();
			// itemCount counts the fixed floors, so PageResponseCallback can subtract them from
			// the list size before comparing with the feed total.
			this.itemCount = this.request.indexFloor.getFloorTypes().size();
			requestPage(false, z, z2);
			return;
		}
		this.view.onInput("");
		clearLists();
	}

	/**
	 * z makes the call give up when there is no page info, z2 restarts at page 1 with loading
	 * shown, and z3 is passed on as loadMore.
	 */
	private void requestPage(boolean z, boolean z2, boolean z3) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0), Byte.valueOf(z2 ? (byte) 1 : (byte) 0), Byte.valueOf(z3 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17630, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			// With no detail there is nothing to append to, so the filter is restored before its
			// snapshot is dropped.
			if (this.detail == null) {
				applyLists();
				clearLists();
				return;
			}
			ActivityFeedRequest activityFeedRequest = new ActivityFeedRequest(this.context);
			activityFeedRequest.setSortType(this.sortOrder);
			if (z2) {
				activityFeedRequest.setShowLoading(true);
				activityFeedRequest.setPage("1");
			} else {
				activityFeedRequest.setShowLoading(false);
				if (this.detail.getPageInfo() != null) {
					// The next page's text must be numeric, or Integer.parseInt throws. The
					// requested page is one past it, e.g. nextPage "2" requests "3".
					activityFeedRequest.setPage(String.valueOf(Integer.parseInt(this.detail.getPageInfo().getPage()) + 1));
				}else { if (z) {
						return;
					}
					activityFeedRequest.setPage("1");
				}
			}
			activityFeedRequest.setPids(this.pintuanId);
			activityFeedRequest.asyncJsonRequest(new PageResponseCallback(this, activityFeedRequest, z2, z3));
		}
	}

	@Override
	public final void hideLoading() {
		// Load-more entry: it asks for the following page, shows no spinner and keeps the current
		// list.
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 1), Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 17631, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			requestPage(true, false, false);
		}
	}

	@Override
	public final void showItem(@NonNull FloorListResponse.FloorItem floorItem, int i) {
		Navigator navigator = null;
		// Only floors in status 0 or 2 are loaded. Status 3 is set before selectTab, so a repeat
		// call while that floor is loading is ignored.
		if (PatchProxy.proxy(new Object[]{floorItem, Integer.valueOf(i)}, this, changeQuickRedirect, false, 17632, new Class[]{FloorListResponse.FloorItem.class, Integer.TYPE}, Void.TYPE).isSupported || (floorItem.getPosition() != 0 && floorItem.getPosition() != 2)) {
			return;
		}
		// Floor type 2 maps to PintuanSecondTask, 3 to PintuanThirdTask and 1 to
		// PintuanDetailTask; other types do nothing.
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
			floorItem.setPosition(3);
			navigator.selectTab(i);
		}
	}

	@Override
	public final void showTextPair(String str, String str2) {
		// A null first argument is ignored.
		if (PatchProxy.proxy(new Object[]{str, str2}, this, changeQuickRedirect, false, 17634, new Class[]{String.class, String.class}, Void.TYPE).isSupported || str == null) {
			return;
		}
		this.view.onInputPair(str, str2);
	}

	@Override
	public final String getGroupId() {
		return this.pintuanId;
	}

	@Override
	public final void showPurchase(PintuanFilter pintuanFilter, int i, PintuanFilter pintuanFilter2, int i2, boolean z) {
		if (PatchProxy.proxy(new Object[]{pintuanFilter, Integer.valueOf(i), pintuanFilter2, Integer.valueOf(i2), Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17635, new Class[]{PintuanFilter.class, Integer.TYPE, PintuanFilter.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (this.firstList.getState() != null) {
			return;
		}
		this.firstList.setState(pintuanFilter.toFilterItem());
		this.secondList.setState(pintuanFilter2.toFilterItem());
		this.firstItem = pintuanFilter;
		this.secondItem = pintuanFilter2;
		DebugLog.logEventDetailed(this.context, 1937, 7027, "", "", 0, "#orderName=" + pintuanFilter2.getName());
		// The previous tab loses its selection unless the same tab, with order style "1", is
		// tapped again.
		if (!pintuanFilter.getOrderStyle().equals("1") || pintuanFilter2 != pintuanFilter) {
			pintuanFilter.setIndex("0");
		}
		// A style "1" tab toggles when tapped again: imgStyle "1" switches to the "desc" key and
		// "2", otherwise to "asc" and "1". A first tap uses the default-order key. Other tabs use
		// their fixed param.
		if (pintuanFilter2.getOrderStyle().equals("1")) {
			if (pintuanFilter2.getIndex().equals("1")) {
				if (pintuanFilter2.getImgStyle().equals("1")) {
					this.sortOrder = pintuanFilter2.getParam1().get("desc");
					pintuanFilter2.setImgStyle("2");
				} else {
					this.sortOrder = pintuanFilter2.getParam1().get("asc");
					pintuanFilter2.setImgStyle("1");
				}
			} else {
				pintuanFilter2.setIndex("1");
				this.sortOrder = pintuanFilter2.getParam1().get(StringUtils.nullToEmpty(pintuanFilter2.getDefaultOrder()));
				pintuanFilter2.setImgStyle("1");
			}
		} else {
			this.sortOrder = pintuanFilter2.getParam();
			pintuanFilter2.setIndex("1");
		}
		// Reloads the feed from page 1 with the new sortOrder.
		this.view.loadData();
		applyDetail(true, z);
	}

	@Override
	public final @Nullable Object getState() {
		return this.detail;
	}

	/**
	 * Stores a plugin result in floor i and sets its status to i2. detail must be loaded and i
	 * must be a valid index. The type of obj must match the floor type (1 BannerResponse, 2
	 * IconListResponse, 3 GroupSaleResponse), or the cast throws ClassCastException.
	 */
	@Override
	public final void putValue(Object obj, int i, int i2) {
		if (PatchProxy.proxy(new Object[]{obj, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 17636, new Class[]{Object.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		this.detail.getFloorTypes().get(i).getFloorTypeInt();
		if (this.detail.getFloorTypes().get(i).getFloorTypeInt() == 2) {
			if (obj == null) {
				this.detail.getFloorTypes().get(i).setPresenter(null);
			} else {
				this.detail.getFloorTypes().get(i).setPresenter((IconListResponse) obj);
			}
		}
		if (this.detail.getFloorTypes().get(i).getFloorTypeInt() == 3) {
			if (obj == null) {
				this.detail.getFloorTypes().get(i).setCallback(null);
				this.countdownInfo = null;
			} else {
				this.detail.getFloorTypes().get(i).setCallback((GroupSaleResponse) obj);
				this.detail.getFloorTypes().get(i).getCallback().computeRemainingTime();
				// countdownInfo is the same object the floor holds, so each countdown tick updates
				// the floor's data directly.
				this.countdownInfo = (GroupSaleResponse) obj;
				this.countdownInfo.computeRemainingTime();
			}
		}
		this.detail.getFloorTypes().get(i).getFloorTypeInt();
		if (this.detail.getFloorTypes().get(i).getFloorTypeInt() == 1) {
			if (obj == null) {
				this.detail.getFloorTypes().get(i).setBanners(null);
			} else {
				this.detail.getFloorTypes().get(i).setBanners((BannerResponse) obj);
			}
		}
		this.detail.getFloorTypes().get(i).setPosition(i2);
		this.view.loadData();
	}

	@Override
	public final void showCountdown(ResultCallback2<Long> resultCallback2) {
		if (PatchProxy.proxy(new Object[]{resultCallback2}, this, changeQuickRedirect, false, 17637, new Class[]{ResultCallback2.class}, Void.TYPE).isSupported) {
			return;
		}
		this.countdownCallback = resultCallback2;
		// The timer starts only after a type-3 floor has delivered data. It ticks every 1000 ms
		// with no initial delay.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17639, new Class[0], Void.TYPE).isSupported && this.countdownInfo != null) {
			if (this.timer != null) {
				this.timer.cancel();
			}
			this.timer = new TimerScheduler(0L, 1000L);
			this.timer.schedule(new CountdownTask(this));
		}
	}

	@Override
	public final void showEmpty() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17638, new Class[0], Void.TYPE).isSupported) {
			// The timer is nulled after cancel, so a second call only clears the callback again.
			if (this.timer != null) {
				this.timer.cancel();
				this.timer = null;
			}
			this.countdownCallback = null;
		}
	}

	@Override
	public final Object getValue() {
		return this;
	}
}
