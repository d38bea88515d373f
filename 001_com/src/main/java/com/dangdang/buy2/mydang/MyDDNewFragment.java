/*
 * Shows a pull-to-refresh grid list of items fetched by a list request, fills order and wallet
 * counts into matching items, appends a recommendation block at the end, and fades the top frame
 * and status bar as the list scrolls. onViewCreated starts the banner, list and recommendation
 * requests, each with a listener object that is handed this fragment. The static entry points such
 * as onListLoaded and onCpcRecommendLoaded write into the shared items list and then notify the
 * adapter. onStop drops the adapter and status bar and keeps the scroll anchor, onStart rebuilds
 * them once the first list has arrived, and onResume refreshes counts and reloads when the login
 * state has changed.
 */
package com.dangdang.buy2.mydang;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.recommend.request.RecommendRequest;
import com.dangdang.buy2.widget.MyDDStatusBarView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.stat.StatManager;
import com.dangdang.core.stat.StatTimer;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LoginHelper;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.DDOrderCountInfo;
import com.dangdang.model.DangInfo;
import com.dangdang.request.DangInfoServiceRequest;
import com.dangdang.request.OrderCountRequest;
import com.dangdang.request.StatusFlagRequest;
import com.dangdang.request.TopBannerRequest;
import com.dangdang.utils.AdReporter;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.byteam.superadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description : 我的当当_新版_全局
 */
public class MyDDNewFragment extends NormalFragment implements MyDDNewAdapter.OnTabSelectedListener, OnItemClickListener {

	DDOrderCountInfo orderCountInfo; // 订单信息
	DangInfo dangInfo; // 当钱信息
	/**
	 * The adapter is built on this same list instance, so every change here must be followed by a
	 * notify call to reach the screen.
	 */
	List<MyDDItem> items = new LinkedList<>(); // 列表
	Handler handler = new Handler();
	
	PtrClassicFrameLayout refreshFrame; // 刷新
	MyDDTopFrameView topFrameView; // 顶部状态栏
	RecyclerView recyclerView; // 数据列表
	MyDDNewAdapter adapter; // 列表适配器
	MyDDStatusBarView statusBar; // 状态栏
	ImageView toTopImage; // 回到顶部的按钮
	ImageView redIcon; // 红icon图标
	
	View footerView; // 更多的view
	View loadMoreText, noMoreText, loadProgressBar; // 显示更多、显示没有多用
	
	private GridLayoutManager layoutManager; // 布局管理
	/**
	 * Stays true until the first list result arrives; while true, onStart skips rebuilding the
	 * adapter and onResume skips refreshing counts.
	 */
	boolean initialLoad = true; // 是否第一次加载
	private boolean hasLoaded = false;
	boolean showFooter = false; // 是否显示更多
	/**
	 * Passed to the status bar's loading indicator by refreshCounts; it is cleared here when the
	 * status flag is skipped because the user is logged out.
	 */
	boolean pageLoading = false;
	boolean loadingMore;
	/**
	 * -1 means no saved anchor; onStop records the first visible item here and setupAdapter
	 * scrolls back to it.
	 */
	private int scrollPosition = -1; // 默认的滑到哪里去
	boolean loggedIn = false; // 是否登录
    /**
     * Compared with the fresh login state in onResume, so the list and recommendations reload only
     * when login or logout happened while away.
     */
    private boolean wasLoggedIn = false; // 原本是否登录的
	private boolean paused = false;

	ProductSuggestRequest recommendRequest; // 推荐的请求
	int selectedTab = 0; // 默认选中的tab
	String selectedTabName;

	/**
	 * Cached from the last bus event so that a status bar rebuilt in setupAdapter can show the
	 * same message.
	 */
	String messageText; // 消息内容
	boolean hasMessage; // 是否有消息

	/**
	 * 登录时请求状态栏标记，未登录则直接清除。
	 */
	static void requestStatusFlag(MyDDNewFragment fragment) {
		// When logged out, no request is sent; the status bar's loading state and pageLoading are
		// simply turned off.
		if (LoginHelper.isLogin(fragment.activity)) {
			StatusFlagRequest request = new StatusFlagRequest(fragment.activity);
			request.sendRequest(new StatusFlagListener(fragment, request));
		} else {
			if (fragment.statusBar != null) {
				fragment.statusBar.setLoading(false);
			}
			fragment.pageLoading = false;
		}
	}

