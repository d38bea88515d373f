/*
 * Runs the home page list. A presenter loads the page and calls back through the HomeItemView
 * methods, which fill, patch and trim the HelloHomeAdapter shown in a staggered grid. A scroll
 * listener turns every scroll into one clamped offset, stored in scrollOffset. That offset drives
 * the back-to-top icon, the title colour, the background translation, the pinned navigation list,
 * loading more recommendations and the bottom pop-ups. onCreate computes sizes and builds the
 * presenter, onViewCreated finds the views and then calls initPage, and onDestroyView releases
 * everything so a later view can rebuild it. Most methods first pass their arguments to
 * PatchProxy.proxy and return its result instead of running their body when the result reports
 * isSupported.
 */
package com.dangdang.buy2.home.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.home.adapter.HelloHomeAdapter;
import com.dangdang.buy2.home.adapter.HomeNavigationAdapter;
import com.dangdang.buy2.home.display.HomeFeedCallback;
import com.dangdang.buy2.home.event.FlagState;
import com.dangdang.buy2.home.event.VisibilityState;
import com.dangdang.buy2.home.helper.HomeAdapterDataObserver;
import com.dangdang.buy2.home.helper.HomeItemDecoration;
import com.dangdang.buy2.home.helper.HomeSgLayoutManager;
import com.dangdang.buy2.home.helper.StatusBarHelper;
import com.dangdang.buy2.home.main.ExposureTracker;
import com.dangdang.buy2.home.main.HomeImpl;
import com.dangdang.buy2.home.main.HomeItemClickHandler;
import com.dangdang.buy2.home.main.HomeItemView;
import com.dangdang.buy2.home.main.HomeLayoutView;
import com.dangdang.buy2.home.main.IHomePresenter;
import com.dangdang.buy2.home.main.LifecycleObserverRegistry;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.PitHomeModel;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.view.HomeBottomPopView;
import com.dangdang.buy2.home.view.HomeNestedParentLayout;
import com.dangdang.buy2.home.view.HomePtrFrameLayout;
import com.dangdang.buy2.home.view.lottie.HeaderCallback;
import com.dangdang.buy2.home.view.lottie.LottieHomeHeaderView;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HelloHomeFragment extends BaseHomeFragment implements View.OnClickListener, HomeFeedCallback, LifecycleObserverRegistry, HomeItemView
{

	/**
	 * Checked by most methods through PatchProxy.proxy; when the returned result reports
	 * isSupported, the method returns that result, or nothing, and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	ImageView gradientBgView;
	View whiteBgView;
	private HomePtrFrameLayout ptrFrameLayout;
	private RecyclerView contentRecyclerView;
	RecyclerView navigationRecyclerView;
	private HomeNestedParentLayout nestedParentLayout;
	StaggeredGridLayoutManager layoutManager;
	HomeBottomPopView bottomPopView;
	View topIconView;
	/**
	 * Carries the delayed pop hide, the posted header measurement and the delayed floor pop from
	 * onResume; onDestroyView removes all of them at once.
	 */
	private Handler handler = new Handler();
	/// 背景色
	private int backgroundColor = -1;
	/**
	 * Set by showFooter and cleared by hideFooter; onRecommendOffsetChanged asks for more
	 * recommendations only while it is true.
	 */
	boolean bottomReached = false;
	/// banner 高度
	int headerHeight;
	/// 定点滑动的偏移
	int pageTopOffset;
	/**
	 * True while the last visible item of the first span has view type 21, 22 or 34. FlagState
	 * events are posted only when this value changes, and onBackToTopOrRecommend uses it to choose
	 * scrolling to the top over the recommend jump.
	 */
	boolean atTopMode = false;
	private String lastImageUrl;
	ExposureTracker tracker;
	HelloHomeAdapter adapter;
	private HomeItemClickHandler dataManager;
	/// 页面内容高度
	int contentHeight;
	/// 滚动阈值
	int scrollThresholdRatio;
	/**
	 * Reused as output arrays for the staggered grid's visible-position queries, one slot per
	 * span; only slot 0 is read.
	 */
	int[] firstVisiblePositions;
	int[] lastVisiblePositions;
	private HashMap<String, String> pagePreview;
	/// 滚动偏移
	int scrollOffset;
	private int navigationHeight;
	/**
	 * First floor passed to updateFloor; its items fill the pinned navigation list, and while it
	 * is set getColumnCount subtracts the navigation height.
	 */
	BaseFloor navigationFloor;
	private BaseFloor recommendFloor;
	/**
	 * Adapter position of navigationFloor; once the first visible item reaches it, the pinned
	 * navigation list is shown.
	 */
	int recommendFirstPosition;
	/**
	 * Offset recorded at the last idle scroll state, compared with the current one to report the
	 * scroll direction.
	 */
	int previousScrollOffset;
	HomeLayoutView activityCallback;
	boolean useCustomLayout = false;
	/**
	 * While false, onTitleOffsetChanged does not forward scroll offsets to the activity.
	 */
	boolean imageLoaded = false;
	/**
	 * Set by refreshList when the recommend floor has no items yet, so that addProduct performs
	 * the jump once they arrive.
	 */
	private boolean recommendScrollPending = false;
	/**
	 * While true, banner exposure tracking in onBannerAction is skipped.
	 */
	private boolean paused = false;
	boolean priceOffAb = false;
	ProductGroup currentFloor;
	/**
	 * Set on resume and cleared when a floor pop is shown; showNextFloorPop does nothing unless it
	 * is set.
	 */
	boolean popPending = false;
	/**
	 * Running sum of every dy passed to onScrolled; comparing it with lastAccumulatedScroll gives
	 * the direction used to clamp the offset.
	 */
	int accumulatedScrollDelta;
	int lastAccumulatedScroll;
	private String pageId;
	/**
	 * Set just before refreshList in onBackToTopOrRecommend so the navigation list appears without
	 * its fade; cleared the next time the list is shown.
	 */
	boolean navigationAnimated = false;
	boolean navigationVisibleFlag = false;
	/**
	 * Guards registerDataObserver; onDestroyView resets it so the adapter built for the next view
	 * gets its own observer.
	 */
	private boolean observerRegistered = false;
	IHomePresenter presenter;
	/**
	 * True after showBackgroundImage has displayed an image; the next colour banner clears it and
	 * turns grayscale off.
	 */
	boolean bgImageSet = false;
	private final HeaderCallback lottieListener = new HomeLottieCallback(this);
	private final PtrHandler ptrHandler = new PullRefreshHandler(this);
	private final RecyclerView.OnScrollListener scrollListener = new HomeScrollListener(this);
	private final HomeBottomPopView.OnPopClickListener popClickListener = new HomeBottomPopView.OnPopClickListener() {
		@Override
		public void onPopClick(ProductGroup productGroup) {
			hideBottomPop();
		}

		public void onClosePopClick() {
			hideBottomPop();
		}
	};
	/// 定时收起底部弹窗
	private final Runnable hidePopRunnable = new Runnable() {
		@Override
		public void run() {
			hideBottomPop();
		}
	};

	/**
	 * Stores the bundle as the fragment arguments; onCreate reads page_id and page_preview from
	 * them.
	 */
	public static HelloHomeFragment newInstance(Bundle bundle) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 13926, new Class[]{Bundle.class}, HelloHomeFragment.class);
		if (result.isSupported) {
			return (HelloHomeFragment) result.result;
		}
		HelloHomeFragment fragment = new HelloHomeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle bundle) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 13927, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}
		super.onCreate(bundle);
		// Both keys are optional; without arguments pageId and pagePreview stay null and are
		// handed to the presenter as null.
		Bundle extras = getArguments();
		if (extras != null) {
			pageId = extras.getString("page_id");
			pagePreview = (HashMap<String, String>) extras.getSerializable("page_preview");
		}
		presenter = new HomeImpl(getContext(), this);
		dataManager = new HomeItemClickHandler(presenter, pagePreview);
		tracker = new ExposureTracker(getContext());
		Context context = getContext();
		// Banner height comes from the proxy result when supported. Otherwise it is the status bar
		// plus an image 189/375 of the screen width: width 1080 gives 1080*189/375 = 544 after
		// integer division, and a 63 px status bar makes 607.
		PatchProxyResult heightResult = PatchProxy.proxy(new Object[]{context}, null, StatusBarHelper.patchRedirect, true, 14096, new Class[]{Context.class}, Integer.TYPE);
		int bannerHeight;
		if (heightResult.isSupported) {
			bannerHeight = (Integer) heightResult.result;
		} else {
			/// 按 375 宽 189 高的比例计算
			int imageHeight = StringUtils.getScreenWidth(context) * 189 / 375;
			bannerHeight = StatusBarUtils2.getStatusBarHeight(context) + imageHeight;
		}
		headerHeight = bannerHeight;
		scrollThresholdRatio = HomeIndexUtils.getHomePopPosition(getContext());
		useCustomLayout = HomeIndexUtils.isHomeRecommendPop(getContext());
		priceOffAb = KvStore.getInstance().getBoolean("dd_home_price_off_ab");
		// Visible page height below the status bar and title bar, for example 2400 - 80 - 140 =
		// 2180 px. The top icon, the pop checks and the load thresholds all measure scroll offsets
		// in these units.
		contentHeight = StringUtils.getScreenHeight(getContext()) - StatusBarHelper.getTopInset(getContext()) - getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
		pageTopOffset = getResources().getDimensionPixelOffset(R.dimen.home_page_top_offset);
		navigationHeight = getResources().getDimensionPixelOffset(R.dimen.home_top_navigation_height);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment", viewGroup);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, viewGroup, bundle}, this, changeQuickRedirect, false, 13928, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			View createView = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
			return createView;
		}
		View view = inflater.inflate(R.layout.fragment_hello_home, viewGroup, false);
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 13929, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onViewCreated(view, bundle);
		gradientBgView = view.findViewById(R.id.home_gradient_bg_view);
		whiteBgView = view.findViewById(R.id.home_white_bg_view);
		ptrFrameLayout = view.findViewById(R.id.ptr_frame_layout);
		contentRecyclerView = view.findViewById(R.id.hello_home_rv);
		navigationRecyclerView = view.findViewById(R.id.navigation_rv);
		topIconView = view.findViewById(R.id.home_top_iv);
		bottomPopView = view.findViewById(R.id.bottom_pop_view);
		nestedParentLayout = view.findViewById(R.id.home_nested_parent_layout);
		// The lottie header is both the pull-to-refresh header view and a UI handler, so it
		// receives pull progress. A refresh is held for at least 1600 ms, and horizontal drags do
		// not start one.
		LottieHomeHeaderView headerView = new LottieHomeHeaderView(getContext());
		headerView.setHeaderCallback(lottieListener);
		ptrFrameLayout.setHeaderView(headerView);
		ptrFrameLayout.addPtrUIHandler(headerView);
		ptrFrameLayout.disableWhenHorizontalMove(true);
		ptrFrameLayout.setLoadingMinTime(1600);
		ptrFrameLayout.setPtrHandler(ptrHandler);
		// onDestroyView sets presenter to null, so a view recreated on the same fragment builds a
		// new presenter and click handler here.
		if (presenter == null) {
			presenter = new HomeImpl(getContext(), this);
			dataManager = new HomeItemClickHandler(presenter, pagePreview);
		}
		// A fresh adapter is made for each view. The fragment is passed in as page config and as
		// lifecycle registry, so items can add observers through addObserver2.
		adapter = new HelloHomeAdapter(getContext(), dataManager);
		layoutManager = new HomeSgLayoutManager();
		contentRecyclerView.setLayoutManager(layoutManager);
		topIconView.setOnClickListener(this);
		bottomPopView.listener = popClickListener;
		contentRecyclerView.addItemDecoration(new HomeItemDecoration(getContext()));
		contentRecyclerView.addOnScrollListener(scrollListener);
		contentRecyclerView.setAdapter(adapter);
		adapter.setItemListener(tracker);
		adapter.setPageConfig(this);
		adapter.setLifecycleHelper(this);
		// Must run last: registerDataObserver needs the adapter, and setupLayoutMargins needs the
		// views found above.
		initPage();
	}

	private void initPage() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13930, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The observer is registered before the first load, then the margins are set, then the
		// page request and the secondary product request are started.
		registerDataObserver();
		setupLayoutMargins();
		showEmptyState();
		requestSecondaryData();
	}

	private void requestSecondaryData() {
		// Skipped while priceOffAb is set or after the presenter has been released.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13967, new Class[0], Void.TYPE).isSupported && !priceOffAb && presenter != null) {
			presenter.loadProductList();
		}
	}

	@Override
	public final void showTopItems(List<ViewTypeItem> list) {
		if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 13931, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// Clearing lastImageUrl makes the next selected banner reload its image even if the URL
		// matches the old one; recommendFloor is dropped because the list is being replaced.
		lastImageUrl = "";
		recommendFloor = null;
		if (adapter != null) {
			adapter.setItems(list);
		}
		updateGradientBackground();
		// Measurement is posted, so it runs after this call returns and reads whatever first child
		// the layout manager holds then; with no child, the header height is left unchanged.
		handler.post(new Runnable() {
			@Override
			public void run() {
				measureHeaderHeight();
			}
		});
	}

	@Override
	public final void updateHeader(HomeBannerInfo dataItems) {
		if (PatchProxy.proxy(new Object[]{dataItems}, this, changeQuickRedirect, false, 13932, new Class[]{HomeBannerInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		if (dataItems != null) {
			// buildPageInfo must run before the tracker reads pageInfo.
			dataItems.buildPageInfo();
			if (tracker != null) {
				tracker.setPageInfo(dataItems.pageInfo);
			}
			// The page's floors now hold the answered data: each rebinds the holder it is shown in.
			for (BaseFloor floor : dataItems.components) {
				floor.refresh();
			}
		}
	}

	@Override
	public final void addProduct(BaseFloor row) {
		if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 13933, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		// Needs an adapter and a row that has items; any other call is ignored, as is a row the
		// adapter does not hold.
		if (!(adapter == null || row == null || ListUtils.isEmpty(row.getItems()))) {
			row.setEmptyItems(false);
			int index = adapter.indexOfItem(row);
			if (index != RecyclerView.NO_POSITION) {
				// The row itself is hidden and its items are inserted right after it; a row at
				// index 5 with 8 items fills positions 6 to 13. The insert is skipped when the
				// adapter already holds all of them, so a repeated call adds no duplicates.
				row.setVisible(false);
				adapter.notifyItemChanged(index);
				ArrayList<ViewTypeItem> newItems = new ArrayList<>(row.getItems());
				if (!adapter.containsAllItems(newItems)) {
					adapter.addItemsAt(index + 1, newItems);
				}
				if (tracker != null) {
					tracker.trackCard(row.getItems().get(0));
				}
				// A jump requested earlier by refreshList happens now, offset by the navigation
				// height less pageTopOffset, and only while flag_home_reco is set.
				if (recommendScrollPending && KvStore.getInstance().getBoolean("flag_home_reco")) {
					if (layoutManager != null) {
						layoutManager.scrollToPositionWithOffset(index, navigationHeight - pageTopOffset);
					}
					recommendScrollPending = false;
				}
				recommendFloor = row;
			}
		}
	}

	@Override
	public final void updateFloor(BaseFloor baseFloor, int i) {
		if (PatchProxy.proxy(new Object[]{baseFloor, new Integer(i)}, this, changeQuickRedirect, false, 13934, new Class[]{BaseFloor.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Only the first call is kept: later floors do not replace the navigation floor or its
		// position. Each call still resets the nested layout's default offset.
		if (this.navigationFloor == null) {
			this.navigationFloor = baseFloor;
			this.recommendFirstPosition = i;
		}
		if (nestedParentLayout != null) {
			nestedParentLayout.setDefaultOffset(navigationHeight);
		}
	}

	/**
	 * Starts the page load with the preview map and page id taken from the arguments; reload also
	 * calls it.
	 */
	public final void showEmptyState() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13935, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (presenter != null) {
			presenter.loadPage(pagePreview, pageId);
		}
	}

	@Override
	public final void finishRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13936, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (ptrFrameLayout != null) {
			ptrFrameLayout.refreshComplete();
		}
		hideNetworkError();
	}

	@Override
	public final void onLoadFinished() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13937, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// An empty list after loading shows the network error view; a list that already has items
		// keeps showing them.
		if (adapter != null && adapter.getItemCount() == 0) {
			showNetworkError();
		}
	}

	@Override
	public final void showProduct(ProductGroup productGroup) {
		if (PatchProxy.proxy(new Object[]{productGroup}, this, changeQuickRedirect, false, 13938, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
			return;
		}
		if (getContext() != null && bottomPopView != null) {
			// The date is recorded through HomeIndexUtils before the pop is filled with this
			// group, shown and tracked.
			HomeIndexUtils.saveFloatIndexDate(getContext());
			bottomPopView.setData(productGroup);
			showBottomPop();
			trackEvent(6403, "floor=推荐消息提示窗");
		}
	}

	@Override
	public final void showRecommend(ProductGroup productGroup) {
		if (PatchProxy.proxy(new Object[]{productGroup}, this, changeQuickRedirect, false, 13939, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
			return;
		}
		if (getContext() != null && bottomPopView != null) {
			if (!TextUtils.isEmpty(productGroup.imageUrl)) {
				// Drops the pop when the offset is past both half a screen and the load threshold.
				// With screen 2400, contentHeight 2180 and ratio 2, an offset of 5000 returns
				// early and 1500 shows the pop. A group without imageUrl is never shown.
				if (this.scrollOffset > StringUtils.getScreenHeight(getContext()) / 2 && this.scrollOffset >= this.scrollThresholdRatio * this.contentHeight) {
					return;
				}
				bottomPopView.setData(productGroup);
				showBottomPop();
				trackEvent(6403, "floor=社区消息提示窗");
			}
		}
	}

	@Override
	public final void showProductMore(ProductGroup item) {
		if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13940, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
			return;
		}
		if (getContext() != null && bottomPopView != null) {
			// Clearing popPending keeps the scroll handler from advancing to the next product at
			// once. The margins leave 10 dp on the left and 65 dp on the right, and the tracked
			// label counts from 1, so count 0 is reported as 1.
			popPending = false;
			this.currentFloor = item;
			HomeIndexUtils.saveHomePriceOffDate(getContext());
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomPopView.getLayoutParams();
			params.leftMargin = StringUtils.dpToPx(getContext(), 10);
			params.rightMargin = StringUtils.dpToPx(getContext(), 65);
			bottomPopView.setLayoutParams(params);
			bottomPopView.setData(item);
			showBottomPop();
			trackEvent(6403, "floor=新版推荐提示窗-" + (item.count + 1));
		}
	}

	@Override
	public final void showFooter() {
		bottomReached = true;
	}

	@Override
	public final void hideFooter() {
		bottomReached = false;
	}

	@Override
	public final void refreshFloor(BaseFloor floor) {
		// Rebinds the floor only while the adapter still holds it.
		if (adapter != null) {
			int index = adapter.indexOfItem(floor);
			if (index != RecyclerView.NO_POSITION) {
				adapter.notifyItemChanged(index);
			}
		}
	}

	@Override
	public final void refreshList() {
		// Does nothing until flag_home_reco is true, which onStop writes; before that every call
		// is ignored.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13941, new Class[0], Void.TYPE).isSupported || !KvStore.getInstance().getBoolean("flag_home_reco")) {
			return;
		}
		// With a loaded recommend floor, jump to it. The offset keeps it below the pinned
		// navigation list when the navigation floor has items; otherwise it goes to the top of the
		// list.
		if (this.recommendFloor != null && !ListUtils.isEmpty(this.recommendFloor.getItems())) {
			int targetIndex = adapter.indexOfItem(this.recommendFloor);
			if (targetIndex != -1 && this.layoutManager != null) {
				if (this.navigationFloor != null && !ListUtils.isEmpty(this.navigationFloor.getItems())) {
					int gravyBoatOffset = getResources().getDimensionPixelOffset(R.dimen.home_top_navigation_height);
					/// 定点滚动，并且设置偏移
					this.layoutManager.scrollToPositionWithOffset(targetIndex, gravyBoatOffset - pageTopOffset);
					return;
				}
				/// 定点滚动
				this.layoutManager.scrollToPositionWithOffset(targetIndex, 0);
			}
			return;
		}
		// Without one, scroll to the type-34 end item or to the last item, and leave
		// recommendScrollPending set so that addProduct finishes the jump once the floor's items
		// arrive.
		if (!scrollToFeedEnd()) {
			contentRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
		}
		recommendScrollPending = true;
	}

	/// 末尾是类型 34 的条目时滚动到它，返回是否已滚动
	private boolean scrollToFeedEnd() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13978, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// An empty adapter gives lastIndex -1 and returns false. The negative offset places the
		// item pageTopOffset pixels above the top of the list.
		if (this.adapter != null && this.layoutManager != null) {
			int lastIndex = this.adapter.getItemCount() - 1;
			if (lastIndex >= 0 && this.adapter.getItemViewType(lastIndex) == 34) {
				this.layoutManager.scrollToPositionWithOffset(lastIndex, -this.pageTopOffset);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13942, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// Enables refreshList and the pending recommend jump once the page has been stopped; the
		// value is kept in KvStore, so it outlives this fragment.
		KvStore.getInstance().putBoolean("flag_home_reco", true);
	}

	@Override
	public final void removeFloor(BaseFloor row) {
		if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 13943, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		if (adapter != null) {
			// The floor stays in the adapter but is marked invisible and rebound in place.
			int index = adapter.indexOfItem(row);
			if (index != RecyclerView.NO_POSITION) {
				row.setVisible(false);
				adapter.notifyItemChanged(index);
			}
		}
	}

	@Override
	public final void showPitData(PitHomeModel module) {
		if (PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 13944, new Class[]{PitHomeModel.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only works when the attached activity implements HomeLayoutView.
		if (activityCallback != null) {
			activityCallback.bindData(module);
		}
	}

	public final void attachContentView(RecyclerView recyclerView) {
		if (PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 13945, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
			return;
		}
		// The nested parent scrolls the given list; before onViewCreated the call has no effect.
		if (nestedParentLayout != null) {
			nestedParentLayout.setScrollRecyclerView(recyclerView);
		}
	}

	public final void attachView(View headerView) {
		if (PatchProxy.proxy(new Object[]{headerView}, this, changeQuickRedirect, false, 13946, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		if (nestedParentLayout != null) {
			nestedParentLayout.setHeaderView(headerView);
		}
	}

	@Override
	public final void onBannerAction(BannerItem banner, String imgUrl, boolean selected) {
		if (PatchProxy.proxy(new Object[]{banner, imgUrl, new Byte(selected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 13947,
				new Class[]{BannerItem.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Only a selected banner changes the background: with no image URL it becomes a colour,
		// otherwise an image.
		if (selected) {
			if (StringUtils.isEmpty(imgUrl)) {
				// The colour falls back to -1, which is opaque white as an Android colour int,
				// when imgColor does not parse.
				PatchProxyResult colorResult = PatchProxy.proxy(new Object[0], banner, BannerItem.patchRedirect28, false, 14279, new Class[0], Integer.TYPE);
				int backgroundColor;
				if (colorResult.isSupported) {
					backgroundColor = (Integer) colorResult.result;
				} else {
					backgroundColor = StringUtils.parseColor(banner.imgColor, -1);
				}
				if (!PatchProxy.proxy(new Object[]{new Integer(backgroundColor)}, this, changeQuickRedirect, false, 13959, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
					// Work is done only when the colour changes: the top-to-bottom gradient is
					// rebuilt, any image is dropped, and the current offset is sent to the
					// activity again.
					if (backgroundColor != this.backgroundColor) {
						this.backgroundColor = backgroundColor;
						updateGradientBackground();
						if (gradientBgView.getDrawable() != null) {
							gradientBgView.setImageDrawable(null);
						}
						if (activityCallback != null) {
							activityCallback.scrollToPosition(scrollOffset, headerHeight);
						}
					}
					if (bgImageSet) {
						bgImageSet = false;
						if (activityCallback != null) {
							activityCallback.setGrayscale(false);
						}
					}
					// A white colour leaves imageLoaded false, so the title stops following the
					// scroll offset.
					imageLoaded = -1 != backgroundColor;
				}
			} else if (!PatchProxy.proxy(new Object[]{imgUrl}, this, changeQuickRedirect, false, 13960, new Class[]{String.class}, Void.TYPE).isSupported && !TextUtils.equals(lastImageUrl, imgUrl)) {
				lastImageUrl = imgUrl;
				ImageLoader.getInstance().loadCallbackRaw(getContext(), imgUrl, new ImageLoadCallback(this));
				if (activityCallback != null) {
					activityCallback.scrollToPosition(scrollOffset, headerHeight);
				}
				imageLoaded = true;
			}
		}
		// Exposure is tracked for every banner event, selected or not, except while the fragment
		// is paused.
		if (!paused) {
			trackEvent(6403, banner.getTrackInfo() + "#type=pit");
		}
	}

	@Override
	public final void onRowClick(BaseFloor row) {
		if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 13948, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		if (presenter != null) {
			// Clicking a row asks the presenter to load that floor's recommendations.
			presenter.loadFloorRecommend(row);
		}
	}

	@Override
	public final void onType4FloorBound(BaseFloor row) {
		if (presenter != null) {
			presenter.loadFloorData(row);
		}
	}

	@Override
	public final void onRowBind(BaseFloor row) {
		if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 13949, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		if (presenter != null) {
			presenter.loadFloorEvent(row);
		}
	}

	@Override
	public final void onItemClick(RecommendItem recommendItem) {
		if (PatchProxy.proxy(new Object[]{recommendItem}, this, changeQuickRedirect, false, 13950, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
			return;
		}
		if (adapter != null) {
			// Only one recommend item is focused at a time; any scroll state change clears it
			// again.
			adapter.clearFocusedItem();
			adapter.setFocusedItem(recommendItem);
		}
	}

	@Override
	public final void onItemBind(RecommendItem recommendItem, ProductAttr productAttr) {
		if (PatchProxy.proxy(new Object[]{recommendItem, productAttr}, this, changeQuickRedirect, false, 13951, new Class[]{RecommendItem.class, ProductAttr.class}, Void.TYPE).isSupported) {
			return;
		}
		// Tracks the chosen attribute name, removes the item from the list, and reports the
		// attribute value to the presenter.
		trackEvent(8100, "floor=呼啦啦反馈弹层#type=" + productAttr.name);
		if (adapter != null) {
			adapter.clearFocusedItem();
			adapter.removeItem(recommendItem);
		}
		if (presenter != null) {
			presenter.sendLikeAction(recommendItem.itemId, productAttr.value);
		}
	}

	@Override
	public final void onItemExposed(RecommendItem recommendItem) {
		if (!PatchProxy.proxy(new Object[]{recommendItem}, this, changeQuickRedirect, false, 13952, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
			trackEvent(8100, "floor=呼啦啦反馈弹层#type=like");
			// Builds a product deep link from the item's fields, with an empty last argument,
			// opens it, and reports a like.
			String uri = DeepLinkUrls.buildProductUrl(recommendItem.itemId, recommendItem.itemTitle, recommendItem.itemImg, recommendItem.priceEffect, "");
			UrlDispatcher.getInstance().resolveAction(getContext(), uri).setTrackInfo("floor=呼啦啦反馈弹层").start();
			if (presenter != null) {
				presenter.sendLikeAction(recommendItem.itemId, "like");
			}
		}
	}

	@Override
	public final void clearCache() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13953, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		EventBus.getDefault().post(new VisibilityState());
	}

	@Override
	public final void onRowExpose(BaseFloor row) {
		if (PatchProxy.proxy(new Object[]{row}, this, changeQuickRedirect, false, 13954, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
			return;
		}
		if (this.adapter != null && row != null) {
			// The row is removed from the list outright, unlike removeFloor, which only hides it.
			adapter.removeItem(row);
		}
	}

	@Override
	public final void scrollToTop() {

	}

	@Override
	public final int getColumnCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13955, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Returns the list's height in pixels, less the navigation height while a navigation floor
		// is set: 1800 - 120 = 1680. It returns 0 before the view exists or after it is destroyed.
		if (contentRecyclerView != null) {
			int height = contentRecyclerView.getHeight();
			if (navigationFloor != null) {
				return height - getResources().getDimensionPixelOffset(R.dimen.home_top_navigation_height);
			} else {
				return height;
			}
		}
		return 0;
	}

	@Override
	public final void reload() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13956, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// After the base reload, the page is requested again through showEmptyState.
		super.reload();
		showEmptyState();
	}

	public final void refreshPresenter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13957, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (presenter != null) {
			presenter.loadPromo();
		}
	}

	private void postStateIdleEvent() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13977, new Class[0], Void.TYPE).isSupported) {
			// Compares with the offset at the last idle state: a previous 3000 and a current 1200
			// sends the first label, while a current 3000 after 1200, or two equal offsets, send
			// the second.
			if (this.previousScrollOffset > this.scrollOffset) {
				trackEvent(7201, "action=向下");
			} else {
				trackEvent(7201, "action=向上");
			}
			this.previousScrollOffset = this.scrollOffset;
		}
	}

	void trackEvent(int code, String info) {
		if (!PatchProxy.proxy(new Object[]{new Integer(code), info}, this, changeQuickRedirect, false, 13958, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
			// The event is dropped when there is no tracker.
			if (tracker != null) {
				tracker.trackEvent(code, info);
			}
		}
	}

	void showBackgroundImage(Drawable drawable) {
		if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13961, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
			return;
		}
		if (gradientBgView != null && drawable != null) {
			int width = gradientBgView.getWidth();
			int height = gradientBgView.getHeight();
			/// 图片比视图更高时先裁剪再显示
			if (drawable.getIntrinsicHeight() * 1.0F / drawable.getIntrinsicWidth() > height * 1.0F / width) {
				Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
				gradientBgView.setImageBitmap(ImageUtils.cropBitmap(bitmap, width, height));
			} else {
				gradientBgView.setImageDrawable(drawable);
			}
			// The image replaces the gradient background and turns the activity's grayscale on; a
			// later colour banner reverses both.
			bgImageSet = true;
			gradientBgView.setBackground(null);
			if (activityCallback != null) {
				activityCallback.setGrayscale(true);
			}
		}
	}

	private void setupLayoutMargins() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13966, new Class[0], Void.TYPE).isSupported) {
			int topInset = StatusBarHelper.getTopInset(getContext());
			int topBarOffset = getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
			// Places the refresh layout below the status bar and the title bar, and gives the
			// navigation list the same top margin so it overlays the start of the list.
			FrameLayout.LayoutParams ptrParams = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
			ptrParams.topMargin = topInset + topBarOffset;
			ptrFrameLayout.setLayoutParams(ptrParams);
			FrameLayout.LayoutParams navParams = (FrameLayout.LayoutParams) navigationRecyclerView.getLayoutParams();
			navParams.topMargin = ptrParams.topMargin;
			navigationRecyclerView.setLayoutParams(navParams);
		}
	}

	/// 根据首个条目的高度计算头部背景高度
	private void measureHeaderHeight() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13971, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Index 0 is the first attached child of the layout manager, not necessarily adapter
		// position 0.
		View firstChild = layoutManager.getChildAt(0);
		if (firstChild != null) {
			updateHeaderHeight(firstChild.getHeight());
		}
	}

	private void updateHeaderHeight(int firstItemHeight) {
		if (PatchProxy.proxy(new Object[]{new Integer(firstItemHeight)}, this, changeQuickRedirect, false, 13968, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		int titleBarHeight = getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
		int topInset = StatusBarHelper.getTopInset(getContext());
		// With pageTopOffset 20, inset 80, title bar 140 and a first item of 600, this gives 840;
		// both backgrounds are then set to 841, because the setters add one pixel.
		headerHeight = pageTopOffset + topInset + titleBarHeight + firstItemHeight;
		setGradientBgHeight(headerHeight);
		setWhiteBgHeight(headerHeight);
	}

	private void setGradientBgHeight(int height) {
		if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 13969, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (gradientBgView != null) {
			ViewGroup.LayoutParams params = gradientBgView.getLayoutParams();
			params.height = height + 1;
			gradientBgView.setLayoutParams(params);
		}
	}

	void setWhiteBgHeight(int height) {
		if (PatchProxy.proxy(new Object[]{new Integer(height)}, this, changeQuickRedirect, false, 13970, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (whiteBgView != null) {
			ViewGroup.LayoutParams params = whiteBgView.getLayoutParams();
			params.height = height + 1;
			whiteBgView.setLayoutParams(params);
		}
	}

	private void onTopOffsetChanged(int currentOffset) {
		if (!PatchProxy.proxy(new Object[]{currentOffset}, this, changeQuickRedirect, false, 13964, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			// The back-to-top icon appears once the list is a full page down, for example at an
			// offset of 2180 or more with contentHeight 2180.
			if (currentOffset >= this.contentHeight) {
				ViewUtils.show(topIconView);
			} else {
				ViewUtils.hide(topIconView);
			}
			if (this.layoutManager != null) {
				// Only the last visible position of the first span decides the mode; a position
				// outside the adapter leaves atTopMode unchanged.
				this.lastVisiblePositions = this.layoutManager.findLastVisibleItemPositions(lastVisiblePositions);
				if (this.lastVisiblePositions != null && this.lastVisiblePositions.length > 0) {
					int i = this.lastVisiblePositions[0];
					if (i >= 0 && i < adapter.getItemCount()) {
						int itemViewType = adapter.getItemViewType(i);
						if (itemViewType == 22 || itemViewType == 21 || itemViewType == 34) {
							if (!this.atTopMode) {
								EventBus.getDefault().post(new FlagState(true));
							}
							this.atTopMode = true;
							return;
						}
						if (this.atTopMode) {
							EventBus.getDefault().post(new FlagState(false));
						}
						this.atTopMode = false;
					}
				}
			}
		}
	}

	private void onTitleOffsetChanged(int i) {
		// The offset is forwarded only while a colour or image background is in use.
		if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13963, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.imageLoaded) {
			if (activityCallback != null) {
				activityCallback.scrollToPosition(i, headerHeight);
			}
		}
	}

	private void onPosterOffsetChanged(int i) {
		if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13974, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			if (i > 0) {
				ViewUtils.hide(this.whiteBgView);
			}
			// The background moves up with the list but no further than its own height:
			// headerHeight 840 with offset 1000 gives -840. The white layer is hidden on any
			// positive offset and is not shown again here.
			this.gradientBgView.setTranslationY((float) (-Math.min(i, this.headerHeight)));
		}
	}

	private void onNavigationOffsetChanged() {
		// Runs only while the navigation floor has items. The pinned list shows once the first
		// visible item of the first span reaches recommendFirstPosition, and hides while the list
		// is above it.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13973, new Class[0], Void.TYPE).isSupported && this.navigationFloor != null && !ListUtils.isEmpty(this.navigationFloor.getItems())) {
			if (this.layoutManager != null) {
				this.firstVisiblePositions = this.layoutManager.findFirstVisibleItemPositions(firstVisiblePositions);
				if (this.firstVisiblePositions != null && this.firstVisiblePositions.length > 0) {
					if (this.firstVisiblePositions[0] >= this.recommendFirstPosition) {
						// The adapter is created once per view and filled with the floor's items
						// as they are at that moment.
						if (this.navigationRecyclerView.getAdapter() == null) {
							HomeNavigationAdapter navigationAdapter = new HomeNavigationAdapter(getContext());
							this.navigationRecyclerView.setAdapter(navigationAdapter);
							navigationAdapter.setItems(this.navigationFloor.getItems());
						}
						if (this.navigationRecyclerView.getVisibility() != View.VISIBLE) {
							this.navigationRecyclerView.setVisibility(View.VISIBLE);
							// A 300 ms fade from alpha 0.1 to 1, skipped when
							// onBackToTopOrRecommend has set navigationAnimated for a jump.
							if (!this.navigationAnimated) {
								ObjectAnimator anim = ObjectAnimator.ofFloat(this.navigationRecyclerView, "alpha", 0.1f, 1.0f);
								anim.setInterpolator(new DecelerateInterpolator());
								anim.setDuration(300L);
								anim.start();
							}
							this.navigationAnimated = false;
							if (this.tracker != null) {
								ExposureTracker exposureTracker = this.tracker;
								BaseFloor floor = this.navigationFloor;
								// Exposure of the navigation floor is tracked each time the list
								// turns visible, provided its header text is not empty.
								if (!PatchProxy.proxy(new Object[]{floor}, exposureTracker, ExposureTracker.patchRedirect39, false, 14120, new Class[]{BaseFloor.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(floor.getFullHeaderText())) {
									exposureTracker.trackEvent(6403, floor.getFullHeaderText());
								}
								return;
							}
							return;
						}
						return;
					}
					ViewUtils.hide(this.navigationRecyclerView);
				}
			}
		}
	}

	private void onRecommendOffsetChanged(int i) {
		if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 13965, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			if (!this.priceOffAb) {
				// Loads more recommendations only after showFooter has set bottomReached and the
				// offset reaches scrollThresholdRatio whole pages, e.g. ratio 2 with 2145 gives
				// 4290 px. It is called on every scroll event past that point.
				if (this.useCustomLayout && this.bottomReached && i >= this.scrollThresholdRatio * this.contentHeight && this.presenter != null) {
					this.presenter.loadRecommend();
				}
			} else if (((double) i) >= ((double) this.contentHeight) * 1.5d) {
				if (this.currentFloor != null) {
					if (this.popPending) {
						showNextFloorPop();
					}
				} else if (this.activityCallback != null) {
					this.activityCallback.refreshTopContent();
				}
			}
		}
	}

	private void scrollToTop2() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13980, new Class[0], Void.TYPE).isSupported) {
			// Resets the running scroll sum and hides the icon before jumping to position 0.
			this.accumulatedScrollDelta = 0;
			topIconView.setVisibility(View.GONE);
			contentRecyclerView.scrollToPosition(0);
		}
	}

	private void registerDataObserver() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13962, new Class[0], Void.TYPE).isSupported && !this.observerRegistered) {
			this.observerRegistered = true;
			// Registers at most once per adapter instance because of observerRegistered.
			this.adapter.registerAdapterDataObserver(new HomeAdapterDataObserver(this.adapter));
		}
	}

	private void updateGradientBackground() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13972, new Class[0], Void.TYPE).isSupported) {
			// The gradient runs top to bottom from backgroundColor to -1, opaque white; with the
			// initial -1 the whole gradient is plain white.
			GradientDrawable b = ShapeBuilder.create().setGradient(GradientDrawable.Orientation.TOP_BOTTOM, this.backgroundColor, -1).build();
			gradientBgView.setBackground(b);
		}
	}

	private void showBottomPop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13975, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity instanceof NormalActivity) {
			// Nothing happens unless the host is a NormalActivity. The auto-hide is rescheduled,
			// so a repeated show restarts the timer: 8 s with priceOffAb, 5 s without.
			handler.removeCallbacks(hidePopRunnable);
			handler.postDelayed(hidePopRunnable, priceOffAb ? 8000 : 5000);
			bottomPopView.setVisibility(View.VISIBLE);
			if (!priceOffAb) {
				// Without priceOffAb, the activity's foreground view and the top icon slide up by
				// the 128px dimension over 100 ms; hideBottomPop slides them back by the same
				// amount.
				int offset = getResources().getDimensionPixelSize(R.dimen.dd_dimen_128px);
				View foregroundView = ((NormalActivity) fragmentActivity).getDaCuView();
				if (foregroundView != null) {
					ObjectAnimator.ofFloat(foregroundView, "translationY", 0.0f, -offset).setDuration(100).start();
				}
				ObjectAnimator.ofFloat(topIconView, "translationY", 0.0f, -offset).setDuration(100).start();
			}
		}
	}

	private void hideBottomPop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13976, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity instanceof NormalActivity) {
			bottomPopView.setVisibility(View.GONE);
			/// 将顶部图标和大促视图移回原位
			if (!priceOffAb) {
				int offset = getResources().getDimensionPixelSize(R.dimen.dd_dimen_128px);
				View foregroundView = ((NormalActivity) fragmentActivity).getDaCuView();
				if (foregroundView != null) {
					ObjectAnimator.ofFloat(foregroundView, "translationY", -offset, 0.0f).setDuration(100).start();
				}
				ObjectAnimator.ofFloat(topIconView, "translationY", -offset, 0.0f).setDuration(100).start();
			}
		}
	}

	final void showNextFloorPop() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13979, new Class[0], Void.TYPE).isSupported && this.currentFloor != null && !ListUtils.isEmpty(this.currentFloor.products)) {
			if (this.popPending) {
				// Waits while the offset is under one and a half pages or a pop is already
				// showing; popPending stays set, so the scroll handler tries again.
				if (((double) this.scrollOffset) < ((double) this.contentHeight) * 1.5d || ViewUtils.isVisible(this.bottomPopView)) {
					return;
				}
				// Advances to the next product. With 3 products, count 0 shows the second and
				// tracks 2, count 1 shows the third, and count 2 clears currentFloor, which ends
				// the series.
				if (this.currentFloor.count + 1 < ListUtils.size(this.currentFloor.products)) {
					this.popPending = false;
					this.currentFloor.count++;
					this.bottomPopView.setData(this.currentFloor);
					showBottomPop();
					trackEvent(6403, "floor=新版推荐提示窗-" + (this.currentFloor.count + 1));
					return;
				}
				this.currentFloor = null;
			}
		}
	}

	public final void onBackToTopOrRecommend() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13981, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Ignored while a pull refresh is running.
		if (ptrFrameLayout != null && ptrFrameLayout.isRefreshing()) {
			return;
		}
		if (this.atTopMode) {
			scrollToTop2();
			AppLogger.logEvent(getContext(), 1506, 5130, "action=top");
			return;
		}
		this.navigationAnimated = true;
		refreshList();
		AppLogger.logEvent(getContext(), 1506, 5130, "action=recommend");
	}

	@Override
	public final void addObserver2(LifecycleObserver lifecycleObserver) {
		if (PatchProxy.proxy(new Object[]{lifecycleObserver}, this, changeQuickRedirect, false, 13982, new Class[]{LifecycleObserver.class}, Void.TYPE).isSupported) {
			return;
		}
		// Observers follow the fragment's lifecycle, not the view's.
		getLifecycle().addObserver(lifecycleObserver);
	}

	@Override
	public final void removeObserver2(LifecycleObserver lifecycleObserver) {
		if (PatchProxy.proxy(new Object[]{lifecycleObserver}, this, changeQuickRedirect, false, 13983, new Class[]{LifecycleObserver.class}, Void.TYPE).isSupported) {
			return;
		}
		getLifecycle().removeObserver(lifecycleObserver);
	}

	@Override
	public void onAttach(@NonNull Context activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 13984, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onAttach(activity);
		// activityCallback stays null for hosts that do not implement HomeLayoutView, and each use
		// checks for that.
		if (activity instanceof HomeLayoutView) {
			this.activityCallback = (HomeLayoutView) activity;
		}
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13985, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onPause();
		this.paused = true;
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13986, new Class[0], Void.TYPE).isSupported) {
			NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
			return;
		}
		super.onResume();
		this.paused = false;
		// Ends any refresh that was still running when the page was left.
		if (this.ptrFrameLayout != null) {
			this.ptrFrameLayout.refreshComplete();
		}
		// Unless a pop is already visible, marks a floor pop as pending and tries it one second
		// later. If the offset is still too small then, onRecommendOffsetChanged retries during
		// scrolling.
		if (!(this.handler == null || ViewUtils.isVisible(this.bottomPopView))) {
			this.popPending = true;
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					showNextFloorPop();
				}
			}, 1000L);
		}
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
	}

	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13987, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The presenter is detached and dropped, the lists lose their adapters, every handler
		// callback is removed, and the floor references and the observer flag are reset, so
		// onViewCreated can build everything again.
		if (this.presenter != null) {
			this.presenter.detach();
			this.presenter = null;
		}
		if (this.adapter != null) {
			this.adapter.clear();
		}
		if (this.contentRecyclerView != null) {
			this.contentRecyclerView.setAdapter(null);
			this.contentRecyclerView = null;
		}
		if (this.navigationRecyclerView != null) {
			this.navigationRecyclerView.setAdapter(null);
			this.navigationRecyclerView = null;
		}
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}
		this.adapter = null;
		this.observerRegistered = false;
		this.navigationFloor = null;
		this.recommendFloor = null;
		super.onDestroyView();
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13988, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// Only the top icon is handled; the tracked version label follows priceOffAb.
		if (view == this.topIconView) {
			scrollToTop2();
			trackEvent(5108, this.priceOffAb ? "version=1" : "version=0");
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.HelloHomeFragment");
	}

	/// 列表滚动监听
	static class HomeScrollListener extends RecyclerView.OnScrollListener {
		public static ChangeQuickRedirect changeQuickRedirect;
		final HelloHomeFragment fragment;

		HomeScrollListener(HelloHomeFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 13996, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onScrollStateChanged(recyclerView, newState);
			// Any scroll state change clears the focused recommend item; reaching the idle state
			// logs the direction.
			if (fragment.adapter != null) {
				fragment.adapter.clearFocusedItem();
			}
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				fragment.postStateIdleEvent();
			}
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 13997,
					new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onScrolled(recyclerView, dx, dy);

			// Scroll events are ignored until the layout manager exists.
			if (fragment.layoutManager != null) {
				fragment.accumulatedScrollDelta += dy;
				// The measured offset is clamped so it only moves in the direction of the summed
				// dy. With 500 stored, scrolling down and a measured 480 keeps 500; scrolling up
				// and a measured 520 keeps 500; when dy is 0 the measured value is used as is.
				int currentOffset = recyclerView.computeVerticalScrollOffset();

				/// 偏移只沿滚动方向变化
				if (fragment.accumulatedScrollDelta > fragment.lastAccumulatedScroll) {
					currentOffset = Math.max(fragment.scrollOffset, currentOffset);

				} else if (fragment.accumulatedScrollDelta < fragment.lastAccumulatedScroll) {
					currentOffset = Math.min(fragment.scrollOffset, currentOffset);
				}

				fragment.lastAccumulatedScroll = fragment.accumulatedScrollDelta;
				fragment.scrollOffset = currentOffset;

				// All five handlers receive the same clamped offset. scrollOffset is stored first
				// because showRecommend and showNextFloorPop read that field rather than an
				// argument.
				fragment.onTopOffsetChanged(currentOffset);
				fragment.onTitleOffsetChanged(currentOffset);
				fragment.onPosterOffsetChanged(currentOffset);
				fragment.onNavigationOffsetChanged();
				fragment.onRecommendOffsetChanged(currentOffset);
			}
		}
	}
}
