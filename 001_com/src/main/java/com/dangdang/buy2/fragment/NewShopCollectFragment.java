/*
 * Shows one tab of a shop list (followed or bought shops) with four sort tabs, paging, an empty
 * view and an error page. Arguments from newInstance are read in onCreate into collectType and
 * shopType, and the views, adapter and footer are built in onViewCreated. The first page loads
 * once the fragment is both visible and has its views. Tab clicks reset paging and notify the host
 * activity through TabActionListener; scrolling to the end requests the next page. Every method
 * first offers its arguments to PatchProxy and returns early when the result is supported.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.NewShopCollectAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.common.AgileFlag;
import com.dangdang.buy2.model.NewShopCollectModel;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.request.CancelCollectRequest;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ShopCollectRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Title:店铺收藏和已购买部分
 */
@NBSInstrumented
public class NewShopCollectFragment extends Fragment implements View.OnClickListener {

	/**
	 * Passed to each PatchProxy.proxy call in this class; the static newInstance passes null as
	 * the target instead of this.
	 */
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Implemented by the host activity and picked up in onAttach; a tab click calls clearList,
	 * then setOrderType, then loadShopList.
	 */
	public interface TabActionListener {

		void setOrderType(String orderType);

		void loadShopList(String param);

		void clearList();

		void showTab(String type);
	}

	/**
	 * Mirrors the last AgileFlag.enabled seen while visible and resumed, and is fed to
	 * setLoadingState, which toggles the adapter's edit mode; reload and hiding the tab reset it
	 * to false.
	 */
	private boolean pendingRefresh = false;

	/**
	 * Set in onPause and cleared in onResume; while true, AgileFlag events are ignored.
	 */
	private boolean paused = false;

	private View loadMoreProgress;

	private Button loadMoreButton;

	/**
	 * Holds "default", "new", "promotion" or "coupon", as set by the tab branches of onClick, and
	 * is passed to the adapter and the host activity.
	 */
	String orderType = "default";

	/**
	 * Handed to the adapter's constructor; each clear here is followed by notifyDataSetChanged so
	 * the list on screen matches.
	 */
	List<NewShopCollectModel> shopList = new ArrayList<>();

	public static NewShopCollectFragment newInstance(int type,
			String topTab) {
		// The static factory proxies with a null target, unlike the instance methods.
		PatchProxyResult result = PatchProxy.proxy(new Object[] { type, topTab }, null, patchRedirect, true, 11097,
				new Class[] { int.class, String.class }, NewShopCollectFragment.class);
		if (result.isSupported) {
			return (NewShopCollectFragment) result.result;
		}
		NewShopCollectFragment fragment = new NewShopCollectFragment();
		Bundle args = new Bundle();
		// Both keys are read back in onCreate; the type ends up in collectType and is sent with
		// every list and cancel request.
		args.putInt("collectType", type);
		args.putString("topTab", topTab);
		fragment.setArguments(args);
		return fragment;
	}

	RecyclerView recyclerView; // 加载列表使用的RecyclerView

	TextView defaultTab; // 默认tab

	TextView promotionTab; // 正在促销tab

	TextView voucherTab; // 店铺优惠券tab

	TextView newlyTab; // 最新上新tab

	View errorLayout; // 网络错误时提示页面

	LottieEmptyView emptyView; // 空数据时提示页面

	/**
	 * Read from the "collectType" argument and sent with both ShopCollectRequest and
	 * CancelCollectRequest.
	 */
	int collectType; // 收藏类型

	/**
	 * 0 default, 1 newly, 2 promotion, 3 voucher, matching the checks in updateTabColors and the
	 * values set in onClick.
	 */
	int tabIndex = 0; // 排序类型标志

	int pageSize = 20; // 每页加载的数目

	/**
	 * -1 means no saved position, so restoreScrollPosition does nothing.
	 */
	int scrollPosition = -1;

	/**
	 * Set to true by onShopListLoaded when a page returns fewer than pageSize items; while true,
	 * reaching the list end shows the end footer instead of requesting another page.
	 */
	boolean hasMore; // 为true时表示已没有更多数据

	/**
	 * Guards against a second page request while one is outstanding; the scroll listener sets it
	 * before requesting.
	 */
	boolean loadingMore = false; // 加载更多数据中标志

	private boolean userVisible;

	private boolean viewReady;

	/**
	 * Stays true after the first page request so later visibility changes do not reload; the error
	 * button clears it to allow a retry.
	 */
	private boolean requested;