	/**
	 * 计算列表当前的滑动距离。
	 */
	static int getScrollOffset(MyDDNewFragment fragment, RecyclerView view) {
		int offset = 0;
		View childAt = view.getChildAt(0);
		if (childAt != null) {
			int firstVisibleItemPosition = ((GridLayoutManager) view.getLayoutManager())
					.findFirstVisibleItemPosition();
			int top = childAt.getTop();
			// Past the first row the offset is capped at a fixed 85dp, which is above the 83dp
			// point where the top bar turns fully opaque. On row 0, a child whose top is at -30px
			// gives 0 * height + 30 = 30px.
			offset = firstVisibleItemPosition > 0 ? CommonUtils.dip2px(fragment.activity, 85)
					: firstVisibleItemPosition * childAt.getHeight() + -top;
		}
		return offset;
	}

	/**
	 * 列表数据加载完成。
	 */
	static void onListLoaded(MyDDNewFragment fragment, MyDDListRequest request) {
		fragment.initialLoad = false;
		fragment.loadingMore = false;
		// The new result replaces the whole list, so any recommendation items appended earlier are
		// dropped here.
		fragment.items.clear();
		fragment.items.addAll(request.getItems());
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
		// Ends the pull-to-refresh animation whether the load came from a pull or from a plain
		// reload.
		fragment.refreshFrame.refreshComplete();
		// Freshly loaded items carry no counts yet, so counts are reset and, when logged in,
		// requested again.
		fragment.refreshCounts();
		((NormalActivity) fragment.activity).dismissErrorLayout();
	}

	static void onOrderCountLoaded(MyDDNewFragment fragment, String group, DDOrderCountInfo info) {
		fragment.updateOrderCounts(group, info);
	}

	static void onDangInfoLoaded(MyDDNewFragment fragment, String group, DangInfo info) {
		fragment.updateWalletCounts(group, info);
	}

	/**
	 * 追加推荐商品，并显示没有更多。
	 */
	static void onCpcRecommendLoaded(MyDDNewFragment fragment, ArrayList list) {
		// Marker item with group "cpc" is placed before the recommended products, ahead of them in
		// the list.
		MyDDItem cpcItem = new MyDDItem();
		cpcItem.group = "cpc";
		fragment.items.add(cpcItem);
		fragment.items.addAll(list);
		if (fragment.adapter != null) {
			fragment.adapter.notifyDataSetChanged();
		}
		// Hides the load-more text and spinner and shows the no-more text, because the
		// recommendations close the list.
		fragment.loadMoreText.setVisibility(8);
		fragment.noMoreText.setVisibility(0);
		fragment.loadProgressBar.setVisibility(8);
	}

