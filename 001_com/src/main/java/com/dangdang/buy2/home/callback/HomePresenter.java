/*
 * Drives the home page. Each HomeFloorCallback method builds one request with the built-in loading
 * dialog and toast turned off, then starts it asynchronously with a callback that holds this
 * presenter. Those callbacks read the package-private screen field, drop their result when it is
 * null, and may call back into showFloors, applyFirstOrder or applyNewCustomer. clear() nulls both
 * context and screen, so it comes last; replies still pending are then ignored.
 */
package com.dangdang.buy2.home.callback;

import android.content.Context;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorInfo;
import com.dangdang.buy2.home.component.HasIndex;
import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component.item.NewCustomerItem;
import com.dangdang.buy2.home.request.HomeDataRequest;
import com.dangdang.buy2.home.request.LowerPriceRequest;
import com.dangdang.buy2.home.request.MixDataRequest;
import com.dangdang.buy2.home.request.ProductLikeRequest;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.recommend.SocialMessageRequest;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.FirstOrderRequest;
import com.dangdang.request.NewCustomerRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页事件的处理类。</br>
 * 处理事件请求，更新view展示。
 */
public final class HomePresenter implements HomeFloorCallback {
	public static ChangeQuickRedirect redirect;

	private Context context;
	/**
	 * Package-private so the request callbacks can reach the view; it becomes null after clear(),
	 * and the callbacks test for that before touching the view.
	 */
	HomeListCallback screen;// 首页视图回调（可以清空对象）

	/**
	 * Keeps showLoading to one promo request per presenter; it is set before sending, so a failed
	 * request is not retried.
	 */
	private boolean recommendLoaded = false;
	private boolean floorLoaded = false;

	/**
	 * ctor
	 */
	public HomePresenter(final Context ctx, final HomeListCallback listener) {
		this.context = ctx;
		this.screen = listener;
	}

	/**
	 * 更新tab数据
	 */
	@Override
	public final void bindFloorText(final Map<String, String> params, final String code) {
		if (PatchProxy.proxy(new Object[]{params, code}, this, redirect, false, 11809, new Class[]{Map.class, String.class}, void.class).isSupported)

			return;
		// TabsCallback handles the reply: it hides loading, shows the top buttons and feeds the
		// floor groups into showFloors.
		final HomeDataRequest request = new HomeDataRequest(context);
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);
		request.setPageId(code);
		request.setExtraParams(params);