	View footerView; // 列表尾部加载更多控件

	/**
	 * Pixel top of the first visible item at the time of saving, kept alongside scrollPosition.
	 */
	int scrollOffset;

	@Override public void onCreate(@Nullable Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 11098,
				new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			collectType = bundle.getInt("collectType");
			String topTab = bundle.getString("topTab");
			// Only the two fixed tab titles map to a shop type ("collect" or "bought"); any other
			// title leaves shopType null. It must be set here because initAdapter passes shopType
			// to the adapter later.
			if (!CommonUtils.isEmptyString(topTab)) {
				switch (topTab) {
				case "\u5173\u6ce8\u7684\u5e97\u94fa":
					shopType = "collect";
					break;
				case "\u8d2d\u4e70\u8fc7\u5e97\u94fa":
					shopType = "bought";
					break;
				default:
					break;
				}
			}
		}
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment", container);
		PatchProxyResult patchResult = PatchProxy.proxy(new Object[] { inflater, container, savedInstanceState },
				this, patchRedirect, false, 11099, new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class },
				View.class);
		if (patchResult.isSupported) {
			View result = (View) patchResult.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
			return result;
		}
		// The inflated view is not attached to the container; the fragment manager attaches it.
		View view = inflater.inflate(R.layout.fragment_new_shop_follow_and_bought, container, false);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { view, savedInstanceState }, this, patchRedirect, false, 11100,
				new Class[] { View.class, Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onViewCreated(view, savedInstanceState);
		recyclerView = (RecyclerView) view.findViewById(R.id.rv);
		defaultTab = (TextView) view.findViewById(R.id.defaults);
		// Marks the default tab as selected on creation, matching the initial tabIndex of 0.
		defaultTab.setTextColor(Color.parseColor("#F22B2B"));
		promotionTab = (TextView) view.findViewById(R.id.promotion);
		voucherTab = (TextView) view.findViewById(R.id.voucher);
		newlyTab = (TextView) view.findViewById(R.id.newly);
		defaultTab.setOnClickListener(this);
		newlyTab.setOnClickListener(this);
		voucherTab.setOnClickListener(this);
		promotionTab.setOnClickListener(this);

		errorLayout = view.findViewById(R.id.loading_error_layout);
		emptyView = (LottieEmptyView) view.findViewById(R.id.shop_collection_empty_view);
		Button errorBtn = (Button) errorLayout.findViewById(R.id.loading_error_btn);
		errorBtn.setOnClickListener(this);

		// Kept in a field so saveScrollPosition can query visible positions later.
		layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);
		int dimen = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_18px);
		recyclerView.addItemDecoration(new BottomOffsetDivider(dimen));
		// Removing the item animator means the frequent notifyDataSetChanged calls swap items
		// without animating them.
		recyclerView.setItemAnimator(null);

		// Set before loadIfVisible so that, if the tab is already visible, the first page is
		// requested right away.
		viewReady = true;

		emptyView.setActionListener(new NewShopCollectActionListener(this));

		// initAdapter must run before initLoadMoreFooter, which calls adapter.setFooter.
		initAdapter();
		initLoadMoreFooter();
		loadIfVisible();
	}

	@Override public void onClick(
			View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 11101, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The four tab branches differ only in orderType and tabIndex. Each resets pageNum to 1
		// before reload so the request asks for the first page. For example, with shopType
		// "collect", the newly tab sends "shop_type=collect#order_type=new" to the host.
		switch (v.getId()) {
		case R.id.defaults:
			orderType = "default";
			String param = "shop_type=" + this.shopType + "#order_type=" + orderType;
			pageNum = 1;
			tabIndex = 0;
			hasMore = false;
			adapter.setSortType(orderType);
			tabListener.clearList();
			tabListener.setOrderType(orderType);
			tabListener.loadShopList(param);
			reload(tabIndex);
			break;
		case R.id.newly:
			orderType = "new";
			String param2 = "shop_type=" + this.shopType + "#order_type=" + orderType;
			pageNum = 1;
			tabIndex = 1;
			hasMore = false;
			adapter.setSortType(orderType);
			tabListener.clearList();
			tabListener.setOrderType(orderType);
			tabListener.loadShopList(param2);
			reload(tabIndex);
			break;
		case R.id.promotion:
			orderType = "promotion";
			String param3 = "shop_type=" + this.shopType + "#order_type=" + orderType;
			pageNum = 1;
			tabIndex = 2;
			hasMore = false;
			adapter.setSortType(orderType);
			tabListener.clearList();
			tabListener.setOrderType(orderType);
			tabListener.loadShopList(param3);
			reload(tabIndex);
			break;
		case R.id.voucher:
			orderType = "coupon";
			String param4 = "shop_type=" + this.shopType + "#order_type=" + orderType;
			pageNum = 1;
			tabIndex = 3;
			hasMore = false;
			adapter.setSortType(orderType);
			tabListener.clearList();
			tabListener.setOrderType(orderType);
			tabListener.loadShopList(param4);
			reload(tabIndex);
			break;
		case R.id.loading_error_btn:
			requested = false;
			// Clearing requested lets loadIfVisible issue the first-page request again, provided
			// the tab is visible.
			loadIfVisible();
			break;
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 切换排序方式时reload列表数据
	 * 
	 * @param tabIndex 排序类型标志
	 */
	private void reload(int tabIndex) {
		if (PatchProxy.proxy(new Object[] { tabIndex }, this, patchRedirect, false, 11102, new Class[] {
				int.class }, Void.TYPE).isSupported) {
			return;
		}
		// A sort change leaves edit mode: pendingRefresh is cleared and pushed to the adapter
		// through setLoadingState.
		pendingRefresh = false;
		if (loadMoreButton != null) {
			loadMoreButton.setVisibility(View.INVISIBLE);
		}
		if (loadMoreProgress != null) {
			loadMoreProgress.setVisibility(View.INVISIBLE);
		}
		setLoadingState(pendingRefresh);
		updateTabColors(tabIndex);
		// The old rows are removed before the request so the previous sort order is not shown
		// while the new page loads.
		if (!ListUtils.isEmpty(shopList)) {
			shopList.clear();
			adapter.notifyDataSetChanged();
		}
		// Uses the pageNum the caller already set, which is 1 on every tab-click path.
		requestShopList(collectType, tabIndex, false);
	}

	private void updateTabColors(int tabIndex) {
		if (PatchProxy.proxy(new Object[] { tabIndex }, this, patchRedirect, false, 11103, new Class[] {
				int.class }, Void.TYPE).isSupported) {
			return;
		}
		// Only the tab whose index equals tabIndex gets the selected color; an index outside 0 to
		// 3 greys all four.
		int normalColor = Color.parseColor("#323232");
		int selectedColor = Color.parseColor("#F22B2B");
		defaultTab.setTextColor(tabIndex == 0 ? selectedColor : normalColor);
		newlyTab.setTextColor(tabIndex == 1 ? selectedColor : normalColor);
		promotionTab.setTextColor(tabIndex == 2 ? selectedColor : normalColor);
		voucherTab.setTextColor(tabIndex == 3 ? selectedColor : normalColor);
	}

	@Override public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11104, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
			return;
		}
		super.onStart();
		// The check avoids registering twice when onStart runs again without a matching
		// unregister.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
	}

	/**
	 * EventBus calls methods with this name on the main thread for posted AgileFlag events. The
	 * event only applies while this tab is visible and resumed, and only a changed value touches
	 * the adapter.
	 */
	public void onEventMainThread(AgileFlag agileFlag) {
		if (PatchProxy.proxy(new Object[] { agileFlag }, this, patchRedirect, false, 11105,
				new Class[] { AgileFlag.class }, Void.TYPE).isSupported) {
			return;
		}
		if (getUserVisibleHint() && !paused) {
			if (pendingRefresh != agileFlag.enabled) {
				pendingRefresh = agileFlag.enabled;
				setLoadingState(pendingRefresh);
			}
			return;
		}
	}

	@Override public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11106, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
			return;
		}
		super.onResume();
		paused = false;
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.NewShopCollectFragment");
	}

	@Override public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11107, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onPause();
		paused = true;
	}

	@Override public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11108, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// Pairs with the registration in onStart so no events arrive while the fragment is
		// stopped.
		EventBus.getDefault().unregister(this);
	}

	private void setLoadingState(boolean started) {
		if (PatchProxy.proxy(new Object[] { started ? (byte) 1 : (byte) 0 }, this, patchRedirect, false, 11109,
				new Class[] { boolean.class }, Void.TYPE).isSupported) {
			return;
		}
		// Null until initAdapter runs, which can be later than an early event or visibility
		// change.
		if (adapter != null) {
			adapter.setEditMode(started);
		}
	}

	/** 取消收藏店铺 */
	void cancelShopCollect(NewShopCollectModel model, int position) {
		if (PatchProxy.proxy(new Object[] { model, position }, this, patchRedirect, false, 11110,
				new Class[] { NewShopCollectModel.class, int.class }, Void.TYPE).isSupported) {
			return;
		}
		// The callback receives the row position so the response handler can tell which item the
		// cancellation was for.
		CancelCollectRequest request = new CancelCollectRequest(getActivity(), model.shop_id, collectType,
				model.shop_type);
		request.setShowToast(false);
		request.asyncJsonRequest(new NewShopCollectPageCallback(this, request, position));
	}

	/** 记录当前列表滚动位置 */
	void saveScrollPosition() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11111, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (layoutManager != null) {
			// With no visible item this returns RecyclerView.NO_POSITION (-1), findViewByPosition
			// returns null, and the restore step is then skipped.
			scrollPosition = layoutManager.findFirstVisibleItemPosition();
			View itemView = layoutManager.findViewByPosition(scrollPosition);
			if (itemView != null) {
				scrollOffset = itemView.getTop();
			}
		}
	}

	/** 恢复之前记录的列表滚动位置 */
	private void restoreScrollPosition() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11112, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (recyclerView == null || scrollPosition == -1) {
			return;
		}
		// Posting queues the restore on the view's message queue, so it runs after the current
		// call returns rather than inside it.
		recyclerView.post(new NewShopCollectRestoreTask(this));
	}

	/**
	 * Set to 1 by each tab click and incremented by the scroll listener before a next-page
	 * request; requestShopList reads it when it builds the request.
	 */
	int pageNum = 1; // tab请求页数

	/** 店铺类型 */
	String shopType;

	NewShopCollectAdapter adapter;

	LinearLayoutManager layoutManager;

	TabActionListener tabListener;

	private NewShopCollectAdapter.ShopSelectListener adapterListener = new NewShopCollectItemListener(this);

	final void requestShopList(int type, final int index,
			final boolean loadMore) {
		if (PatchProxy.proxy(new Object[] { type, index, loadMore ? (byte) 1 : (byte) 0 }, this,
				patchRedirect, false, 11114, new Class[] { int.class, int.class, boolean.class }, Void.TYPE).isSupported) {
			return;
		}
		// The page number comes from the field, not from a parameter, so callers must update
		// pageNum first.
		ShopCollectRequest request = new ShopCollectRequest(getActivity(), type, index, pageNum);
		request.setShowToast(false);
		// A full loading indicator appears only for first-page loads; paging relies on the footer
		// instead.
		request.setShowLoading(!loadMore);
		request.asyncJsonRequest(new NewShopCollectLoadCallback(this, loadMore, request));
	}

	private void loadIfVisible() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11115, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The first page is requested only after the tab has become visible and the views exist.
		// Whichever of onViewCreated and setUserVisibleHint comes last triggers it; requested then
		// stays true until the error page's retry clears it.
		if (userVisible && viewReady && !requested) {
			requested = true;
			requestShopList(collectType, tabIndex, false);
		}
	}

	/**
	 * This can be called before the view exists, which is why loadIfVisible also checks viewReady.
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		if (PatchProxy.proxy(new Object[] { isVisibleToUser ? (byte) 1 : (byte) 0 }, this, patchRedirect,
				false, 11116, new Class[] { boolean.class }, Void.TYPE).isSupported) {
			return;
		}
		super.setUserVisibleHint(isVisibleToUser);
		userVisible = isVisibleToUser;
		loadIfVisible();
		// Hiding the tab while edit mode is on turns edit mode off in the adapter.
		if (!isVisibleToUser && pendingRefresh) {
			pendingRefresh = false;
			setLoadingState(pendingRefresh);
		}
	}

	/** 列表数据加载完成后刷新界面 */
	void onShopListLoaded(int count) {
		if (PatchProxy.proxy(new Object[] { count }, this, patchRedirect, false, 11117, new Class[] { int.class },
				Void.TYPE).isSupported) {
			return;
		}
		// Shows either the list with its footer or the empty view, based on shopList as it stands
		// when this is called.
		if (shopList.size() > 0) {
			recyclerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
			footerView.setVisibility(View.VISIBLE);
		} else {
			recyclerView.setVisibility(View.GONE);
			showEmptyView();
			footerView.setVisibility(View.GONE);
		}
		// With pageSize 20, a page of 7 sets hasMore to true and shows the end footer; a full page
		// of 20 sets it to false and shows the loading footer so scrolling can fetch the next
		// page.
		if (count < pageSize) {
			hasMore = true;
			updateLoadMoreFooter(true);
		} else {
			hasMore = false;
			updateLoadMoreFooter(false);
		}
		adapter.notifyDataSetChanged();
		// Runs after the notify so a position saved earlier can be restored into the refreshed
		// list.
		restoreScrollPosition();
	}

	/** 显示空数据页面 */
	private void showEmptyView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11118, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		shopList.clear();
		adapter.notifyDataSetChanged();
		recyclerView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}

	/** 设置adapter数据 */
	private void initAdapter() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11113, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The adapter receives shopType from onCreate and the listener field, which is already
		// built when the fragment is constructed.
		adapter = new NewShopCollectAdapter(shopList, getActivity(), shopType);
		adapter.setListener(adapterListener);
		recyclerView.setAdapter(adapter);
	}

	/** 初始化"加载更多"列表脚部 */
	private void initLoadMoreFooter() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11119, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Inflated without a parent and handed to the adapter, which places it in the list.
		footerView = LayoutInflater.from(getContext()).inflate(R.layout.my_qa_recyclerview_paging_loading_footer,
				null);
		if (footerView != null) {
			loadMoreButton = (Button) footerView.findViewById(R.id.list_btn_more);
			loadMoreProgress = footerView.findViewById(R.id.list_progress_more);
			loadMoreButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
			loadMoreButton.setTextColor(Color.parseColor("#666666"));
			loadMoreButton.setVisibility(View.INVISIBLE);
			loadMoreProgress.setVisibility(View.INVISIBLE);
			ViewGroup.LayoutParams params = loadMoreProgress.getLayoutParams();
			// Makes the progress indicator a square of the 36px dimension.
			params.height = params.width = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_36px);
			loadMoreProgress.setLayoutParams(params);
		}
		adapter.setFooter(footerView);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				if (PatchProxy.proxy(new Object[] { recyclerView, newState }, this, patchRedirect,
						false, 11127, new Class[] { RecyclerView.class, int.class }, Void.TYPE).isSupported) {
					return;
				}
				super.onScrollStateChanged(recyclerView, newState);
				// Image loading runs while the list is settling or idle. Dragging pauses
				// it.
				if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_IDLE) {
					ImageLoader.getInstance().resumeRequests(getContext());
				} else {
					ImageLoader.getInstance().pauseRequests(getContext());
				}
				// A next-page check runs only when scrolling stops with the adapter's last item
				// visible. For example, after a full first page, pageNum goes from 1 to 2 and one
				// request is sent; loadingMore blocks repeats until it is cleared.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
					if (lm != null) {
						int lastItemPos = lm.findLastVisibleItemPosition();
						if (lastItemPos == adapter.getItemCount() - 1) {
							if (hasMore) {
								updateLoadMoreFooter(true);
							} else if (!loadingMore) {
								pageNum++;
								loadingMore = true;
								requestShopList(collectType, tabIndex, true);
							}
						}
					}
				}
			}
		});
	}

	private void updateLoadMoreFooter(boolean loadedAll) {
		if (PatchProxy.proxy(new Object[] { loadedAll ? (byte) 1 : (byte) 0 }, this, patchRedirect,
				false, 11120, new Class[] { boolean.class }, Void.TYPE).isSupported) {
			return;
		}
		// True shows the end-of-list text with the button disabled and no progress; false shows
		// the loading text, an enabled button and the progress indicator.
		if (loadedAll) {
			loadMoreButton.setText("\u5df2\u7ecf\u5230\u5e95\u5566~");
			loadMoreButton.setVisibility(View.VISIBLE);
			loadMoreButton.setEnabled(false);
			loadMoreProgress.setVisibility(View.GONE);
		} else {
			loadMoreButton.setText("\u6b63\u5728\u52aa\u529b\u52a0\u8f7d\u4e2d");
			loadMoreButton.setVisibility(View.VISIBLE);
			loadMoreButton.setEnabled(true);
			loadMoreProgress.setVisibility(View.VISIBLE);
		}
	}

	@Override public void onAttach(Activity activity) {
		if (PatchProxy.proxy(new Object[] { activity }, this, patchRedirect, false, 11121,
				new Class[] { Activity.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(activity);
		// When the activity does not implement TabActionListener, tabListener stays null.
		if (activity instanceof TabActionListener) {
			try {
				tabListener = (TabActionListener) activity;
			} catch (Error e) {
				e.printStackTrace();
			}
		}
	}
}
