/*
 * Shows a paged, filterable product list under a collapsible header, with a right-side filter
 * drawer, a page indicator with back-to-top, and floating cart and history buttons.
 * LegendBehaviorHost owns the data source and the loading, and calls back into this activity
 * through the interfaces it implements (resetState, showLoading, hideLoading, onFinish,
 * refreshList and others); scrolling, clicks, drawer moves and app bar offsets flow the other way
 * into the host or the header controller. The adapter is built over the data source's item list.
 * The layout manager follows the data source's view mode: a two-column grid for LIST and a
 * two-column staggered grid otherwise. Nearly every method first calls PatchProxy.proxy and
 * returns early, or returns the patched result, when the result reports isSupported.
 */
package com.dangdang.buy2.legend.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.bean.GuessLikeItem;
import com.dangdang.buy2.legend.bean.ProductLinkSection;
import com.dangdang.buy2.legend.bean.ShareAction;
import com.dangdang.buy2.legend.bean.ShareStatsAction;
import com.dangdang.buy2.legend.helper.ShareHandler;
import com.dangdang.buy2.legend.adapter.FullSpanDelegate;
import com.dangdang.buy2.legend.adapter.LegendProductAdapter;
import com.dangdang.buy2.legend.adapter.LegendSpanSize;
import com.dangdang.buy2.legend.binder.BookSetController;
import com.dangdang.buy2.legend.binder.HeaderStyler;
import com.dangdang.buy2.legend.contract.AdapterListView;
import com.dangdang.buy2.legend.contract.FilterView;
import com.dangdang.buy2.legend.contract.LegendItemAction;
import com.dangdang.buy2.legend.contract.LegendViewCallback;
import com.dangdang.buy2.legend.contract.Reloadable;
import com.dangdang.buy2.legend.contract.TraceListener;
import com.dangdang.buy2.legend.factory.ViewHolderFactory;
import com.dangdang.buy2.legend.filter.LegendFilterFragment;
import com.dangdang.buy2.legend.filter2.FilterType;
import com.dangdang.buy2.legend.helper.LegendSearchKeyListener;
import com.dangdang.buy2.legend.helper.LegendStaggeredDecoration;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.buy2.legend.widget.LegendCouponWidget;
import com.dangdang.buy2.legend.widget.LegendMoreMenuPopup;
import com.dangdang.buy2.legend.widget.LegendNormalSortWidget;
import com.dangdang.buy2.legend.widget.LegendPageTopView;
import com.dangdang.buy2.legend.widget.LegendSearchKeyWidget;
import com.dangdang.buy2.legend.widget.TouchDrawerLayout;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.mastersearch.MasterSearchCallback;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.live.request.ChannelDetailRequest;
import com.dangdang.live.model.DDLiveViewerEntity;
import com.dangdang.utils.AnimationInterpolators;
import com.dangdang.business.util.StatusBarUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Registered as the app bar's offset listener in initViews, handed to the adapter as its callback,
 * and given to the filter fragment as its listener, so one instance serves all of these contracts.
 */
