/*
 * Home page fragment that shows page floors in a staggered recycler list and serves as the view
 * side of a presenter. onCreate builds the presenter, click handler and tracker from the arguments
 * and stored flags. onViewCreated wires the views, adapter, binders and scroll listener, and
 * initUI then requests the page. The HomeView and HomeFeedCallback overrides take the loaded data
 * and update the adapter, the sticky navigation binder and the bottom pop binder. Scroll fields
 * are package-visible because the separate scroll listener writes them and the methods here read
 * them. onDestroyView detaches the presenter and drops the adapter and list, which is why most
 * callbacks check these for null first.
 */
package com.dangdang.buy2.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HelloHomeAdapter;
import com.dangdang.buy2.home.binder.HomeBottomPopBinder;
import com.dangdang.buy2.home.binder.HomeNavigationBinder;
import com.dangdang.buy2.home.display.HomeFeedCallback;
import com.dangdang.buy2.home.event.VisibilityState;
import com.dangdang.buy2.home.helper.HomeAdapterDataObserver;
import com.dangdang.buy2.home.helper.HomeItemDecoration;
import com.dangdang.buy2.home.helper.HomeSgLayoutManager;
import com.dangdang.buy2.home.helper.StatusBarHelper;
import com.dangdang.buy2.home.main.ExposureTracker;
import com.dangdang.buy2.home.main.HomeDataView;
import com.dangdang.buy2.home.main.HomeItemClickHandler;
import com.dangdang.buy2.home.main.HomeView;
import com.dangdang.buy2.home.main.Home21Impl;
import com.dangdang.buy2.home.main.IHomePresenter;
import com.dangdang.buy2.home.main.LifecycleObserverRegistry;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.HomeBannerInfo;
import com.dangdang.buy2.home.pit.PitFloor;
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
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.helper.DeepLinkUrls;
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

/**
 * Handles clicks on topView only, and passes itself to the presenter as the page view and to the
 * adapter as page config and lifecycle registry.
 */
@NBSInstrumented
public class Home21Fragment extends BaseHomeFragment implements View.OnClickListener, HomeFeedCallback, HomeView, LifecycleObserverRegistry {
    public static ChangeQuickRedirect patchRedirect;
    HomeNestedParentLayout nestedParentLayout;
    HomePtrFrameLayout ptrFrameLayout;
    RecyclerView recyclerView;
    ImageView gradientBgView;
    View whiteBgView;
    View topView;
    /**
     * Latest offset in pixels written by the scroll listener; it only moves in the direction of
     * each frame, and scrollToTop3 does not reset it.
     */
    int scrollOffset;
    /**
     * Running sum of scroll dy, reset to 0 only by scrollToTop3; lastTotalScrollDy keeps its value
     * from the previous frame.
     */
    int totalScrollDy;
    int lastTotalScrollDy;
    /**
     * Gradient header height in pixels, 470/750 of the screen width, set in initUI.
     */
    int gradientHeight;
    /**
     * One screen of list content: screen height minus top inset and title bar. It is the threshold
     * for the back-to-top view and the unit of the load-more distance.
     */
    int contentHeight;
    /**
     * Per-span position buffers handed back to the layout manager for reuse on each frame.
     */
    int[] firstVisiblePositions;
    int[] lastVisiblePositions;
    /**
     * Number of contentHeight screens to scroll before recommendations load; read from
     * HomeIndexUtils in onCreate.
     */
    int pageCount;
    /**
     * Offset at the previous idle state, used only to label scroll direction.
     */
    int prevScrollOffset;
    /**
     * Pixels taken off the scroll offset when refreshList and addProduct bring a floor to the top.
     */
    private int topOffset;
    private int navBarHeight;
    StaggeredGridLayoutManager staggeredLayoutManager;
    HelloHomeAdapter helloHomeAdapter;
    private HomeItemClickHandler homeDataSource;
    private ExposureTracker statsTracker;
    HomeNavigationBinder stickyHelper;
    HomeBottomPopBinder bottomPopBinder;
    IHomePresenter presenter;
    /**
     * Set by showFooter and cleared by hideFooter; together with loadMoreEnabled it gates
     * loadRecommend in the scroll listener.
     */
    boolean loadMoreReady = false;
    boolean loadMoreEnabled = false;
    /**
     * Set by each refreshList call that finds no filled floor; addProduct then scrolls to the
     * arriving floor once and clears it.
     */
    private boolean pendingRecoScroll = false;
    /**
     * When true, the scroll listener forwards offsets to bottomPopBinder instead of calling
     * loadRecommend, and initUI skips loadProductList.
     */
    boolean priceOffEnabled = false;
    /**
     * Written only by the scroll listener; onBackToTopClick reads it to choose between scrolling
     * to the top and jumping to recommendations.
     */
    boolean atTopBanner = false;
    boolean pullSearchEnabled = false;
    /**
     * Reset in onDestroyView so the adapter built for the next view gets its own observer.
     */
    private boolean adapterObserverRegistered = false;
    /**
     * Last floor filled by addProduct; refreshList scrolls to it, and showTopItems and
     * onDestroyView clear it.
     */
    private BaseFloor lastFloor;
    private final HeaderCallback headerListener = new Home21LottieListener(this);
    private String pageId;
    private HashMap<String, String> pagePreview;
    private final PtrHandler ptrHandler  = new Home21PtrHandler(this);
    private final RecyclerView.OnScrollListener scrollListener = new Home21Fragment$4(this);
    /**
     * Set in onAttach only when the host context implements HomeDataView; otherwise it stays null
     * and every host header update is skipped.
     */
    HomeDataView homeScrollCallback;