	static void requestCpcRecommend(MyDDNewFragment fragment) {
		RecommendRequest request = new RecommendRequest(fragment.activity, "home", "my_dangdang");
		request.setShowLoading(false);
		request.setShowError(false);
		request.startRequest(new CpcRecommendListener(fragment, request));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration is paired with unregister in onDestroy; onEventMainThread receives
		// MyDDMessageEvent on the main thread.
		EventBus.getDefault().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_new_mydd, null);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshFrame = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_frame);
		MyDDRefreshHeader ptrHeader = new MyDDRefreshHeader(this, activity);
		refreshFrame.setHeaderView(ptrHeader);
		// The header is both the drawn view and a UI handler, so it receives the pull progress it
		// displays.
		refreshFrame.addPtrUIHandler(ptrHeader);
		refreshFrame.setPtrHandler(ptrHandler);
		recyclerView = (RecyclerView) view.findViewById(R.id.my_dd_recycler);
		topFrameView = (MyDDTopFrameView) view.findViewById(R.id.my_dd_top_frame);
		toTopImage = (ImageView) view.findViewById(R.id.iv_mydd_to_top_image);

		footerView = LayoutInflater.from(activity).inflate(R.layout.footer_load_more, null);
		loadMoreText = footerView.findViewById(R.id.tv_more);
		noMoreText = footerView.findViewById(R.id.tv_no_more);
		loadProgressBar = footerView.findViewById(R.id.pb_indicator);
		redIcon = (ImageView) view.findViewById(R.id.icon_red);

		toTopImage.setOnClickListener(new ToTopClickListener(this));

		recyclerView.addOnScrollListener(new MyDDScrollListener(this));

		redIcon.setOnClickListener(new RedIconClickListener(this));
		setupAdapter();
		loadTopBanner();

		// Snapshot of the login state for the comparison made in onResume.
		wasLoggedIn = LoginHelper.isLogin(activity);
		loadProductList();
		loadRecommend();
	}

	private PtrHandler ptrHandler = new MyDDPtrHandler(this);

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 建立适配器。
	 */
	private void setupAdapter() {
		// A new status bar is created on each build, which is why the cached message is applied
		// again at the end.
		adapter = new MyDDNewAdapter(activity, items, new MyDDItemViewType());
		statusBar = new MyDDStatusBarView(activity);
		((org.byteam.superadapter.ListSupportAdapter) adapter).a(statusBar);
		adapter.setShowFooter(showFooter); // 是否显示底部正在加载
		adapter.setSelectedTab(selectedTab); // 设置默认的tab
		adapter.setSelectedTabName(selectedTabName);
		// 20 spans per row; MyDDLayoutManager decides how many spans each item takes.
		layoutManager = new GridLayoutManager(activity, 20);
		layoutManager.setSpanSizeLookup(new MyDDLayoutManager(adapter));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setAnimation(null);

		((org.byteam.superadapter.RecyclerSupportAdapter) adapter).setOnItemClickListener((OnItemClickListener) this);

		if (scrollPosition != -1) {
			recyclerView.scrollToPosition(scrollPosition);
		}
		adapter.setOnTabSelectedListener((MyDDNewAdapter.OnTabSelectedListener) this);
		// Restores message state received while the view was torn down.
		statusBar.setMessage(hasMessage, messageText);
	}

	@Override
	public final void onItemClick(View view, int type, int position) {
		// Adapter positions count the header as row 0, so they are shifted to index into items; a
		// click on the header becomes -1 and is ignored.
		if (adapter.hasHeaderView()) {
			position -= 1;
		}

		if (position >= 0) {
			switch (type) {
				case 2:
					BaseProductInfo.IndexSuggestProduct product = items.get(position).product;
					// The ad click is reported only when both the ad URL and the ad id are
					// non-empty; navigation happens either way.
					if (!TextUtils.isEmpty(product.adv_url) && !TextUtils.isEmpty(product.adv_id)) {
						AdReporter.reportClick(product.adv_url, product.adv_id);
					}
					UrlDispatcher.getInstance().build(activity, NormalActivity.generateProductAction(product.id))
							.startWithFloor("floor=\u4e3a\u4f60\u63a8\u8350#model_name=myhome#pid=" + product.id
									+ "#position=" + product.position + "#requestid=" + product.requestId);
					return;
				case 6:
                    UrlDispatcher.getInstance().build(activity, items.get(position).url)
                            .setFloor("floor=\u6211\u7684\u5f53\u5f53banner+" + items.get(position).name).start();
					break;
				case 8:
					UrlDispatcher.getInstance().build(activity, items.get(position).url).setFloor("floor=" + items.get(position).title).start();
					break;
				default:
					String itemUrl = items.get(position).url;

                    // An item with an empty URL does nothing when clicked.
                    if (!CommonUtils.isEmpty(itemUrl)) {
				        if (itemUrl.contains("mabao")) {
                            StatManager.onEvent(activity, 1034, 6904, "", "", 0, "model_name=mb_myhome_babyclub");
                        }

						// 不走统一的跳转，处理一下我的关注和我的心愿单
						if (itemUrl.contains("wishlist://")) {
							Bundle bundle = new Bundle();
							bundle.putInt("pageType", 0);
							UrlDispatcher.getInstance().build(activity, itemUrl).startWithBundle(bundle);
							return;
						}
						if (itemUrl.contains("follow_shop://")) {
							Bundle bundle = new Bundle();
							bundle.putInt("pageType", 1);
							UrlDispatcher.getInstance().build(activity, itemUrl).startWithBundle(bundle);
							return;
						}

						if (itemUrl.equals("wallet://")) {
							itemUrl += "0&0&0&0";
						}

						UrlDispatcher.getInstance().build(activity, itemUrl).start();
					}
					break;
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (!initialLoad) {
			// onStop already clears the adapter, so after this step the null check below always
			// passes and a fresh adapter and status bar are built.
			if (recyclerView.getAdapter() != null) {
				recyclerView.setAdapter(null);
			}
			if (recyclerView.getAdapter() == null) {
				setupAdapter();
			}
		}
	}

	@Override
	public void onResume() {
		StatManager.onEvent(activity, 1034, 6000, "", "", 0, "");
		super.onResume();
		if (!initialLoad) {
			refreshCounts();
		}
		loggedIn = LoginHelper.isLogin(activity);
		if (loggedIn != wasLoggedIn) {
			wasLoggedIn = loggedIn;
			// A login change reloads both the list and the recommendations so their content
			// matches the new account.
			loadProductList();
			loadRecommend();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// 数据分析
		StatManager.onEvent(activity, 1034, 6002, "", "", StatTimer.getStayTime(), "");
	}

	@Override
	public void onStop() {
		super.onStop();
		// Must run before the adapter is removed, while the layout manager still knows the visible
		// rows.
		scrollPosition = layoutManager.findFirstVisibleItemPosition(); // 停留的锚点

		// Both references are nulled, so callbacks that touch them while stopped, such as bus
		// events and count updates, check for null first.
		statusBar = null;
		adapter = null;
		recyclerView.setAdapter(null);
	}

	/**
	 * 刷新订单和钱包数量
	 */
	final void refreshCounts() {
		// Cached infos are cleared and passed as null first, so the status bar, top frame and list
		// show zero counts until new data arrives.
		dangInfo = null;
		orderCountInfo = null;
		if (statusBar != null) {
			statusBar.setDangInfo(dangInfo);
			statusBar.setLoading(pageLoading);
		}
		if (topFrameView != null) {
			topFrameView.setDangInfo(dangInfo);
		}
		// 先将数量重置
		updateOrderCounts("order", orderCountInfo);
		updateWalletCounts("wallet", dangInfo);

		boolean loggedIn = LoginHelper.isLogin(activity);
		// The two listeners get this fragment; onOrderCountLoaded and onDangInfoLoaded pass
		// results on to the update methods.
		if (loggedIn) {
			DangInfoServiceRequest requestDang = new DangInfoServiceRequest(activity);
			requestDang.setShowLoading(false);
			requestDang.setShowError(false);
			requestDang.startRequest(new DangInfoListener(this, requestDang));
			OrderCountRequest requestOrderCount = new OrderCountRequest(activity);
			requestOrderCount.setShowError(false);
			requestOrderCount.setShowLoading(false);
			requestOrderCount.sendRequest(new OrderCountListener(this, requestOrderCount));
		}
	}

	final void loadTopBanner() {
		TopBannerRequest banner = new TopBannerRequest(activity);
		banner.prepare();
		banner.setShowLoading(false);
		banner.setShowError(false);
		banner.startRequest(new TopBannerListener(this, banner));
	}

	/**
	 * 加载我的当当产品列表
	 */
	public final void loadProductList() {
		// When not logged in, the request always asks for tab 0, whatever tab was last chosen.
		if (!loggedIn) {
			selectedTab = 0;
		}
		MyDDListRequest request = new MyDDListRequest(activity, selectedTab);
		request.setShowLoading(false);
		request.startRequest(new ProductListListener(this, request));
	}

	private void loadRecommend() {
		recommendRequest = new ProductSuggestRequest(activity);
		recommendRequest.startRequest(new ProductSuggestListener(this));
	}

	/**
	 * 更新订单数量。
	 */
	private void updateOrderCounts(String group, DDOrderCountInfo info) {
		if (items == null || activity == null) {
			return;
		}

		// Logged-out users always see "0", even if info was given.
		if (!LoginHelper.isLogin(activity)) {
			info = null;
		}
		// The scan stops once four titles have matched, so in a list with five "order" items the
		// fifth is never reached. Every item scanned must have a non-null group and title.
		int found = 0;
		for (int i = 0; i < items.size() && found != 4; i++) {
			if (items.get(i).group.equals(group)) {
				switch (items.get(i).title) {
					case "\u5f85\u53d1\u8d27":
						items.get(i).count = info != null ? info.waiting_for_delivery_count : "0";
						found++;
						break;
					case "\u5f85\u6536\u8d27":
						items.get(i).count = info != null ? info.confirm_orders_count : "0";
						found++;
						break;
					case "\u5f85\u4ed8\u6b3e":
						items.get(i).count = info != null ? info.onlinepay_orders_count : "0";
						found++;
						break;
					case "\u5f85\u8bc4\u8bba":
						items.get(i).count = info != null ? info.comment_orders_count : "0";
						found++;
						break;
					default:
						break;
				}
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 更新钱包数量。
	 */
	private void updateWalletCounts(String group, DangInfo info) {
		if (items == null || activity == null) {
			return;
		}

		if (!LoginHelper.isLogin(activity)) {
			info = null;
		}

		int found = 0;
		for (int i = 0; i < items.size() && found != 4; i++) {
			if (items.get(i).group.equals(group)) {
				switch (items.get(i).title) {
					case "\u53ef\u7528\u793c\u5238":
						items.get(i).count = info != null ? info.valid_coupon_count : "0";
						found++;
						break;
					case "\u4f59\u989d":
						found++;
						items.get(i).count = info != null ? info.cust_cash : "0";
						break;
					case "\u793c\u54c1\u5361":
						items.get(i).count = info != null ? info.user_ddmoney : "0";
						found++;
						break;
					case "\u79ef\u5206\u62b5\u73b0":
						// This title also sets amount, which falls back to an empty string rather
						// than "0".
						items.get(i).amount = info != null ? info.changed_points_amount : "";
						items.get(i).count = info != null ? info.changed_points : "0";
						found++;
					default:
						break;
				}
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 设置选中的tab。
	 */
	@Override
	public final void setSelectedTab(int which, String tabName) {
		// Only stored here; loadProductList reads it on the next load and setupAdapter passes it
		// to the next adapter.
		selectedTab = which;
		selectedTabName = tabName;
	}

	/**
	 * 接收到了总线的消息
	 */
	public void onEventMainThread(MyDDMessageEvent event) {
		messageText = event.message;
		hasMessage = event.hasMessage;
		// Views can be absent before onViewCreated or after onStop, so each one is checked on its
		// own.
		if (statusBar != null) {
			statusBar.setMessage(hasMessage, messageText);
		}
		if (topFrameView != null) {
			topFrameView.setMessage(hasMessage, messageText);
		}
	}

	/**
	 * 根据滑动距离调整顶部栏和状态栏的显示。
	 */
	static void onScrollOffsetChanged(MyDDNewFragment fragment, int offset) {
		// The branches are checked in order. Above 83dp the bar is opaque. Between 19dp and 83dp
		// the alpha is (offset - 19dp) / 64dp, so 51dp gives 0.5. The exact-zero cases are tested before
		// the general ≤19dp cases.
		if (offset > CommonUtils.dip2px(fragment.activity, 83)) {
			fragment.topFrameView.setAlphaRatio(1.0F);
		} else if (offset <= CommonUtils.dip2px(fragment.activity, 83) && offset > CommonUtils.dip2px(fragment.activity, 19)) {
			fragment.topFrameView.setAlphaRatio((float) (offset - CommonUtils.dip2px(fragment.activity, 19)) / CommonUtils.dip2px(fragment.activity, 64));
			fragment.topFrameView.setMessage(fragment.hasMessage, fragment.messageText);
			fragment.statusBar.onScrolledDown();
		} else if (offset == 0 && fragment.topFrameView.getState() == 0) {
			fragment.topFrameView.reset();
			fragment.statusBar.onScrolledTop();
			if (LoginHelper.isLogin(fragment.getContext()) && Build.VERSION.SDK_INT >= 19 && fragment.topFrameView.isScrolled()
					&& fragment.statusBar != null) {
				fragment.topFrameView.setScrolled(false);
				fragment.statusBar.setAlphaRatio(0.0F);
			}
		} else if (offset <= CommonUtils.dip2px(fragment.activity, 19) && fragment.topFrameView.getState() == 0) {
			fragment.topFrameView.reset();
			fragment.statusBar.onScrolledTop();
			// If 19dp converts to 57px, an offset of 28px gives 28.5 / 57 = 0.5.
			if (LoginHelper.isLogin(fragment.getContext()) && Build.VERSION.SDK_INT >= 19) {
				// This is the fraction of 19dp, as in the branch below, so the status bar fades in
				// near the top.
				fragment.statusBar.setAlphaRatio((offset + 0.5F) / CommonUtils.dip2px(fragment.activity, 19));
			}
			fragment.topFrameView.setScrolled(true);
		} else if (offset == 0) {
			if (fragment.topFrameView.isScrolled() && fragment.statusBar != null) {
				fragment.topFrameView.setScrolled(false);
				fragment.statusBar.setAlphaRatio(0.0F);
			}
		} else if (offset <= CommonUtils.dip2px(fragment.activity, 19)) {
			if (LoginHelper.isLogin(fragment.getContext()) && Build.VERSION.SDK_INT >= 19) {
				// Returning here also skips setScrolled below, so the scrolled flag stays
				// unchanged while the status bar is absent.
				if (fragment.statusBar == null) {
					return;
				}
				fragment.statusBar.setAlphaRatio((offset + 0.5F) / CommonUtils.dip2px(fragment.activity, 19));
			}
			fragment.topFrameView.setScrolled(true);
		}
	}
}