@NBSInstrumented
public class LegendProductListActivity extends NormalActivity implements View.OnClickListener, LegendViewCallback
        , TraceListener, AdapterListView, Reloadable, FilterView
        , LegendListCallbacks, MasterSearchCallback
        , AppBarLayout.OnOffsetChangedListener {

    /**
     * Static redirect handle read by every PatchProxy check in this class, including the checks
     * inside its anonymous listeners and layout managers, which resolve the name to this field.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Its intercept flag is switched on when the drawer opens and off when it closes; key and back
     * handling test whether the right container is open.
     */
    TouchDrawerLayout drawerLayout;
    /**
     * Stays null until the task posted in initDrawerLayout runs, so every use checks for null
     * first.
     */
    LegendFilterFragment filterFragment;
    RecyclerView recyclerView;
    /**
     * Built over the data source's items; resetList clears and refills its data, and
     * FullSpanDelegate and LegendSpanSize read it to size spans.
     */
    DDCommonAdapter<BaseModel> adapter;
    /**
     * Reused buffer handed to the staggered manager's find-position calls, which fill one entry
     * per span (two here); only entry 0 is read.
     */
    int[] staggeredPositions;
    /**
     * Created in onCreate before initViews, since the adapter, factory and header controller all
     * read it; later methods dereference it without a null check.
     */
    LegendBehaviorHost dataManager;
    /**
     * Posted on the page view one second after scrolling stops and removed as soon as scrolling
     * starts again, so showTopViewIfIdle only runs after a quiet second.
     */
    private Runnable delayedShowTask = () -> showTopViewIfIdle();

    private LegendSearchKeyWidget searchKeyWidget;
    private EasyTextView backView; // 返回按钮
    private EasyTextView cartCountView;// 购物车商品数量
    LegendPageTopView pageTopView;//返回顶部和分页view
    FrameLayout cartLayout;// 底部购物车布局
    View footHistoryView;
    private EasyTextView moreFunctionView;// 右上角更多功能按钮
    /** The more button's menu (home, cart, share, history), made on its first tap. */
    LegendMoreMenuPopup pageWidget;
    private TextView categoryView;    // 标题分类 类目 分类
    private AppBarLayout appBarLayout;// appbar
    private LinearLayout titleLayout;// 顶部标题栏主体
    /**
     * Cached once so initHead and onOffsetChanged can change its height and apply the same object
     * again.
     */
    private ViewGroup.LayoutParams gradientLayoutParams; // 渐变区域的params
    private FrameLayout gradientLayout;// 渐变背景布局
    private FrameLayout rightContainer;//右侧内容
    /**
     * 48dp in pixels, set in onCreate; used as the grid's extra layout space and, doubled, in
     * bindItemView. At density 3 it is 144px.
     */
    int headerHeight;
    private LinearLayout noCollapsedContainer;
    /**
     * Zero means not measured yet; getHeaderHeight fills it on first success and keeps it.
     */
    private int headerHeightCache;// 顶部渐变高度

    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Both animator sets are built lazily on first use and then reused; each one cancels the other
     * before it starts.
     */
    AnimatorSet hideAnimator = null;
    AnimatorSet showAnimator = null;

    /**
     * Null until onFinish inflates the error stub; resetState hides it only if it exists.
     */
    private View errorLayout;

    /**
     * 负责展开/折叠等头部交互
     */
    private BookSetController binder;
    /**
     * Read by canScrollVertically in both layout managers, so false freezes vertical scrolling in
     * grid and staggered mode alike; set through setLoadingVisible.
     */
    boolean scrollable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the NBS trace; every exit path below closes it with activityCreateEndIns,
        // including the patched early return.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17195,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Emptying the saved bundle before super.onCreate means nothing from an earlier instance,
        // such as the filter fragment or view state, is restored; the page is always rebuilt from
        // the intent.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17196,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // 清除bundle内所有数据
            if (savedInstanceState != null) {
                savedInstanceState.clear();
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legend_product_list);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        // The host must exist before initViews, because the adapter, the span delegate and the
        // factory all take its data source.
        dataManager = LegendBehaviorHost.create(this);
        headerHeight = DensityUtils.dp2px(mContext, 48);
        // Order matters: views are built, the first load is started, then the click, search-key
        // and scroll listeners are attached.
        initViews();

        //加载数据
        loadData();

        initListeners();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 17197,
                new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new intent is stored before the host and header controller are reset and loading
        // starts again, so getIntent returns the new request from here on.
        setIntent(intent);
        super.onNewIntent(intent);
        // Clears the host's state for the new request before loadData runs.
        dataManager.reset();
        if (binder != null) {
            binder.reset();
        }
        loadData();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17203,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView = findViewById(R.id.etv_back);
        searchKeyWidget = findViewById(R.id.key_widget);
        categoryView = findViewById(R.id.tv_category);
        moreFunctionView = findViewById(R.id.etv_more_function);
        appBarLayout = findViewById(R.id.legend_app_bar);
        titleLayout = findViewById(R.id.legend_title_layout);
        // Setting even a null listener marks the view clickable, so touches on the title bar are
        // consumed instead of reaching the views under it.
        titleLayout.setOnClickListener(null);
        // Top padding is the 48dp title bar plus the status bar height, since the status bar is
        // transparent and the title bar is drawn over the app bar; at density 3 with a 72px status
        // bar that is 144 + 72 = 216px.
        appBarLayout.setPadding(0, DensityUtils.dp2px(mContext, 48)
                + StatusBarUtils2.getStatusBarHeight(mContext), 0, 0);
        appBarLayout.addOnOffsetChangedListener(this);
        noCollapsedContainer = findViewById(R.id.no_collapsed_container);
        gradientLayout = findViewById(R.id.fl_gradient_layout);
        gradientLayoutParams = gradientLayout.getLayoutParams();
        recyclerView = findViewById(R.id.rcy);
        // The adapter shares the data source's item list; the span delegate is added as an
        // interceptor with the same data source.
        adapter = new LegendProductAdapter(mContext,
                dataManager.getDataSource().items);
        adapter.addInterceptor(new FullSpanDelegate(dataManager.getDataSource()));
        // The first layout manager comes from the view mode the data source starts with.
        RecyclerView.LayoutManager manager = createLayoutManager();
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LegendStaggeredDecoration(this));
        // One factory, backed by the host, serves both as the model binder and as the view holder
        // factory.
        ViewHolderFactory factory = new ViewHolderFactory(dataManager);
        adapter.setModelBinder(factory);
        adapter.addFactory(factory);
        adapter.injectCallback(this);
        // 解决recycleview局部更新时闪现的问题
        recyclerView.setItemAnimator(null);
        // Keeps five off-screen holders ready so short scrolls back do not rebind them.
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setAdapter(adapter);
        pageTopView = findViewById(R.id.v_page);
        cartLayout = findViewById(R.id.fl_cart);
        footHistoryView = findViewById(R.id.etv_foot_history);
        cartCountView = findViewById(R.id.etv_cart_count);

        // The drawer must be found before initBinder, which passes drawerLayout to the header
        // controller.
        initDrawerLayout();
        // Category visibility is taken from the data source before the first load.
        setCategoryVisible(dataManager.getDataSource().isCategoryVisible());
        initBinder();
    }

    private void initDrawerLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17204,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            @SensorsDataInstrumented
            public void onDrawerClosed(View drawerView) {
                if (PatchProxy.proxy(new Object[]{drawerView}, this, patchRedirect, false, 17254,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
                    return;
                }
                // Closing the drawer lets the filter panel run its own back handling, such as
                // leaving a sub-page, before touch interception is turned off.
                if (filterFragment != null) {
                    filterFragment.handleBackPress();
                }
                drawerLayout.setInterceptEnabled(false);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }

            @Override
            @SensorsDataInstrumented
            public void onDrawerOpened(View drawerView) {
                if (PatchProxy.proxy(new Object[]{drawerView}, this, patchRedirect, false, 17255,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
                    return;
                }
                // Interception is turned on only while the drawer is fully open.
                drawerLayout.setInterceptEnabled(true);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

                if (PatchProxy.proxy(new Object[]{newState}, this, patchRedirect, false, 17256,
                        new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // State 1 is DrawerLayout.STATE_DRAGGING; when the user starts dragging a closed
                // drawer, the panel gets fresh arguments from the data source so it shows the
                // current filters.
                if (!drawerLayout.isDrawerOpen(Gravity.RIGHT) && newState == 1 && filterFragment != null) {
                    filterFragment.refreshArguments(dataManager.getDataSource().toFilterArguments());
                }
            }
        });

        rightContainer = findViewById(R.id.right_container);
        ViewGroup.LayoutParams params = rightContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The drawer is 310/375 of the screen width; a 1080px screen gives 1080 * 310 / 375 =
        // 892px after integer division.
        params.width = StringUtils.getScreenWidth(mContext) * 310 / 375;
        rightContainer.setLayoutParams(params);
        // Posting delays adding the fragment until after the container has taken its new size.
        rightContainer.post(() -> {
            initFilterFragment();
        });
    }

    private void initBinder() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17207,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The controller receives the app bar, drawer, non-collapsing header and list; isLoading,
        // hasMore, isEmpty, refresh, loadMore, onRetry and setLoading all forward to it.
        binder = new BookSetController(this, dataManager);
        binder.setAppBarLayout(appBarLayout);
        binder.setDrawerLayout(drawerLayout);
        binder.setHeaderLayout(noCollapsedContainer);
        binder.setContentRecyclerView(recyclerView);
        // The styler gets the title bar and its three text views so the controller can restyle
        // them.
        HeaderStyler headerStyler = new HeaderStyler
                (titleLayout, backView, categoryView, moreFunctionView);
        binder.setHeaderStyler(headerStyler);
    }

    // 负责交互
    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17198,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The shared clickListener handles the cart, history, back, category and more buttons.
        cartLayout.setOnClickListener(clickListener);
        footHistoryView.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        categoryView.setOnClickListener(clickListener);
        moreFunctionView.setOnClickListener(clickListener);
        LegendPageTopView topView = pageTopView;
        View.OnClickListener topViewListener = v -> onTopViewClick(v);
        // The top view's own setter is guarded with LegendPageTopView's redirect; the click
        // scrolls to the top.
        if (!PatchProxy.proxy(new Object[]{topViewListener}, topView, LegendPageTopView.patchRedirect, false, 17564,
                new Class[]{View.OnClickListener.class}, Void.TYPE).isSupported) {
            topView.setOnClickListener(topViewListener);
        }
        LegendBehaviorHost host = dataManager;
        // A patch may supply the search-key listener; otherwise a LegendSearchKeyListener bound to
        // the host is used.
        PatchProxyResult listenerResult = PatchProxy.proxy(new Object[0], host, LegendBehaviorHost.patchRedirect,
                false, 17381, new Class[0], LegendSearchKeyWidget.KeyListener.class);
        searchKeyWidget.setListener(listenerResult.isSupported
                ? (LegendSearchKeyWidget.KeyListener) listenerResult.result
                : new LegendSearchKeyListener(host));
        // 注册滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect,
                        false, 17250, new Class[]{RecyclerView.class, int.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                // Reference position for paging: in grid mode the last visible item, in staggered
                // mode the first completely visible item of span 0, and 0 if none is found.
                int firstVisibleItemPosition = 0;
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                        LegendProductListActivity.this, patchRedirect, false, 17227,
                        new Class[0], Integer.TYPE);
                if (proxyResult.isSupported) {
                    firstVisibleItemPosition = (Integer) proxyResult.result;
                } else {
                    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

                        firstVisibleItemPosition
                                = ((GridLayoutManager) recyclerView.getLayoutManager())
                                .findLastVisibleItemPosition();
                    } else if (recyclerView.getLayoutManager() != null) {

                        // Any non-grid manager is cast to the staggered one, since
                        // createLayoutManager only produces these two types.
                        staggeredPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(staggeredPositions);
                        if (staggeredPositions != null && staggeredPositions.length > 0) {
                            firstVisibleItemPosition = staggeredPositions[0];
                        }
                    }
                }
                // Past the first page of items the page indicator is shown; otherwise it is
                // hidden.
                if (firstVisibleItemPosition >= LegendSortLabels.sortLimit) {

                    if (!PatchProxy.proxy(new Object[0], LegendProductListActivity.this,
                            patchRedirect, false, 17235, new Class[0], Void.TYPE).isSupported) {
                        if (showAnimator == null) {
                            // The show set slides the page view up 55dp while fading it in and
                            // lifts the cart and history buttons 49dp, all together over 300ms.
                            int dynamicOffset = StringUtils.dpToPx(mContext, 55);
                            ObjectAnimator animator1 = ObjectAnimator.ofFloat(pageTopView,
                                    "translationY", new float[]{dynamicOffset, 0});
                            ObjectAnimator animator2 = ObjectAnimator.ofFloat(pageTopView,
                                    "alpha", new float[]{0, 1.0f});
                            ObjectAnimator animator3 = ObjectAnimator.ofFloat(cartLayout,
                                    "translationY", new float[]{0, -StringUtils.dpToPx(mContext, 49)});
                            ObjectAnimator animator4 = ObjectAnimator.ofFloat(footHistoryView,
                                    "translationY", new float[]{0, -StringUtils.dpToPx(mContext, 49)});
                            showAnimator = new AnimatorSet();
                            showAnimator.addListener(new ShowViewListener(LegendProductListActivity.this));
                            showAnimator.playTogether(animator1, animator2, animator4, animator3);
                            showAnimator.setDuration(300);
                            showAnimator.setInterpolator(AnimationInterpolators.getShowInterpolator());
                        }
                        // A hide that is still running is cancelled so the two sets never fight
                        // over the same views.
                        if (hideAnimator != null) {
                            hideAnimator.cancel();
                        }
                        // Starts only when idle and the page view is GONE, so repeated scroll
                        // events do not restart it.
                        if (!showAnimator.isRunning() && pageTopView.getVisibility() == View.GONE) {
                            showAnimator.start();
                        }
                    }
                    // On idle the one-second task is posted; while scrolling it is removed and the
                    // page number is shown instead.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        pageTopView.postDelayed(delayedShowTask, 1000);
                    } else {
                        pageTopView.removeCallbacks(delayedShowTask);
                        // Pages are counted from 1; if sortLimit were 20, position 45 would give
                        // 45 / 20 + 1 = 3.
                        int currentPage = firstVisibleItemPosition / LegendSortLabels.sortLimit + 1;
                        // With no page total, or a page beyond it, the view switches to its other
                        // state instead of showing a number.
                        if (dataManager.getDataSource().totalPage == 0
                                || currentPage > dataManager.getDataSource().totalPage) {
                            pageTopView.switchState(true);
                        } else {
                            pageTopView.switchState(false);
                            // setCurrentPage is only called when the page actually changes.
                            if (pageTopView.getCurrentPage() != currentPage)
                                pageTopView.setCurrentPage(currentPage);
                        }
                    }
                } else {
                    hideTopViewAnimated();
                }

                // Loads the next page only when more data exists, nothing is loading, the list is
                // idle and the reference position is within six of the end; with 40 items,
                // position 34 or later qualifies.
                if (!dataManager.getDataSource().isNoMoreData()
                        && !dataManager.getDataSource().isLoading) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE
                            && firstVisibleItemPosition >= (adapter.getItemCount() - 6)) {
                        // 加载下一页数据
                        dataManager.getDataSource().page++;
                        dataManager.load();
                    }
                }

            }
        });
    }

    /**
     * Static helper for the app bar animation in bindItemView: it writes each animated integer
     * straight into the behavior's offset.
     */
    private static void applyTopOffset(AppBarLayout.Behavior behavior, ValueAnimator animator) {
        if (PatchProxy.proxy(new Object[]{behavior, animator}, null, patchRedirect, true,
                17247, new Class[]{AppBarLayout.Behavior.class, ValueAnimator.class},
                Void.TYPE).isSupported) {
            return;
        }
        behavior.setTopAndBottomOffset((Integer) animator.getAnimatedValue());
    }

    @SensorsDataInstrumented
    private void onTopViewClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17249,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Logs the click with the host before scrolling.
        dataManager.trackClick(5108);
        // 滚动到顶部
        scrollToTop();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17199,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Jumps without animation; the app bar is then moved back to offset 0, fully expanded, if
        // it was collapsed at all.
        recyclerView.scrollToPosition(0);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout
                .getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // Only an AppBarLayout.Behavior carries an offset; any other behavior leaves the app bar
        // as it is.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {//展开appbar
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
        // Back at the top, the page view and lifted buttons are animated back down.
        hideTopViewAnimated();
    }

    private void showTopViewIfIdle() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17248,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list may have started moving again in the one-second delay, so the state is checked
        // once more before switching.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            pageTopView.switchState(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event},
                this, patchRedirect, false, 17200, new Class[]{int.class, KeyEvent.class},
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Only the first back key event is handled here; auto-repeats fall through to the default.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // When the host, its data source is gone or the activity is finishing, the default
            // handling runs.
            if (isInvalid()) {
                return super.onKeyDown(keyCode, event);
            }
            // With the drawer open the back key never leaves the page: the panel may consume it,
            // otherwise the drawer closes; the key is consumed even when the fragment is still
            // null.
            if (drawerLayout.isDrawerOpen(findViewById(R.id.right_container))) {
                if (filterFragment != null) {
                    if (filterFragment.handleBackPress()) {
                        return true;
                    }
                    drawerLayout.closeDrawers();
                }
                return true;
            } else {
                // A back press with the drawer closed is logged before the default handling closes
                // the page.
                dataManager.track(8704, "floor=物理返回");
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // 给筛选fragment一次拦截返回的机会
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17201,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The drawer panel can consume back here too; otherwise the default handling runs even
        // with the drawer open.
        if (drawerLayout.isDrawerOpen(findViewById(R.id.right_container))) {
            if (filterFragment != null) {
                if (filterFragment.handleBackPress()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17202,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts the host's load; results come back through the view callbacks such as resetState
        // and onFinish.
        dataManager.load();
    }

    private void initFilterFragment() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17205,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel starts from the data source's current filter arguments.
        Bundle bundle = dataManager.getDataSource().toFilterArguments();
        // 避免初始化加载筛选数据
        bundle.putBoolean("INIT_LOAD", false);
        filterFragment = LegendFilterFragment.newInstance(bundle);
        // Filter results go to a FilterListener bound to this activity, and the fragment also
        // listens to drawer moves.
        filterFragment.setResultListener(new FilterListener(this));
        filterFragment.setListener(this);
        drawerLayout.addDrawerListener(filterFragment);
        // The fragment is added under the tag "filter" into the right container.
        StringUtils.addFragment(getSupportFragmentManager(), R.id.right_container, filterFragment, "filter");

    }

    /**
     * 设置分类是否显示
     */
    public final void setCategoryVisible(boolean needShow) {
        if (PatchProxy.proxy(new Object[]{needShow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17206,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (needShow) {
            ViewUtils.showView(categoryView);
        } else {
            ViewUtils.hideView(categoryView);
        }
    }

    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17208,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The host builds the coupon view from the data source's coupon section; a null result
        // means nothing to show.
        LegendCouponWidget widget = (LegendCouponWidget) dataManager
                .createItemView(dataManager.getDataSource().couponSection);
        if (widget == null) {
            return;
        }
        // The widget is told whether coupons are in use before it is laid over the root
        // FrameLayout.
        widget.setUseCoupon(dataManager.getDataSource().isUseCoupon());
        FrameLayout parent = findViewById(R.id.root);
        // The add is guarded by the widget's own patch redirect and skipped when the root is
        // missing.
        if (!PatchProxy.proxy(new Object[]{parent}, widget, LegendCouponWidget.changeQuickRedirect, false, 17511,
                new Class[]{FrameLayout.class}, Void.TYPE).isSupported && parent != null) {
            parent.addView(widget);
        }
    }

    @Override
    public final FilterView resetState() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this, patchRedirect, false, 17209, new Class[0],
                FilterView.class);
        if (proxyResult.isSupported) {
            return (FilterView) proxyResult.result;
        }
        // A new result set hides any error screen left from an earlier failure.
        if (errorLayout != null) {
            ViewUtils.hideView(errorLayout);
        }
        showLoading();
        // The search box gets a new list copied from the data source's keyword items.
        searchKeyWidget.setKeys(new java.util.ArrayList<FilterType>(dataManager.getDataSource().getKeywordItems()));
        LegendPageTopView topView = pageTopView;
        int totalPage = dataManager.getDataSource().totalPage;
        // The page view is reset to page 1 with the new page total.
        if (!PatchProxy.proxy(new Object[]{totalPage}, topView, LegendPageTopView.patchRedirect, false, 17563,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            topView.setCurrentPage(1);
            topView.setTotalCount(totalPage);
        }
        // The header controller receives the new data source.
        if (binder != null) {
            binder.setData(dataManager.getDataSource());
        }
        // Refills the list and scrolls to the top; returns this so calls can be chained.
        resetList();
        return this;
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17210,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For a visible category on a "shop" channel the category is greyed out and made
        // unclickable, and the highlight step below is skipped.
        if (categoryView.getVisibility() == View.VISIBLE
                && dataManager.getDataSource().channelType.equals("shop")) {
            categoryView.setTextColor(Color.parseColor("#828282"));
            categoryView.setClickable(false);
            return;
        }
        // The category is highlighted only when the data source marks the title both highlighted
        // and enabled.
        if (dataManager.getDataSource().titleHighlight
                && dataManager.getDataSource().titleEnabled) {
            setRefreshing(true);
        } else {
            setRefreshing(false);
        }
        categoryView.setClickable(true);
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17211,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list and app bar go back to the top before the error screen is shown.
        scrollToTop();
        if (errorLayout == null) {
            // The stub is inflated only once; later calls reuse errorLayout.
            errorLayout = ((ViewStub) findViewById(R.id.error_layout)).inflate();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) errorLayout.getLayoutParams();
            // Its top margin clears the status bar plus the 48dp title bar, so the title bar stays
            // usable above the error screen.
            params.topMargin = StatusBarUtils2.getStatusBarHeight(mContext) + DensityUtils.dp2px(48);
            errorLayout.setLayoutParams(params);
            errorLayout.setId(R.id.loading_error_layout);
        }
        visibleErrorLayout();
    }

    @Override
    public final FilterView setLoadingVisible(boolean canScroll) {
        // False stops vertical scrolling in both layout managers until a later call passes true.
        scrollable = canScroll;
        return this;
    }

    @Override
    public final void setRefreshing(boolean refreshing) {
        if (PatchProxy.proxy(new Object[]{refreshing ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17212,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshing shows the red-orange highlight; otherwise white in dark mode and near-black
        // in light mode.
        if (refreshing) {
            categoryView.setTextColor(MagicColors.colorRedOrange);
        } else {
            if (dataManager.getDataSource().darkMode) {
                categoryView.setTextColor(Color.WHITE);
            } else {
                categoryView.setTextColor(Color.parseColor("#141414"));
            }
        }
    }

    @Override
    public final void setFooterVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17213,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows or hides the cart button layout.
        if (visible) {
            ViewUtils.showView(cartLayout);
        } else {
            ViewUtils.hideView(cartLayout);
        }
    }

    @Override
    public final void bindItemView(int offset, View item, LegendItemAction action) {
        if (PatchProxy.proxy(new Object[]{offset, item, action}, this, patchRedirect, false, 17214,
                new Class[]{int.class, View.class, LegendItemAction.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item == null || action == null) {
            return;
        }
        // Finds the item's bottom edge in screen pixels to see how much room is left below it.
        int[] location = new int[2];
        item.getLocationOnScreen(location);
        int bottom = location[1] + item.getHeight();
        // When fewer than offset pixels remain below the item, the app bar is collapsed first and
        // the action runs when the animation ends; otherwise the action runs at once.
        if (StringUtils.getScreenHeight(mContext) - bottom < offset) {
            // Target collapse: the app bar height minus the item height minus twice headerHeight;
            // with 600, 200 and 144 that is 600 - 200 - 288 = 112, so the offset goes to -112.
            int delta = appBarLayout.getHeight() - item.getHeight() - (headerHeight << 1);

            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout
                    .getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior =
                        (AppBarLayout.Behavior) behavior;


                // Animates from the current offset to the target over 250ms; AnimEndListener runs
                // the action when it finishes.
                ValueAnimator valueAnimator = ValueAnimator
                        .ofInt(appBarLayoutBehavior.getTopAndBottomOffset(), -delta);
                valueAnimator.setDuration(250);
                valueAnimator.addUpdateListener(animation -> applyTopOffset(appBarLayoutBehavior, animation));
                valueAnimator.addListener(new AnimEndListener(this, action));
                valueAnimator.start();
            }

        } else {
            action.onDo();
        }
    }

    @Override
    public final void clearSelection() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17215,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isInvalid()) {
            return;
        }
        // Looks up the sort bar by the key "normalSort" and marks its filter entry as selected
        // while any filter state is set.
        LegendNormalSortWidget sortWidget = (LegendNormalSortWidget) dataManager.findWidget("normalSort");
        if (sortWidget != null) {
            sortWidget.setFilterSelected(!dataManager.getDataSource().filterState.isEmpty());
        }
    }

    @Override
    public final void setDrawerOpen(boolean open) {
        if (PatchProxy.proxy(new Object[]{open ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17216,
                new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opening refreshes the panel's arguments first so it shows the current filters.
        if (open) {
            if (filterFragment != null) {
                // 刷新筛选条件
                filterFragment.refreshArguments(dataManager.getDataSource().toFilterArguments());
            }
            drawerLayout.openDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    /**
     * Field initializers run at construction, so this listener exists before onCreate calls
     * initListeners.
     */
    private View.OnClickListener clickListener = new ToolbarClickListener(this);

    private void updateCartCount() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17218,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The stored cart count is parsed; 1 to 99 shows the raw string, above 99 shows "99+", and
        // 0 or less hides the badge.
        String cartCount = DataHelper.getCartCount(mContext);
        int amount = NumberParser.parseInt(cartCount);
        if (amount > 0) {
            ViewUtils.showView(cartCountView);
            if (amount > 99) {
                cartCountView.setText("99+");
            } else {
                cartCountView.setText(cartCount);
            }
        } else {
            ViewUtils.hideView(cartCountView);
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17219,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A retry from the error screen starts again from page 1.
        dataManager.getDataSource().page = 1;
        loadData();
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17221,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without header items nothing is rebuilt.
        if (dataManager.getDataSource().getCeilItems() == null) {
            return;
        }
        // Every app bar child after the first is removed, as is every child of the non-collapsing
        // container, before the header views are built again.
        if (appBarLayout.getChildCount() > 1) {
            appBarLayout.removeViews(1, appBarLayout.getChildCount() - 1);
        }
        if (noCollapsedContainer.getChildCount() > 0) {
            noCollapsedContainer.removeAllViews();
        }
        // Each header model becomes a view through the host; a view tagged true under
        // tag_legend_ceil_top goes into the app bar, any other into the non-collapsing container.
        for (BaseModel model : dataManager.getDataSource().getCeilItems()) {
            View child = dataManager.createItemView(model);
            if (child != null) {
                Object tag = child.getTag(R.id.tag_legend_ceil_top);
                if (tag instanceof Boolean && ((Boolean) tag)) {
                    appBarLayout.addView(child);
                } else {
                    noCollapsedContainer.addView(child);
                }

                // The title bar colors are applied again after each added view.
                initHead();
            }
        }
    }

    // 初始化头部 title
    private void initHead() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17222,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (dataManager == null || dataManager.getDataSource() == null) return;
        // Dark mode: transparent status bar and title bar, white text, and the background image
        // shown under them.
        if (dataManager.getDataSource().darkMode) {
            StatusBarUtils2.setDefaultStatusBarTransparent(this);
            ViewUtils.showView(findViewById(R.id.iv_legend_bang_bg));
            appBarLayout.setBackgroundColor(Color.TRANSPARENT);
            backView.setTextColor(Color.WHITE);
            categoryView.setTextColor(Color.WHITE);
            moreFunctionView.setTextColor(Color.WHITE);
            titleLayout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            ViewUtils.hideView(findViewById(R.id.iv_legend_bang_bg));
            titleLayout.setBackgroundColor(Color.WHITE);
            StatusBarUtils2.setStatusBarTransparent(this, true);
            backView.setTextColor(Color.BLACK);
            categoryView.setTextColor(Color.BLACK);
            moreFunctionView.setTextColor(Color.BLACK);
            gradientLayoutParams.height = 0;
            gradientLayout.setLayoutParams(gradientLayoutParams);
            gradientLayout.setAlpha(0f);
        }
    }

    private int getHeaderHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this, patchRedirect, false, 17223, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) return (Integer) proxyResult.result;
        // Measured once from the "rankInfo" widget: its height plus 12dp plus the app bar's top
        // padding, for example 300 + 36 + 216 = 552. If that widget is missing or not a View, 0 is
        // returned and the next call tries again.
        if (headerHeightCache == 0 && dataManager != null) {
            Bindable view = dataManager.findWidget("rankInfo");
            if (view instanceof View) {
                headerHeightCache = ((View) view).getHeight() + DensityUtils.dp2px(12)
                        + appBarLayout.getPaddingTop();
            }
        }

        return headerHeightCache;
    }

    private void resetList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17220,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // createLayoutManager returns cached instances, so the manager is replaced only when the
        // view mode now calls for the other one.
        if (recyclerView.getLayoutManager() != createLayoutManager()) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        // The adapter is emptied and notified before the new items are added; the final notify is
        // posted so it runs after the current layout pass.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.getData().addAll(dataManager.getDataSource().items);
        recyclerView.post(new NotifyRunnable(this));
        // A new result set always starts at the top with the app bar expanded.
        scrollToTop();
    }

    @Override
    public final void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17225,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        /**
         * 首先从LayoutManager 中提取第一个显示的 position
         */
        int postion = 0;
        // Saves the first visible position (span 0 in staggered mode) so the list can come back to
        // it after the swap.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this, patchRedirect, false, 17228, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            postion = (Integer) proxyResult.result;
        } else {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

                postion = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            } else if (recyclerView.getLayoutManager() != null) {

                staggeredPositions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(staggeredPositions);
                if (staggeredPositions != null && staggeredPositions.length > 0)
                    postion = staggeredPositions[0];
            }
        }

        // The data source is reset, then the layout manager is chosen again for its view mode, and
        // the list jumps back to the saved position.
        dataManager.getDataSource().reset();
        RecyclerView.LayoutManager manager = createLayoutManager();

        recyclerView.setLayoutManager(manager);
        recyclerView.scrollToPosition(postion);
        // Logs the switch with the code of the new view mode.
        dataManager.track(5133,
                "status=" + dataManager.getDataSource().getViewMode().getCode());
    }

    @Override
    public final DDCommonAdapter<BaseModel> getAdapter() {
        return adapter;
    }

    /**
     * 通过DataSource 中的显示模式判断相应的LayoutManager, 并返回给recyclerView 进行设置
     */
    /** The sort bar's list/grid switch: the list takes the other layout. */
    @Override
    public final void showCategory() {
        // Flips the view mode, installs the matching layout manager and rebinds every item, since
        // the holders' layout changes.
        dataManager.getDataSource().toggleViewMode();
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.notifyDataSetChanged();
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                this, patchRedirect, false, 17226, new Class[0], RecyclerView.LayoutManager.class);

        if (proxyResult.isSupported) {
            return (RecyclerView.LayoutManager) proxyResult.result;
        }
        // LIST mode uses a two-column grid; any other mode uses a two-column staggered grid. Each
        // manager is created once and reused, so repeated calls return the same instance.
        if (dataManager.getDataSource().getViewMode() == LegendDataSource.ViewMode.LIST) {
            if (gridLayoutManager == null) {

                gridLayoutManager = new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false) {

                    @Override
                    public int getExtraLayoutSpace(RecyclerView.State state) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{state},
                                this, patchRedirect, false, 17261, new Class[]{RecyclerView.State.class}, Integer.TYPE);
                        if (proxyResult.isSupported) {
                            return (Integer) proxyResult.result;
                        }

                        // Lays out headerHeight pixels beyond the viewport so items just off
                        // screen are ready before they scroll in.
                        return headerHeight;
                    }

                    @Override
                    public boolean canScrollVertically() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                                this, patchRedirect, false, 17262, new Class[0], Boolean.TYPE);
                        if (proxyResult.isSupported) {
                            return (Boolean) proxyResult.result;
                        }
                        // Scrolling follows the scrollable flag set by setLoadingVisible.
                        return scrollable;
                    }
                };
                // Span sizes come from the adapter, so some items can fill both columns.
                gridLayoutManager.setSpanSizeLookup(new LegendSpanSize(adapter));
            }
            return gridLayoutManager;
        } else {
            if (staggeredLayoutManager == null) {
                staggeredLayoutManager = new StaggeredGridLayoutManager
                        (2, StaggeredGridLayoutManager.VERTICAL) {

                    @Override
                    public boolean canScrollVertically() {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],
                                this, patchRedirect, false, 17263, new Class[0], Boolean.TYPE);

                        if (proxyResult.isSupported) {
                            return (boolean) proxyResult.result;
                        }
                        // Same scroll gate as the grid manager.
                        return scrollable;
                    }
                };
            }
        }
        return staggeredLayoutManager;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this,
                patchRedirect, false, 17229, new Class[]{int.class, int.class, Intent.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (resultCode == RESULT_OK) {
            // A successful result for request 103 marks the data source as needing a refresh and
            // updates the cart badge now.
            if (requestCode == 103) {
                dataManager.getDataSource().needsRefresh = true;
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17217,
                        new Class[0], Void.TYPE).isSupported) {
                    updateCartCount();
                }
            }
        }
        // Every result, whatever its code, is also passed to the host before the default handling.
        dataManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17230,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The host gets ON_PAUSE after the default pause handling.
        super.onPause();

        dataManager.dispatchLifecycle(Lifecycle.Event.ON_PAUSE);
        // With a session id, the farthest item reached is logged if it is a GuessLikeItem of view
        // type -9997; an index past the end of the data is skipped.
        if (adapter != null && !StringUtils.isEmpty(dataManager.getDataSource().sessionId)) {
            int max = adapter.getMaxPos();
            if (max < adapter.getData().size()) {

                if (adapter.getData().get(max).viewType == -9997
                        && adapter.getData().get(max) instanceof GuessLikeItem) {
                    GuessLikeItem item = (GuessLikeItem) adapter.getData().get(max);
                    // An item without floor data logs nothing.
                    if (item.floorItem == null) return;
                    String pid = String.valueOf(item.floorItem.productId);
                    // The logged position is 1-based: item position 4 is sent as "5".
                    String position = String.valueOf(item.position + 1);
                    String sku = "";
                    int scrollType = 0;
                    // Extra parameters join the page trace with pid, position and the search key,
                    // separated by "#".
                    String exParams = dataManager.getDataSource().getPageTrace() +
                            "#pid=" + pid + "#position=" + position + "#search_key="
                            + dataManager.getDataSource().getSearchKey();
                    AppLogger.logEvent(this, getPageID(), 6547, sku,
                            dataManager.getDataSource().getSearchKey(), scrollType, exParams);
                }
            }

        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17231,
                new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();

            return;
        }
        super.onResume();
        // The cart badge is refreshed on resume only when the data source is marked as needing it.
        if (dataManager.getDataSource().needsRefresh) {
            updateCartCount();
        }
        // The host gets ON_RESUME after the default resume handling.
        dataManager.dispatchLifecycle(Lifecycle.Event.ON_RESUME);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17232,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The host gets ON_DESTROY before the activity itself is torn down.
        dataManager.dispatchLifecycle(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    // 分享
    @Override
    public final void reload() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17233,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isInvalid()) {
            return;
        }
        ShareHandler shareAction;
        // The app setting picks the share handler; either one reads the data source to build the
        // share.
        if (AppConfig.isNewShare())
            shareAction = new ShareStatsAction();
        else
            shareAction = new ShareAction();
        shareAction.handle(this, dataManager.getDataSource());
    }

    // 数据为空或页面正在结束时返回 true
    public final boolean isInvalid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17234, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        // The host and its data source are checked, as well as whether the activity is finishing.
        return dataManager == null || dataManager.getDataSource() == null
                || isFinishing();
    }

    void hideTopViewAnimated() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17236,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Mirror of the show set: the page view slides down 55dp and fades out while the cart and
        // history buttons drop back 49dp, over 300ms.
        if (hideAnimator == null) {
            int dynamicOffset = StringUtils.dpToPx(mContext, 55);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(pageTopView, "translationY", new float[]{0, dynamicOffset});
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(pageTopView, "alpha", new float[]{1.0f, 0});
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(cartLayout, "translationY",
                    new float[]{-StringUtils.dpToPx(mContext, 49), 0});
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(footHistoryView, "translationY",
                    new float[]{-StringUtils.dpToPx(mContext, 49), 0});
            hideAnimator = new AnimatorSet();
            hideAnimator.playTogether(animator1, animator2, animator4, animator3);
            hideAnimator.setDuration(300);
            hideAnimator.setInterpolator(AnimationInterpolators.getHideInterpolator());
            hideAnimator.addListener(new HideViewListener(this));
        }
        // A running show is cancelled first.
        if (showAnimator != null) {
            showAnimator.cancel();
        }
        // Starts only when the page view is VISIBLE and the hide is not already running.
        if (!hideAnimator.isRunning() && pageTopView.getVisibility() == View.VISIBLE) {

            hideAnimator.start();
        }

    }

    @Override
    public final void onTrace(int action, String category) {
        if (PatchProxy.proxy(new Object[]{action, category}, this, patchRedirect, false, 17237,
                new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Trace events from the items go straight to the host's tracker.
        dataManager.track(action, category);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v},
                this, patchRedirect, false, 17238, new Class[]{View.class}, Void.TYPE);
        if (proxyResult.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;

        }
        // Only a view whose tag under key Integer.MAX_VALUE is 1 and whose plain tag is a
        // ProductLinkSection is handled; every other click only gets the tracking calls.
        Object tag = v.getTag(Integer.MAX_VALUE);
        if (tag instanceof Integer) {
            if ((Integer) tag == 1) {
                //为了保证此tag是直播，验证一下
                if (v.getTag() instanceof ProductLinkSection) {
                    ProductLinkSection productLinkSection = (ProductLinkSection) v.getTag();
                    DDLiveViewerEntity ddLiveViewerEntity = new DDLiveViewerEntity();
                    // Requests the channel details for the section's live id with a loading
                    // indicator and no toast; LiveCallback gets the request, the entity and the
                    // section.
                    ChannelDetailRequest channelDetailRequest =
                            new ChannelDetailRequest(mContext, productLinkSection.liveId, ddLiveViewerEntity);
                    channelDetailRequest.setShowLoading(true);
                    channelDetailRequest.setShowToast(false);
                    channelDetailRequest.asyncJsonRequest(new LiveCallback(this, channelDetailRequest, ddLiveViewerEntity, productLinkSection));
                }
            }
        }
        // Both the handled and the ignored paths close the click instrumentation.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this, patchRedirect, false, 17239,
                new Class[]{AppBarLayout.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The gradient and color switch only apply in dark mode, and only once the header height
        // is known.
        if (!dataManager.getDataSource().darkMode) return;
        if (getHeaderHeight() == 0) {
            return;
        }
        // The gradient shrinks by the scrolled distance; alpha is the distance over half the
        // header height.
        int height = Math.abs(verticalOffset);
        gradientLayoutParams.height = getHeaderHeight() - height;
        // With a 552px header at offset -138: gradient 414px, alpha 138 / 276 = 0.5, so the title
        // stays transparent with white text; at -300 alpha is about 1.09 and is clamped to 1 with
        // a white title.
        float alpha = (float) (height / (0.5 * getHeaderHeight()));
        // From alpha 1 onward the title bar is white; below it, transparent.
        if (alpha >= 1) {
            titleLayout.setBackgroundColor(Color.WHITE);
            alpha = 1;
        } else {
            titleLayout.setBackgroundColor(Color.TRANSPARENT);
        }
        // Above 0.5 the status bar and title text switch to dark on light; at or below, light on
        // dark.
        if (alpha > 0.5) {
            StatusBarUtils2.setStatusBarTransparent(this, true);
            backView.setTextColor(Color.BLACK);
            categoryView.setTextColor(Color.BLACK);
            moreFunctionView.setTextColor(Color.BLACK);
        } else {
            StatusBarUtils2.setDefaultStatusBarTransparent(this);
            backView.setTextColor(Color.WHITE);
            categoryView.setTextColor(Color.WHITE);
            moreFunctionView.setTextColor(Color.WHITE);
        }
        gradientLayout.setLayoutParams(gradientLayoutParams);
        gradientLayout.setAlpha(alpha);

    }

    @Override
    public final boolean isLoading() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17240, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;

        }
        // True only if the header controller exists and tryExpand reports success.
        return binder != null && binder.tryExpand();
    }

    @Override
    public final boolean hasMore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17241, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only if the controller exists and tryExpandIfCollapsed reports success.
        return binder != null && binder.tryExpandIfCollapsed();
    }

    @Override
    public final boolean isEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17242, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True only if the controller exists and the header is collapsed.
        return binder != null && binder.isCollapsed();
    }

    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (binder != null) {
            // Asks the controller to collapse the header once.
            binder.collapseOnce();
        }
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17244, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (binder != null) {
            // Asks the controller to expand the header.
            binder.expand();
        }
    }

    @Override
    public final void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (binder != null) {
            // Asks the controller to collapse the header.
            binder.collapse();
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{loading ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17246, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hands the flag to the controller as the header style.
        if (binder != null) binder.setHeaderStyle(loading);
    }

    @Override
    protected void onRestart() {
        // Only NBS timing wraps the default restart; there is no patch check here.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();

    }

    @Override // android.app.Activity
    protected void onStart() {
        // Reports the start to the NBS state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }

    @Override // android.app.Activity
    protected void onStop() {
        // Reports the stop to the NBS state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