    /**
     * Stores args so onCreate can read page_id and page_preview. In this and the methods below, a
     * supported PatchProxy result replaces the body: its value is returned, or the method returns
     * early.
     */
    public static Home21Fragment newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, patchRedirect, true, 14001, new Class[]{Bundle.class}, Home21Fragment.class);
        if (result.isSupported) {
            return (Home21Fragment) result.result;
        } else {
            Home21Fragment fragment = new Home21Fragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the redirect check so the early-return path also closes the create
        // session.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 14002, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, pageId and pagePreview stay null and are passed on as null to the
        // click handler and loadPage.
        Bundle args = getArguments();
        if (args != null) {
            this.pageId = args.getString("page_id");
            this.pagePreview = (HashMap<String, String>) args.getSerializable("page_preview");
        }
        // The presenter and click handler exist before any view; onViewCreated builds them again
        // only when onDestroyView has cleared presenter.
        presenter = new Home21Impl(context, this);
        homeDataSource = new HomeItemClickHandler(presenter, pagePreview);
        statsTracker = new ExposureTracker(context);
        pageCount = HomeIndexUtils.getHomePopPosition(context);
        loadMoreEnabled = HomeIndexUtils.isHomeRecommendPop(context);
        priceOffEnabled = KvStore.getInstance().getBoolean("dd_home_price_off_ab");
        // E.g. a 2340 px screen with an 80 px top inset and a 140 px title bar gives contentHeight
        // 2120.
        contentHeight = StringUtils.getScreenHeight(context)
                - StatusBarHelper.getTopInset(context)
                - getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
        topOffset = getResources().getDimensionPixelOffset(R.dimen.home_page_top_offset);
        navBarHeight = getResources().getDimensionPixelOffset(R.dimen.home_top_navigation_height);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 14003, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
            return view;
        }
        // Inflated without attaching; the fragment manager adds the returned view to container.
        View inflate = inflater.inflate(R.layout.fragment_home_21, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 14004, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        gradientBgView = view.findViewById(R.id.home_gradient_bg_view);
        ptrFrameLayout = view.findViewById(R.id.ptr_frame_layout);
        recyclerView = view.findViewById(R.id.hello_home_rv);
        topView = view.findViewById(R.id.home_top_iv);
        nestedParentLayout = view.findViewById(R.id.home_nested_parent_layout);
        whiteBgView = view.findViewById(R.id.home_white_bg_view);
        HomeBottomPopView bottomPopView = view.findViewById(R.id.bottom_pop_view);
        // The binder receives topView as well as its own view, and is built before its height
        // settings are applied.
        bottomPopBinder = new HomeBottomPopBinder(this.context, bottomPopView, this.topView, this);
        bottomPopBinder.setItemHeight(contentHeight);
        bottomPopBinder.setGapHeight(this.pageCount);
        // Registered with the view lifecycle so the binder follows this fragment's start/stop
        // events while its view exists.
        getViewLifecycleOwner().getLifecycle().addObserver(bottomPopBinder);
        LinearLayout binderView = view.findViewById(R.id.home_sticky_layout);
        stickyHelper = new HomeNavigationBinder(context, binderView);
        // The navigation binder also supplies the offset the nested parent layout works with.
        nestedParentLayout.setOffsetProvider(stickyHelper);
        LottieHomeHeaderView mRefreshHeader = new LottieHomeHeaderView(context);
        mRefreshHeader.setHeaderCallback(headerListener);
        ptrFrameLayout.setHeaderView(mRefreshHeader);
        ptrFrameLayout.addPtrUIHandler(mRefreshHeader);
        ptrFrameLayout.disableWhenHorizontalMove(true);
        // A refresh stays on screen for at least 1600 ms even if loading ends sooner.
        ptrFrameLayout.setLoadingMinTime(1600);
        ptrFrameLayout.setPtrHandler(ptrHandler);
        // presenter is null here only after onDestroyView, when a new view is created for the same
        // fragment instance.
        if (presenter == null) {
            presenter = new Home21Impl(context, this);
            homeDataSource = new HomeItemClickHandler(presenter, pagePreview);
        }
        // A new adapter is built for each view; the previous one was cleared and detached in
        // onDestroyView.
        helloHomeAdapter = new HelloHomeAdapter(context, homeDataSource);
        staggeredLayoutManager = new HomeSgLayoutManager();
        recyclerView.setLayoutManager(this.staggeredLayoutManager);
        topView.setOnClickListener(this);
        recyclerView.addItemDecoration(new HomeItemDecoration(this.context));
        // The scroll listener reads helloHomeAdapter, which is assigned above before any scroll
        // can arrive.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(helloHomeAdapter);
        helloHomeAdapter.setItemListener(statsTracker);
        helloHomeAdapter.setPageConfig(this);
        helloHomeAdapter.setLifecycleHelper(this);
        // initUI needs the adapter and views set above: it sizes the gradient, registers the
        // adapter observer, offsets the refresh layout and starts loading.
        initUI();
    }

    private void initUI() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14005, new Class[0], Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14038, new Class[0], Void.TYPE).isSupported) {
                // Keeps a 750:470 width-to-height ratio with integer division: a 1080 px screen
                // gives 1080 * 470 / 750 = 676.
                gradientHeight = StringUtils.getScreenWidth(context) * 470 / 750;
                ViewGroup.LayoutParams layoutParams = gradientBgView.getLayoutParams();
                layoutParams.height = gradientHeight;
                gradientBgView.setLayoutParams(layoutParams);
                gradientBgView.setImageResource(R.drawable.home_default_gradient_bg);
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14037, new Class[0], Void.TYPE).isSupported) {
                // The flag allows at most one observer registration per adapter instance.
                if (!adapterObserverRegistered) {
                    adapterObserverRegistered = true;
                    helloHomeAdapter.registerAdapterDataObserver(new HomeAdapterDataObserver(helloHomeAdapter));
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14044, new Class[0], Void.TYPE).isSupported) {
                int statusHeight = StatusBarHelper.getTopInset(context);
                int headerBarHeight = getResources().getDimensionPixelOffset(R.dimen.home_title_bar_height);
                // The cast requires the refresh layout's parent to be a FrameLayout. Its top
                // margin places the list below the status bar and title bar.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ptrFrameLayout.getLayoutParams();
                layoutParams.topMargin = statusHeight + headerBarHeight;
                ptrFrameLayout.setLayoutParams(layoutParams);
            }
            // Starts the page load through presenter.loadPage.
            showEmptyState();
            // The product list is requested only when priceOffEnabled is false.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14046, new Class[0], Void.TYPE).isSupported
                    && !priceOffEnabled
                    && presenter != null) {
                presenter.loadProductList();
            }
        }
    }

    @Override
    public final void showTopItems(List<ViewTypeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 14006, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // onLoadFinished may have made the refresh layout invisible, so new items show it again.
        ViewUtils.setVisible(ptrFrameLayout);
        // References to floors of the replaced list are dropped: lastFloor is cleared and the
        // sticky binder released before setItems.
        lastFloor = null;
        if (stickyHelper != null) {
            stickyHelper.release();
        }
        if (helloHomeAdapter != null) {
            helloHomeAdapter.setItems(items);
        }
    }

    @Override
    public final void updateHeader(HomeBannerInfo bannerInfo) {
        if (PatchProxy.proxy(new Object[]{bannerInfo}, this, patchRedirect, false, 14007, new Class[]{HomeBannerInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bannerInfo leaves tracking and the floors untouched.
        if (null != bannerInfo) {
            bannerInfo.buildPageInfo();
            if (statsTracker != null) {
                statsTracker.trackList(bannerInfo.components);
            }
            // The page's floors now hold the answered data: each rebinds the holder it is shown in.
            for (BaseFloor floor : bannerInfo.components) {
                floor.refresh();
            }
        }
    }

    @Override
    public final void applyDefaultHeaderIfEmpty() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14013, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only an empty adapter gets the default header: showPitData(null) sets zero top padding
        // and passes null to the host.
        if (helloHomeAdapter != null && helloHomeAdapter.isEmpty()) {
            showPitData(null);
        }
    }

    @Override
    public final void scrollToTop() {
    }

    @Override
    public final void showEmptyState() {
        // Requests the page from the presenter with the preview map and page id; initUI and reload
        // both call it.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14014, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter != null) {
            presenter.loadPage(pagePreview, pageId);
        }
    }

    @Override
    public final void finishRefresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ptrFrameLayout != null) {
            // Ends the pull-to-refresh animation and hides any error page shown by onLoadFinished.
            ptrFrameLayout.refreshComplete();
        }
        hideNetworkError();
    }

    @Override
    public final void onLoadFinished() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14016, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (helloHomeAdapter != null && helloHomeAdapter.isEmpty()) {
            ViewUtils.setInvisible(ptrFrameLayout);
            showNetworkError();
        }
    }

    @Override
    public final void showProduct(ProductGroup productGroup) {
        if (PatchProxy.proxy(new Object[]{productGroup}, this, patchRedirect, false, 14017, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Before onViewCreated builds the pop binder, the product group is dropped.
        if (bottomPopBinder != null) {
            bottomPopBinder.showRecommendTip(productGroup);
        }
    }

    @Override
    public final void showRecommend(ProductGroup productGroup) {
        if (PatchProxy.proxy(new Object[]{productGroup}, this, patchRedirect, false, 14018, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bottomPopBinder != null) {
            bottomPopBinder.showCommunityTip(productGroup);
        }
    }

    @Override
    public final void showProductMore(ProductGroup productGroup) {
        if (PatchProxy.proxy(new Object[]{productGroup}, this, patchRedirect, false, 14019, new Class[]{ProductGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bottomPopBinder != null) {
            bottomPopBinder.showNewRecommend(productGroup);
        }
    }

    @Override
    public final void showFooter() {
        loadMoreReady = true;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Each stop stores flag_home_reco as true; while it is false, refreshList does nothing and
        // addProduct does not finish a pending scroll.
        KvStore.getInstance().putBoolean("flag_home_reco", true);
    }

    @Override
    public final void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!KvStore.getInstance().getBoolean("flag_home_reco")) {
            return;
        }
        // With a filled floor from addProduct, that floor is scrolled under the sticky navigation
        // at stickyIndex - topOffset, e.g. 120 - 40 = 80 px from the top.
        if (lastFloor != null && !ListUtils.isEmpty(lastFloor.getItems())) {
            int indexAt = helloHomeAdapter.indexOfItem(lastFloor);
            if (indexAt != RecyclerView.NO_POSITION && staggeredLayoutManager != null) {
                if (stickyHelper != null) {
                    int stickyIndex = stickyHelper.getIndex();
                    staggeredLayoutManager.scrollToPositionWithOffset(indexAt, stickyIndex - topOffset);
                } else {
                    staggeredLayoutManager.scrollToPositionWithOffset(indexAt, 0);
                }
            }
        } else {
            // With no loaded recommend floor, jump to the end of the list and set
            // pendingRecoScroll so addProduct finishes the scroll once that floor
            // arrives.
            boolean consumed = false;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14050, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                consumed = (Boolean) result.result;
            } else if (helloHomeAdapter != null && staggeredLayoutManager != null) {
                int count = helloHomeAdapter.getItemCount();
                int lastPosition = count - 1;
                if (lastPosition >= 0) {
                    int type = helloHomeAdapter.getItemViewType(lastPosition);
                    // Only a last item of type 34 or 62 is placed at -topOffset; any other type
                    // leaves consumed false and gets a plain scroll to the last position.
                    if (type == 34 || type == 62) {
                        staggeredLayoutManager.scrollToPositionWithOffset(lastPosition, -topOffset);
                        consumed = true;
                    }
                }
            }
            if (!consumed) {
                recyclerView.scrollToPosition(helloHomeAdapter.getItemCount() - 1);
            }
            // Set on this path whichever scroll ran, so the next addProduct call adjusts the
            // position.
            pendingRecoScroll = true;
        }
    }

    @Override
    public final void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posts a VisibilityState event on the default EventBus; its subscribers decide what to
        // clear.
        EventBus.getDefault().post(new VisibilityState());
    }

    @Override
    public final void hideFooter() {
        loadMoreReady = false;
    }

    @Override
    public final void refreshFloor(BaseFloor floor) {
        // Rebinds only the floor's own row; a floor not in the adapter is ignored.
        if (helloHomeAdapter != null) {
            int position = helloHomeAdapter.indexOfItem(floor);
            if (position != RecyclerView.NO_POSITION) {
                helloHomeAdapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public final void removeFloor(BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14022, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (helloHomeAdapter != null) {
            int loadingPosition = helloHomeAdapter.indexOfItem(floor);
            // The floor stays in the adapter but is marked invisible and rebound, so the positions
            // after it do not shift.
            if (loadingPosition != RecyclerView.NO_POSITION) {
                floor.setVisible(false);
                helloHomeAdapter.notifyItemChanged(loadingPosition);
            }
        }
    }

    @Override
    public final void showPitData(PitHomeModel pitHomeModel) {
        if (PatchProxy.proxy(new Object[]{pitHomeModel}, this, patchRedirect, false, 14023, new Class[]{PitHomeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Padding is set before the host binds the data; a null or empty model gives zero top
        // padding.
        applyListPadding(pitHomeModel);
        if (homeScrollCallback != null) {
            homeScrollCallback.bindData(pitHomeModel);
        }
    }

    @Override
    public final void updateFloor(BaseFloor floor, int index) {
        if (PatchProxy.proxy(new Object[]{floor, index}, this, patchRedirect, false, 14009, new Class[]{BaseFloor.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (stickyHelper != null) {
            stickyHelper.bindFloor(floor, index);
        }
        if (nestedParentLayout != null) {
            // Each floor update resets the nested layout's default offset to the navigation bar
            // height.
            nestedParentLayout.setDefaultOffset(navBarHeight);
        }
    }

    @Override
    public final void showItem(BaseFloor floor, int index) {
        if (PatchProxy.proxy(new Object[]{floor, index}, this, patchRedirect, false, 14010, new Class[]{BaseFloor.class, int.class}, Void.TYPE).isSupported) {
            return;
        } else if (stickyHelper != null) {
            stickyHelper.bindStickyFloor(floor, index);
        }
    }

    @Override
    public final void showBanner(PitFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14011, new Class[]{PitFloor.class}, Void.TYPE).isSupported) {
            return;
        } else if (homeScrollCallback != null) {
            homeScrollCallback.showPitFloor(floor);
        }
    }

    // Stretches the last recommend footer (view type 62) to the visible list height, then posts the scroll.
    public final void expandRecommendFooter(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, patchRedirect, false, 14012, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null && staggeredLayoutManager != null && helloHomeAdapter != null) {
            int footerPosition = -1;
            // Searches from the end and stops at the first type 62 found; position 0 is never
            // checked, and a footer that is not laid out leaves everything unchanged.
            for (int position = helloHomeAdapter.getItemCount() - 1; position > 0; position--) {
                if (helloHomeAdapter.getItemViewType(position) == 62) {
                    footerPosition = position;
                    break;
                }
            }
            if (footerPosition != -1) {
                View footerView = staggeredLayoutManager.findViewByPosition(footerPosition);
                if (footerView != null) {
                    ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
                    // getColumnCount gives the list height minus the sticky index, e.g. 1800 - 120
                    // = 1680 px.
                    layoutParams.height = getColumnCount();
                    footerView.setLayoutParams(layoutParams);
                    // The scroll runs later on the main thread through Home21ScrollRunnable, after
                    // this call has returned.
                    recyclerView.post(new Home21ScrollRunnable(this, offset));
                }
            }
        }
    }

    @Override
    public final void onRowExpose(BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14032, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (helloHomeAdapter != null && floor != null) {
            // Null floors and calls after onDestroyView are ignored.
            helloHomeAdapter.removeItem(floor);
        }
    }

    @Override
    public final void addProduct(BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14008, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        // A floor without items is ignored entirely: its empty flag, visibility and any pending
        // scroll stay as they were.
        if (helloHomeAdapter != null && floor != null && !ListUtils.isEmpty(floor.getItems())) {
            floor.setEmptyItems(false);
            int position = helloHomeAdapter.indexOfItem(floor);
            if (position != RecyclerView.NO_POSITION) {
                // The floor's own row is hidden and its items are inserted right after it, e.g. a
                // floor at position 5 gets its items from position 6 on.
                floor.setVisible(false);
                helloHomeAdapter.notifyItemChanged(position);
                ArrayList recommendItems = new ArrayList<>(floor.getItems());
                // Skipped when the adapter already holds all of them, so a repeated call does not
                // duplicate cards.
                if (!helloHomeAdapter.containsAllItems(recommendItems)) {
                    helloHomeAdapter.addItemsAt(position + 1, recommendItems);
                }
                if (statsTracker != null) {
                    // Only the first item of the floor is reported to the tracker.
                    statsTracker.trackCard(floor.getItems().get(0));
                }
                // Finishes a refreshList jump made before this floor had items: the floor's row is
                // placed at navBarHeight - topOffset, and the request is cleared so it happens
                // once.
                if (pendingRecoScroll && KvStore.getInstance().getBoolean("flag_home_reco")) {
                    if (staggeredLayoutManager != null) {
                        staggeredLayoutManager.scrollToPositionWithOffset(position, navBarHeight - topOffset);
                    }
                    pendingRecoScroll = false;
                }
                // Remembered so later refreshList calls scroll straight to this floor.
                lastFloor = floor;
            }

        }
    }

    @Override
    public final void onType4FloorBound(BaseFloor floor) {
        // Forwarded to the presenter; ignored once onDestroyView has cleared it.
        if (presenter != null) {
            presenter.loadFloorData(floor);
        }
    }

    @Override
    public final void onRowBind(BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14027, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        } else if (presenter != null) {
            presenter.loadFloorEvent(floor);
        }
    }

    @Override
    public final void onRowClick(BaseFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, patchRedirect, false, 14026, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        } else if (presenter != null) {
            presenter.loadFloorRecommend(floor);
        }
    }

    @Override
    public final int getColumnCount() {
        // Returns the pixel height below the sticky navigation: list height minus
        // stickyHelper.getIndex(), the full height without a helper, and 0 with no list. Before
        // layout, getHeight is also 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14033, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (recyclerView != null) {
            int recyclerHeight = recyclerView.getHeight();
            if (stickyHelper != null) {
                int index = stickyHelper.getIndex();
                return recyclerHeight - index;
            }
            return recyclerHeight;
        }
        return 0;
    }

    public final void setNestedScrollView(RecyclerView view) {
        // Both setters do nothing until onViewCreated has found the nested parent layout.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14024, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        } else if (nestedParentLayout != null) {
            nestedParentLayout.setScrollRecyclerView(view);
        }
    }

    public final void setNestedHeaderView(View headerView) {
        if (PatchProxy.proxy(new Object[]{headerView}, this, patchRedirect, false, 14025, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        } else if (nestedParentLayout != null) {
            nestedParentLayout.setHeaderView(headerView);
        }
    }

    @Override
    public final void onBannerAction(BannerItem bannerItem, String url, boolean hasCScroll) {
    }

    @Override
    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14034, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.reload runs first, then the page is requested again.
        super.reload();
        showEmptyState();
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    public final void refreshPresenter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14035, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter != null) {
            presenter.loadPromo();
        }
    }

    @Override
    public final void onItemClick(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14028, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (helloHomeAdapter != null) {
            helloHomeAdapter.clearFocusedItem();
            helloHomeAdapter.addItem(item);
        }
    }

    @Override
    public final void onItemBind(RecommendItem item, ProductAttr attr) {
        if (PatchProxy.proxy(new Object[]{item, attr}, this, patchRedirect, false, 14029, new Class[]{RecommendItem.class, ProductAttr.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tracked type is attr.name, while the presenter receives attr.value.
        trackAction(8100, "floor=呼啦啦反馈弹层#type=" + attr.name);
        if (helloHomeAdapter != null) {
            helloHomeAdapter.clearFocusedItem();
            // The rejected item is removed at once, before the presenter call.
            helloHomeAdapter.removeItem(item);
        }
        if (presenter != null) {
            presenter.sendLikeAction(item.itemId, attr.value);
        }
    }

    @Override
    public final void onItemExposed(RecommendItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 14030, new Class[]{RecommendItem.class}, Void.TYPE).isSupported) {
            return;
        }
        trackAction(8100, "floor=呼啦啦反馈弹层#type=like");
        // Opens the product page built from the item's fields, tagged with the same floor label as
        // the tracking event, then sends a like action.
        String dest = DeepLinkUrls.buildProductUrl(item.itemId, item.itemTitle, item.itemImg, item.priceEffect, "");
        UrlDispatcher.getInstance().resolveAction(context, dest).setTrackFloor("floor=呼啦啦反馈弹层").start();
        if (presenter != null) {
            presenter.sendLikeAction(item.itemId, "like");
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is detached before the adapter is cleared and unhooked from the list.
        // Nulling the references makes the guarded callbacks no-ops until onViewCreated runs
        // again.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (helloHomeAdapter != null) {
            helloHomeAdapter.clear();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            // With recyclerView null, getColumnCount returns 0 and expandRecommendFooter does
            // nothing.
            recyclerView = null;
        }
        helloHomeAdapter = null;
        // The next view's adapter is a new instance and needs its own observer, so the flag is
        // reset.
        adapterObserverRegistered = false;
        lastFloor = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
    }

    private void applyListPadding(PitHomeModel pitHomeModel) {
        if (PatchProxy.proxy(new Object[]{pitHomeModel}, this, patchRedirect, false, 14045, new Class[]{PitHomeModel.class}, Void.TYPE).isSupported) {
            return;
        }
        int paddingTop = 0;
        if (pitHomeModel != null && !pitHomeModel.isEmptyPit()) {
            paddingTop = getResources().getDimensionPixelSize(R.dimen.home_list_padding_top);
        }
        recyclerView.setPadding(0, paddingTop, 0, 0);
        // Returns the list to its first item after the padding change.
        recyclerView.scrollToPosition(0);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14058, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only topView clicks act; the tracking calls after this block run for every click, and
        // also on the redirected path.
        if (v == topView) {
            scrollToTop3();
            // Event 5108 carries version=1 or version=0 according to priceOffEnabled.
            trackAction(5108, priceOffEnabled ? "version=1" : "version=0");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void scrollToTop3() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restarts the listener's running dy sum and hides topView at once, without waiting for
        // the next scroll frame.
        totalScrollDy = 0;
        topView.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);
    }

    void trackAction(int action, String param) {
        if (PatchProxy.proxy(new Object[]{action, param}, this, patchRedirect, false, 14036, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        } else if (statsTracker != null) {
            // Events are dropped when no tracker exists.
            statsTracker.trackEvent(action, param);
        }
    }

    // Shows the white background under the list header while the refresh header is pulled down.
    void updateWhiteBackground(int offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, patchRedirect, false, 14039, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (offset > 0) {
            ViewUtils.setVisible(whiteBgView);
            ViewGroup.LayoutParams layoutParams = whiteBgView.getLayoutParams();
            // Height is the list's top padding plus the refresh layout's and nested parent's top
            // positions, e.g. 30 + 0 + 200 = 230 px.
            layoutParams.height = recyclerView.getPaddingTop() + ptrFrameLayout.getTop() + nestedParentLayout.getTop();
            whiteBgView.setLayoutParams(layoutParams);
        } else {
            ViewUtils.setGone(whiteBgView);
        }
    }

    public final void onBackToTopClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while a refresh is running.
        if (ptrFrameLayout != null && ptrFrameLayout.isRefreshing()) {
            return;
        }
        // atTopBanner from the scroll listener picks the target: the top of the list, or
        // recommendations through refreshList; each path logs its own action label.
        if (atTopBanner) {
            scrollToTop3();
            AppLogger.logEvent(context, 1506, 5130, "action=top");
        } else {
            refreshList();
            AppLogger.logEvent(context, 1506, 5130, "action=recommend");
        }
    }

    @Override
    public final void addObserver2(LifecycleObserver observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, patchRedirect, false, 14053, new Class[]{LifecycleObserver.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Observers are added to the fragment's own lifecycle, not the view lifecycle that
            // bottomPopBinder uses, so they stay registered across view recreation until removed.
            getLifecycle().addObserver(observer);
        }
    }

    @Override
    public final void removeObserver2(LifecycleObserver observer) {
        if (PatchProxy.proxy(new Object[]{observer}, this, patchRedirect, false, 14054, new Class[]{LifecycleObserver.class}, Void.TYPE).isSupported) {
            return;
        } else {
            getLifecycle().removeObserver(observer);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 14055, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The host becomes the header callback only if it implements HomeDataView.
        if (context instanceof HomeDataView) {
            homeScrollCallback = (HomeDataView) context;
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14056, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
            return;
        }
        super.onResume();
        // Any refresh still running is ended on resume.
        if (ptrFrameLayout != null) {
            ptrFrameLayout.refreshComplete();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.home.fragment.Home21Fragment");
    }
}