		// 异步请求
		request.asyncJsonRequest(new TabsCallback(this, request));
	}

	/**
	 * 更新楼层数据
	 */
	@Override
	public final void bindFloorInfo(final Map<String, String> params, final FloorInfo item) {
		if (PatchProxy.proxy(new Object[]{params, item}, this, redirect, false, 11810, new Class[]{Map.class, FloorInfo.class}, void.class).isSupported)
			return;

		// The request is built from the group itself; GuessLikeCallback later compares the group's
		// subtitle with the response's cold version id.
		final MixDataRequest request = new MixDataRequest(context, item);
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);
		request.setExtraParams(params);

		// 异步请求
		request.asyncJsonRequest(new GuessLikeCallback(this, item, request));
	}

	/**
	 * 更新楼层数据
	 */
	@Override
	public final void showFloor(final Floor home) {
		if (PatchProxy.proxy(new Object[]{home}, this, redirect, false, 11811, new Class[]{Floor.class}, void.class).isSupported)
			return;

		// RecommendCallback converts the returned products using this floor's address and adds the
		// floor to the screen.
		final QuerySearchRequest request = new QuerySearchRequest(context);
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);
		request.setSource("home");

		// 异步请求
		request.asyncJsonRequest(new RecommendCallback(this, home, request));
	}

	/**
	 * 请求；闪购抢购楼层
	 */
	@Override
	public final void showLoading() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11812, new Class[0], void.class).isSupported)
			return;
		// Skipped when this presenter already sent it, or when
		// HomeIndexUtils.isFloatIndexDateToday is true.
		if (recommendLoaded || HomeIndexUtils.isFloatIndexDateToday(context)) {
			return;
		}
		recommendLoaded = true;
		final QuerySearchRequest request = new QuerySearchRequest(context);
		// Only this request enables the popup promo; BannerCallback shows its single item.
		request.enablePopupPromo();
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);
		request.setSource("home");

		// 异步请求
		request.asyncJsonRequest(new BannerCallback(this, request));
	}

	/**
	 * 请求：首页动态消息
	 */
	@Override
	public final void hideLoading() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11813, new Class[0], void.class).isSupported)
			return;
		// Sent only while the social-message popup setting is on and a user is logged in; no
		// once-only flag applies, so each call sends again.
		if (!HomeIndexUtils.isHomeSocialMessagePop(context) || !AppPreferences.isUserLoggedIn(context)) {
			return;
		}

		final SocialMessageRequest request = new SocialMessageRequest(context);
		request.setShowToast(false);
		request.setShowLoading(false);

		request.asyncJsonRequest(new IndexCallback(this, request));
	}

	/**
	 * 请求；低价楼层
	 */
	@Override
	public final void showEmpty() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11814, new Class[0], void.class).isSupported)
			return;
		// floorLoaded is set before sending, so a lower-price reply that fails or is empty is not
		// requested again by later calls.
		if (floorLoaded || HomeIndexUtils.isHomePriceOffToday(context)) {
			return;
		}
		floorLoaded = true;
		final LowerPriceRequest request = new LowerPriceRequest(context);
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);

		request.asyncJsonRequest(new SubTabsCallback(this, request));
	}

	/**
	 * 更新楼层数据
	 */
	@Override
	public final void updateFloor(final Floor item) {
		if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 11815, new Class[]{Floor.class}, void.class).isSupported)
			return;
		final FirstOrderRequest request = new FirstOrderRequest(context);
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);

		// 异步请求
		request.asyncJsonRequest(new LikeCallback(this, item, request));
	}

	/**
	 * 更新楼层数据
	 */
	@Override
	public final void removeFloor(final Floor item) {
		if (PatchProxy.proxy(new Object[]{item}, this, redirect, false, 11816, new Class[]{Floor.class}, void.class).isSupported)
			return;
		final NewCustomerRequest request = new NewCustomerRequest(context);
		// 自定义loading框和错误提示
		request.setShowLoading(false);
		request.setShowToast(false);

		// 异步请求
		request.asyncJsonRequest(new CollectCallback(this, item, request));
	}

	@Override
	public final void showToast(final String productId, final String fate) {
		if (PatchProxy.proxy(new Object[]{productId, fate}, this, redirect, false, 11817, new Class[]{String.class, String.class}, void.class).isSupported)
			return;
		final ProductLikeRequest request = new ProductLikeRequest(context, productId, fate);
		request.setShowToast(false);
		// The loading dialog shows for any fate other than "like", including null; a "like" runs
		// silently.
		request.setShowLoading(!"like".equals(fate));

		request.asyncJsonRequest(new ReduceSimilarCallback(this, fate));
	}

	@Override
	public final void clear() {
		showContent();
	}

	/**
	 * After this, callbacks that are still in flight find screen null and return without touching
	 * the view.
	 */
	public final void showContent() {
		this.context = null;
		this.screen = null;
	}

	// 首单结果写入楼层首个组件
	void applyFirstOrder(final Floor item, final boolean firstOrder) {
		if (PatchProxy.proxy(new Object[]{item, firstOrder ? (byte) 1 : (byte) 0}, this, redirect, false, 11818, new Class[]{Floor.class, boolean.class}, void.class).isSupported)
			return;
		// get(0) follows, so a null floor or one without components returns here.
		if (item == null || ListUtils.isEmpty(item.getItems()))
			return;

		// Only the first component is checked; if it is not a NewCustomerItem, nothing is changed
		// or refreshed.
		final HomeComponent component = (HomeComponent) item.getItems().get(0);
		if (component instanceof NewCustomerItem) {
			final NewCustomerItem customer = (NewCustomerItem) component;
			// The component is marked updated and given the result; the floor is refreshed only
			// while a screen is attached.
			customer.markUpdated();
			customer.setFirstOrder(firstOrder);
			if (screen != null)
				screen.refreshFloor(item);
		}
	}

	// 新客结果写入楼层首个组件
	void applyNewCustomer(final Floor item, final boolean newCustomer) {
		if (PatchProxy.proxy(new Object[]{item, newCustomer ? (byte) 1 : (byte) 0}, this, redirect, false, 11819, new Class[]{Floor.class, boolean.class}, void.class).isSupported)
			return;
		if (item == null || ListUtils.isEmpty(item.getItems()))
			return;

		// Same first-component rule as applyFirstOrder, but it writes the new-customer flag.
		final HomeComponent component = (HomeComponent) item.getItems().get(0);
		if (component instanceof NewCustomerItem) {
			final NewCustomerItem customer = (NewCustomerItem) component;
			customer.markUpdated();
			customer.setNewCustomer(newCustomer);
			if (screen != null)
				screen.refreshFloor(item);
		}
	}

	// 展开各楼层分组，渲染楼层数据
	void showFloors(final List<FloorInfo> infos) {
		if (PatchProxy.proxy(new Object[]{infos}, this, redirect, false, 11820, new Class[]{List.class}, void.class).isSupported)
			return;
		// An empty group list shows nothing and makes the screen call showLoading, as TabsCallback
		// does on failure.
		if (ListUtils.isEmpty(infos)) {
			if (screen != null)
				screen.showLoading();
			return;
		}

		final List<HasIndex> items = new ArrayList<HasIndex>();
		// index counts the floors added so far across all groups, so insertFloor gets the floor's
		// position in the flat list. For example, with groups of 2 and 3 floors, the third floor
		// of the second group gets 4.
		int index = 0;
		for (final FloorInfo section : infos) {
			final List<Floor> floors = section.floors;
			if (ListUtils.isEmpty(floors))
				continue;
			// 设置普通楼层不同的位置
			this.markPositions(floors);
			for (final Floor item : floors) {
				// Each floor keeps its group; ItemClickHandler reads it back through getInfo to
				// load the group on demand.
				item.setInfo(section);
				items.add(item);
				// 类型19的楼层单独插入
				if (19 == item.getIndex() && screen != null) {
					// Index 19 floors are inserted right away at their flat position and also
					// appear in the final list.
					screen.insertFloor(item, index);
				}
				// Each floor titled AppGuessLike triggers screen.showEmpty, once per such floor.
				if ("AppGuessLike".equals(item.getTitle()) && screen != null) {
					screen.showEmpty();
				}
				index++;
			}
		}
		if (screen != null) {
			screen.showItems(items);
		}
	}

	// 首页组件的位置分类
	private void markPositions(final List<Floor> items) {
		if (PatchProxy.proxy(new Object[]{items}, this, redirect, false, 11821, new Class[]{List.class}, void.class).isSupported)
			return;
		// Floors whose title passes isSectionType are trimmed from both ends. The first remaining
		// floor gets type 2 and the last gets type 3. For example, [AppTitle, A, B, AppCutline]
		// gives start 1 and end 2, so A gets 2 and B gets 3.
		final int size = ListUtils.size(items);
		// 一个元素
		if (size == 1) {
			// A lone floor gets type 4 whatever its title.
			items.get(0).setType(4);
			return;
		}

		int start = 0;
		int end = size - 1;
		// 剩余多个
		for (final Floor item : items) {
			if (!this.isSectionType(item.getTitle()))
				break;

			start++;
		}
		for (int i = end; i >= 0; i--) {
			final Floor item = items.get(i);
			if (!this.isSectionType(item.getTitle()))
				break;

			end--;
		}
		// If every floor is a section type, start passes end and no type is set. One remaining
		// floor gets type 4.
		if (start == end) {
			// 单独的楼层
			items.get(start).setType(4);
		} else if (start < end) {
			// 首尾楼层
			items.get(start).setType(2);
			items.get(end).setType(3);
		}
	}

	private boolean isSectionType(final String title) {
		final PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, redirect, false, 11822, new Class[]{String.class}, boolean.class);
		if (result.isSupported)
			return (Boolean) result.result;
		// An exact, case-sensitive match against seven fixed titles; null matches none.
		return "AppCutline".equals(title) || "AppBlankLine".equals(title) || "AppTitle".equals(title) || "AppTitleNosubtl".equals(title) || "app_recicon_r5c4".equals(title)
				|| "app_squareicon_r5c4".equals(title) || "AppTab".equals(title);
	}
}
