/*
 * Hosts the home feed: a two-column RecyclerView fed by HomeDataManager and a presenter (loader2),
 * plus a one-row top list that pins the parent of the first visible row, an ad image, a
 * back-to-top button and floating overlays. onCreate builds the data manager and presenter from
 * the arguments. onViewCreated wires adapters, listeners and pull-to-refresh and asks the
 * presenter for the main tab; the presenter answers through the IndexView methods such as
 * showIndexItems, showEventPopup and hideEvent, which splice tab rows into the adapter. EventBus
 * events arrive only between onStart and onStop and are dropped unless the fragment is
 * user-visible and not paused. The scroll, recycler and adapter observer classes in this package
 * read and write the fragment's package-private fields, and coupon and login flows start other
 * screens with request codes that onActivityResult continues.
 */
package com.dangdang.buy2.index.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.HomePresenter;
import com.dangdang.buy2.index.HomeSpanSizeLookup;
import com.dangdang.buy2.index.IndexTabPresenter;
import com.dangdang.buy2.index.IndexView;
import com.dangdang.buy2.index.OnRangeChangedListener;
import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.buy2.index.event.RangeHolder;
import com.dangdang.buy2.index.event.SizeHolder;
import com.dangdang.buy2.index.event.PageRequest;
import com.dangdang.buy2.index.event.TextCount;
import com.dangdang.buy2.index.event.ToggleState;
import com.dangdang.buy2.index.event.VisibilityEvent;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.main.HomeCallback;
import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.main.MixPageDivider;
import com.dangdang.buy2.index.model.CouponHelper;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.model.ImageItem2;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.LiveItem;
import com.dangdang.buy2.index.model.ShareItem;
import com.dangdang.buy2.index.component.CouponActivity;
import com.dangdang.buy2.index.component.CouponBanner;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.view.MixFloatPicBinder;
import com.dangdang.buy2.index.view.MixLiveBinder;
import com.dangdang.buy2.video.ui.VideoScrollHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.ui.pulltorefresh.MPtrClassicFrameLayout;
import com.dangdang.helper.CouponCartHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.image.ImageLoader;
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
import java.util.List;

/**
 * 首页界面
 */
@NBSInstrumented
public class HomeFragment extends IndexBaseFragment<List<IndexItem>> implements View.OnClickListener, IndexView {

    /**
     * Redirect checked by PatchProxy.proxy at the start of most methods in this class; when the
     * proxy reports isSupported, the method skips its own body and returns, or returns the proxy's
     * result.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Ad image over the list: TextCount events load its picture, VisibilityEvent and resetAdImage
     * show or hide it, and HomeScrollListener shifts it vertically to follow the row at
     * restoreIndex.
     */
    ImageView adImageView;
    private MPtrClassicFrameLayout refreshLayout;
    /**
     * List last delivered by showIndexItems; while it is null or empty, onViewCreated and
     * setUserVisibleHint request data instead of reusing it, and dismissCoupon and
     * dismissSubscribe look up row positions in it.
     */
    private List<IndexItem> dataList;
    /**
     * Set through setScrollListener; HomeScrollListener passes it the dx and dy of every scroll.
     */
    OnRangeChangedListener scrollListener;
    private final DDDefaultPtrHeader.OnPullListener headerListener = new HomeHeaderListener(this);
    private final PtrHandler ptrHandler = new HomeRefreshHandler(this);
    /**
     * Created on the first showModuleData or refreshView call and attached to the container frame.
     */
    private MixFloatPicBinder floatPicBinder;
    /**
     * Presenter created in onCreate; it loads the main tab through addMainTab, keeps the last
     * IndexSettings event, and receives the adapter and list in onDestroyView.
     */
    IndexTabPresenter loader2;
    /**
     * One-row list over the feed that shows stickyItem; HomeScrollListener and hideStickyHeader
     * show, refill or hide it as the first visible row changes.
     */
    RecyclerView topRecyclerView;
    RecyclerView homeRecyclerView;
    /**
     * Kept by handleCoupon so the login and coupon screens it opens with request codes 16 and 17
     * can be followed up in onActivityResult.
     */
    @Nullable
    private CouponHelper couponInfo;
    /**
     * Kept by handleLogin for the results of requests 10101 and 10102.
     */
    @Nullable
    private FloorWrapper loginPrompt;
    /**
     * Row chosen through setSelectedItem; dismissSubscribe updates its module and redraws it.
     */
    private IndexItem selectedItem;
    private String headerColor;
    /**
     * Host activity when it implements HomeCallback; otherwise null, which is why each use checks
     * it.
     */
    HomeCallback callback;
    String lastImageUrl;
    /**
     * Scroll position saved by a RangeHolder event before reloading: start is the first visible
     * position and end that row's top offset; showIndexItems restores it once and clears it.
     */
    private RangeHolder restoreState;
    private MixLiveBinder liveBinder;
    private FrameLayout container;

    /**
     * 主分类数据管理
     */
    HomeDataManager dataManager;
    HomeAdapter homeAdapter;
    HomeAdapter topAdapter;
    /**
     * Set in preloadItems; true only when the first row is the keyword-search module and the
     * second is one of the two slide modules. It gates keyword handling in handleModule and
     * preloadItems, and the title snap in HomeScrollListener.
     */
    boolean hasSearchKeyword = false;
    /**
     * Two spans; HomeSpanSizeLookup decides for each row how many of them it takes.
     */
    GridLayoutManager layoutManager;
    private String pageId;
    /**
     * Back-to-top button; shown by HomeScrollListener once scrollY reaches three visible heights,
     * and clicking it returns to position 0.
     */
    View topImageView;
    /**
     * Parent row currently shown in the top list, or null while the top list is hidden.
     */
    IndexItem stickyItem;
    int stickyTop;
    /**
     * Estimated vertical offset from computeScrollY, updated on each scroll; lastScrollY holds its
     * value at the previous idle state for trackScrollDirection.
     */
    int scrollY;
    int lastScrollY;
    private String recopId;
    /**
     * 主线程handler
     */
    final Handler handler = new Handler();
    /**
     * Video helper: attached to the context and activity in onAttach, given the adapter in
     * onViewCreated, and fed scroll state and offsets by HomeScrollListener.
     */
    VideoScrollHelper videoManager = new VideoScrollHelper<>();

    /**
     * Adapter position the ad image follows while scrolling, taken from TextCount.count; -1 turns
     * the following off.
     */
    int restoreIndex = -1;
    /**
     * Title bar height; HomeScrollListener snaps scrollY to 0 or to this value when scrolling
     * stops with hasSearchKeyword set.
     */
    int titleViewHeight;
    /**
     * Last position from showPageIndex; showTitle toggles the host's bottom bar only after it is
     * set, -1 meaning not yet.
     */
    int maxIndex = -1;
    /**
     * 加载更多标签
     */
    boolean loadingMore = false;
    /**
     * Set after a RangeHolder reload starts and cleared by showLoading; while true,
     * loadData(false) returns without requesting.
     */
    private boolean refreshing = false;
    /**
     * Mirrors the last VisibilityEvent; resetAdImage sets it back to true.
     */
    boolean adVisible = true;
    /**
     * True between onPause and onResume; every EventBus handler returns early while it is set.
     */
    private boolean paused = false;
    /**
     * Read and cleared by the SizeHolder handler, which scrolls only while it is true.
     */
    private boolean pendingScroll = false;
    /**
     * Height of each adapter position as last measured by computeScrollY, keyed by position;
     * positions never measured read as 0.
     */
    final SparseIntArray heightCache = new SparseIntArray();


    /**
     * Refreshes one row. The position is looked up in the adapter's own data, so rows inserted
     * only into the adapter are taken into account.
     */
    private void refreshItem(IndexItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 16351, new Class[]{IndexItem.class}, void.class).isSupported) return;
        // dataList is also required, so before the first showIndexItems nothing is refreshed even
        // if the adapter holds the row.
        if (dataList == null || homeAdapter == null || item == null) {
            return;
        }
        // -1 when the row is not in the adapter, and then nothing is notified.
        int position = homeAdapter.getData().indexOf(item);
        if (position != -1) {
            homeAdapter.notifyItemChanged(position);
        }

    }

    private final RecyclerView.OnScrollListener homeScrollListener = new HomeScrollListener(this);
    private final RecyclerView.RecyclerListener recyclerListener = new HomeRecyclerListener(this);
    private final HomeDataManager.DataListener dataListener = new HomeDataCallback(this);

    /**
     * Hides the top list when the first visible row has no parent or a parent with hasMore set,
     * using the same test as HomeScrollListener.onScrolled; unlike that listener it never pins a
     * row.
     */
    void hideStickyHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16357, new Class[0], void.class).isSupported) return;
        if (layoutManager == null || homeAdapter == null) {
            return;
        }
        int pos = layoutManager.findFirstVisibleItemPosition();
        // Guards against -1 (no rows laid out) and positions past the adapter's end.
        if (pos >= 0 && pos < homeAdapter.getItemCount()) {
            IndexItem item = homeAdapter.getItem(pos);
            if (item.parent == null || item.parent.hasMore) {
                stickyItem = null;
                topAdapter.clear();
                topRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据已缓存的各项高度计算列表的纵向滚动距离
     */
    int computeScrollY(RecyclerView view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 16325, new Class[]{RecyclerView.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Only the first visible child is measured per call; earlier positions add the heights
        // cached when each was on screen. Example: first visible position 2 with its top at -40
        // and cached heights 300 and 250 for positions 0 and 1 gives 40 + 300 + 250 = 590.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View child = view.getLayoutManager().getChildAt(0);
        // With no child laid out yet, as in an empty list, the offset counts as 0.
        if (child == null) {
            return 0;
        }
        // A partly scrolled-off child has a negative top, so negating it gives the part already
        // scrolled past.
        int y = -child.getTop();
        heightCache.put(firstPosition, child.getHeight());
        for (int i = 0; i < firstPosition; i++) {
            // Positions never measured add 0, so after a jump past unseen rows the estimate stays
            // below the real offset until those rows have been on screen.
            y += heightCache.get(i);
        }
        return y;
    }

    /**
     * Routes a module by its floor's linkUrl: the keyword-search module goes to the host only when
     * hasSearchKeyword is set, the bottom-icon and new-customer-coupon modules go to their host
     * methods, and any other link or a missing host is ignored.
     */
    void handleModule(FloorModule module) {
        if (PatchProxy.proxy(new Object[]{module}, this, changeRedirect, false, 16355, new Class[]{FloorModule.class}, void.class).isSupported) return;
        if (module == null || module.floor == null) {
            return;
        }
        if ("app_guan_keyword_search".equals(module.floor.linkUrl)) {
            if (hasSearchKeyword && callback != null) {
                callback.addTabEvent(module);
            }
        } else if ("app_bottom_icon".equals(module.floor.linkUrl)) {
            if (callback != null) {
                callback.showBottomIcon(module);
            }
        } else if ("newcust_order_coupon".equals(module.floor.linkUrl) && callback != null) {
            callback.showNewCustCoupon(module);
        }
    }

    /**
     * Called by HomeScrollListener with the first visible position; with maxIndex 5, position 6
     * passes true to showBottomBar and position 5 passes false. Nothing is sent until
     * showPageIndex has set maxIndex.
     */
    void showTitle(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeRedirect, false, 16322, new Class[]{int.class}, void.class).isSupported) return;
        if (maxIndex != -1 && callback != null) {
            callback.showBottomBar(position > maxIndex);
        }
    }

    /**
     * Drops the ad image state: the next TextCount loads its URL even if it repeats the old one,
     * and restoreIndex -1 stops HomeScrollListener from moving the image; adVisible is set true
     * although the image is hidden.
     */
    void resetAdImage() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16358, new Class[0], void.class).isSupported) return;
        lastImageUrl = "";
        restoreIndex = -1;
        adImageView.setVisibility(View.GONE);
        adVisible = true;
    }

    /**
     * Replays the presenter's stored event through the matching onEventMainThread overload, so it
     * passes the same visibility check and has the current scroll position written into it again.
     */
    void dispatchPendingEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16323, new Class[0], void.class).isSupported) return;
        if (loader2.getEvent() != null) {
            onEventMainThread(loader2.getEvent());
        }
    }

    /**
     * Called when scrolling goes idle: logs one of two direction actions, the first when scrollY
     * dropped since the last idle state and the second otherwise (equal values included), then
     * makes scrollY the new baseline.
     */
    void trackScrollDirection() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16324, new Class[0], void.class).isSupported) return;
        if (lastScrollY > scrollY) {
            AppLogger.logEvent(getContext(), getPageId(), 7201, "action=\u5411\u4e0b");
        } else {
            AppLogger.logEvent(getContext(), getPageId(), 7201, "action=\u5411\u4e0a");
        }
        lastScrollY = scrollY;
    }

    /**
     * The arguments may carry recopid, pageId and the parallel keys and values arrays that
     * onCreate reads.
     */
    public static HomeFragment newInstance(Bundle args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, null, changeRedirect, true, 16307, new Class[]{Bundle.class}, HomeFragment.class);
        if (result.isSupported) {
            return (HomeFragment) result.result;
        }
        HomeFragment instance = new HomeFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every exit from onCreate, including the early return on the next line, closes the trace
        // with fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 16308, new Class[]{Bundle.class}, void.class).isSupported) { NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());return; }
        super.onCreate(savedInstanceState);
        initLoader();
        // The data manager and presenter are created only when missing; the presenter gets this
        // fragment as its view.
        if (dataManager == null) {
            dataManager = new HomeDataManager();
        }
        if (loader2 == null) {
            loader2 = new HomePresenter(getContext(), this);
        }

        titleViewHeight = getResources().getDimensionPixelOffset(R.dimen.shop_title_view_height);
        Bundle bundle = getArguments();
        if (bundle != null) {
            //设置首页推荐id
            recopId = bundle.getString("recopid", "");
            // Both ids default to empty when absent; they are passed to every addMainTab request.
            pageId = bundle.getString("pageId", "");
            String[] keys = bundle.getStringArray("keys");
            String[] values = bundle.getStringArray("values");
            HomeDataManager manager = dataManager;
            // Copies the pairs into the manager's pageTags only when both arrays exist with equal
            // length, skipping pairs with an empty key or value; keys {a, b} with values {1,
            // empty} store only a → 1. A HomeDataManager redirect can take this step over.
            if (!PatchProxy.proxy(new Object[]{keys, values}, manager, HomeDataManager.changeQuickRedirect, false, 16460, new Class[]{String[].class, String[].class}, void.class).isSupported
                    && keys != null && values != null && keys.length == values.length) {
                for (int i = 0; i < keys.length; i++) {
                    if (!TextUtils.isEmpty(keys[i]) && !TextUtils.isEmpty(values[i])) {
                        manager.pageTags.put(keys[i], values[i]);
                    }
                }
            }
            // Module id and data listener are set only when arguments exist; without them
            // HomeDataCallback is not registered here.
            dataManager.setModuleId(getPageId());
            dataManager.setDataListener(dataListener);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 16309, new Class[]{Context.class}, void.class).isSupported) return;
        super.onAttach(context);
        if (videoManager != null) {
            videoManager.attachContext(context);
        }
        // The host becomes the callback only if it implements HomeCallback; otherwise callback
        // stays as it was.
        if (context instanceof HomeCallback) {
            callback = (HomeCallback) context;
        }
    }

    /**
     * The androidx Fragment calls this overload from onAttach(Context) when hosted by an Activity,
     * so videoManager gets both attachContext and attachActivity.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeRedirect, false, 16310, new Class[]{Activity.class}, void.class).isSupported) return;
        super.onAttach(activity);
        if (videoManager != null) {
            videoManager.attachActivity(activity);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 16311, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View dispatched = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");
            return dispatched;
        }
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeRedirect, false, 16312, new Class[]{View.class, Bundle.class}, void.class).isSupported) return;
        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.fl_container);
        topImageView = view.findViewById(R.id.home_top_iv);
        homeRecyclerView = view.findViewById(R.id.home_rv);
        // Night mode gives the list a fixed light background; a later showFloorData color replaces
        // it.
        if (StringUtils.isNightMode(getContext())) {
            homeRecyclerView.setBackgroundColor(Color.parseColor("#F1F1F1"));
        }
        refreshLayout = view.findViewById(R.id.home_refresh_layout);
        adImageView = view.findViewById(R.id.ad_iv);
        topRecyclerView = view.findViewById(R.id.top_rv);

        topImageView.setOnClickListener(this);
        // The header is both the header view and a UI handler, so it receives pull and refresh
        // state changes, while headerListener gets its pull callbacks.
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(getContext());
        header.setOnPullListener(headerListener);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);

        // Horizontal drags do not start a refresh, so rows that scroll sideways keep their
        // gestures.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(ptrHandler);

        // The top list's adapter starts empty and shares the data manager; without an item
        // animator it swaps its single row without animation.
        topAdapter = new HomeAdapter(getActivity(), dataManager);
        topRecyclerView.setItemAnimator(null);
        topRecyclerView.setAdapter(topAdapter);

        // Built over dataList, which is null on the first creation and the kept list when the view
        // is created again after onDestroyView.
        homeAdapter = new HomeAdapter(getActivity(), dataList, dataManager);
        homeAdapter.setVideoHelper(videoManager.getPresenter());

        layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(homeAdapter));
        // No item animator, so spliced rows and notifyItemChanged redraws appear without
        // animation.
        homeRecyclerView.setItemAnimator(null);
        homeRecyclerView.setLayoutManager(layoutManager);
        // recyclerListener returns recycled rows to their binders; homeScrollListener handles
        // loading more, the pinned top row and scroll tracking.
        homeRecyclerView.setRecyclerListener(recyclerListener);
        homeRecyclerView.addOnScrollListener(homeScrollListener);
        homeRecyclerView.setAdapter(homeAdapter);
        // Adds the divider only if none is present, so it is not doubled.
        if (homeRecyclerView.getItemDecorationCount() == 0) {
            homeRecyclerView.addItemDecoration(new MixPageDivider(getContext()));
        }

        if (videoManager.getPresenter() != null) {
            videoManager.getPresenter().setListAdapter(homeAdapter);
        }

        // Adapter changes reach HomeTopicObserver, which posts HomeUpdateRunnable on the list.
        homeAdapter.registerAdapterDataObserver(adapterObserver);
        // Requests the main tab only when there is no list yet; a view recreated over a kept list
        // shows it without a new request.
        if (ListUtils.isEmpty(dataList) && loader2 != null) {
            loadingMore = false;
            loader2.addMainTab(dataManager, pageId, recopId);
        }
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16313, new Class[0], void.class).isSupported) { NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");return; }
        super.onStart();
        // Registers once; onStop unregisters, so events are handled only between onStart and
        // onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");
    }

    /**
     * Scrolls down by the visible height less the dd_dimen_78px dimension, once per pendingScroll;
     * if that dimension resolves to 100 px, an extent of 1800 px scrolls 1700 px. Sizes other than
     * 1 are ignored.
     */
    public void onEventMainThread(SizeHolder t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeRedirect, false, 16326, new Class[]{SizeHolder.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        if (t.size == 1 && pendingScroll) {
            // Cleared before scrolling so repeated events cannot scroll again.
            pendingScroll = false;
            int height = homeRecyclerView.computeVerticalScrollExtent() - getResources().getDimensionPixelSize(R.dimen.dd_dimen_78px);
            homeRecyclerView.smoothScrollBy(0, height);
        }
    }

    /**
     * Saves the first visible position and its top offset in the event, e.g. row 12 with top -150,
     * so showIndexItems can call scrollToPositionWithOffset(12, -150) after the reload.
     * loadData(false) runs before refreshing is set, so this reload goes out unless an earlier one
     * is still outstanding, and later ones are skipped until showLoading.
     */
    public void onEventMainThread(RangeHolder event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16327, new Class[]{RangeHolder.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        if (event != null && layoutManager != null) {
            restoreState = event;
            int pos = layoutManager.findFirstVisibleItemPosition();
            View child = layoutManager.findViewByPosition(pos);
            restoreState.start = pos;
            restoreState.end = child != null ? child.getTop() : 0;
            loadData(false);
            refreshing = true;
        }
    }

    /**
     * Writes the first visible position into columns and that row's top offset into rows, then
     * stores the event in the presenter; with no layout manager the event is stored unchanged.
     * dispatchPendingEvent later replays it.
     */
    public void onEventMainThread(IndexSettings event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16328, new Class[]{IndexSettings.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        if (event != null && layoutManager != null) {
            int pos = layoutManager.findFirstVisibleItemPosition();
            View child = layoutManager.findViewByPosition(pos);
            event.columns = pos;
            event.rows = child != null ? child.getTop() : 0;
        }
        if (loader2 != null) loader2.setEvent(event);
    }

    public void onEventMainThread(VisibilityEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16329, new Class[]{VisibilityEvent.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        adVisible = event.isVisible();
        if (adVisible) {
            ViewUtils.show(adImageView);
        } else {
            ViewUtils.hide(adImageView);
        }
    }

    /**
     * Only an enabled toggle reaches scrollTop, which acts only when the first row is fully
     * visible.
     */
    public void onEventMainThread(ToggleState event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16330, new Class[]{ToggleState.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        if (event.isEnabled()) {
            scrollTop();
        }
    }

    /**
     * Loads a new ad image only when the URL in text differs from the last one; count becomes
     * restoreIndex, the row the image then follows. HomeBannerImageListener receives the load
     * result.
     */
    public void onEventMainThread(TextCount count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeRedirect, false, 16331, new Class[]{TextCount.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        if (!TextUtils.equals(lastImageUrl, count.text)) {
            this.lastImageUrl = count.text;
            this.restoreIndex = count.count;

            ImageLoader.getInstance().loadWithListener(getContext(), count.text, adImageView, new HomeBannerImageListener(this));
        }
    }

    /**
     * Posted by the tab strips (TabSelectionListener, SubTabItemClickListener): page 2 collapses
     * the tab and page 1 expands it; any other value is ignored. A main-tab event (reset) also adds
     * or removes the sub-tab row.
     */
    public void onEventMainThread(PageRequest event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16332, new Class[]{PageRequest.class}, void.class).isSupported) return;
        if (!userVisible || paused) {
            return;
        }
        // Requests without tab info are dropped; expandTab also needs info.subItem.
        if (event == null || event.info == null) {
            return;
        }
        if (event.page == 2) {
            collapseTab(event);
            return;
        }
        if (event.page == 1) {
            expandTab(event);
        }
    }

    /**
     * Undoes the rows expandTab added. With reset, removes every row stored for the tab through
     * getTabItems, forgets them, and puts the shared placeholder right after the tab row. Without
     * reset, removes only the extra rows, those expandTab placed after the sub-tab row, and puts
     * the placeholder two rows after the tab, where they began.
     */
    private void collapseTab(PageRequest event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16333, new Class[]{PageRequest.class}, void.class).isSupported) return;
        TabInfo info = event.info;
        IndexItem tabItem = info.subItem;
        // -1 when the tab row is not in the adapter; rows are then still removed, but no
        // placeholder is added.
        int column = homeAdapter.getData().indexOf(tabItem);
        if (event.reset) {
            List<IndexItem> subItems = dataManager.getTabItems(info);
            if (!ListUtils.isEmpty(subItems)) {
                homeAdapter.removeAll(subItems);
                HomeDataManager manager = dataManager;
                // Forgetting the rows goes through the manager's own redirect check.
                if (!PatchProxy.proxy(new Object[]{info}, manager, HomeDataManager.changeQuickRedirect, false, 16470, new Class[]{TabInfo.class}, void.class).isSupported) {
                    manager.tabItems.remove(info);
                }
            }
            if (column != -1) {
                // The placeholder has the tab row as parent, so while it is first visible
                // HomeScrollListener can pin that tab; the contains check keeps a single copy in
                // the list.
                IndexItem placeholder = dataManager.getPlaceholder();
                placeholder.parent = tabItem;
                if (!homeAdapter.getData().contains(placeholder)) {
                    homeAdapter.add(column + 1, placeholder);
                }
            }
            return;
        }
        List<IndexItem> nestedItems = dataManager.getTabExtraItems(info);
        if (!ListUtils.isEmpty(nestedItems)) {
            homeAdapter.removeAll(nestedItems);
            HomeDataManager manager = dataManager;
            if (!PatchProxy.proxy(new Object[]{info}, manager, HomeDataManager.changeQuickRedirect, false, 16473, new Class[]{TabInfo.class}, void.class).isSupported) {
                manager.tabExtraItems.remove(info);
            }
        }
        if (column != -1) {
            IndexItem placeholder = dataManager.getPlaceholder();
            placeholder.parent = tabItem;
            if (!homeAdapter.getData().contains(placeholder)) {
                homeAdapter.add(column + 2, placeholder);
            }
        }
    }

    /**
     * Inserts the product rows of a tab under its row and records them in dataManager so
     * collapseTab can remove them. Each row copies the tab row's subTitle, uses the getSanHeYiName
     * result as linkUrl and title, and has the tab row as parent; an optional more entry ends the
     * list. When the tab row is not in the adapter, the rows are recorded but not shown.
     */
    private void expandTab(PageRequest event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeRedirect, false, 16334, new Class[]{PageRequest.class}, void.class).isSupported) return;
        TabInfo info = event.info;
        IndexItem tabItem = info.subItem;
        if (tabItem == null) {
            return;
        }
        int column = homeAdapter.getData().indexOf(tabItem);
        String key = HomeIndexUtils.getSanHeYiName(info.tabCate);
        // With a sub-tab, a reset first inserts the sub-tab row right after the tab row, and the
        // products, taken from the sub-list of the item at sortIndex, go after it at column + 2;
        // they are stored both as tab rows and as extra rows.
        if (info.showSubTab) {
            if (event.reset) {
                IndexItem subTab = new IndexItem();
                subTab.subTitle = tabItem.subTitle;
                subTab.linkUrl = "san_he_yi_sub_tab";
                subTab.title = "san_he_yi_sub_tab";
                subTab.moreUrl = "1";
                subTab.item = info;
                subTab.parent = info.subItem;
                if (column != -1) {
                    homeAdapter.add(column + 1, subTab);
                }
                if (dataManager != null) {
                    dataManager.addItem(info, subTab);
                }
            }
            List<ProductItem4> items = info.items;
            if (!ListUtils.isEmpty(items)) {
                List<ProductItem4> subs = items.get(info.sortIndex).subItems;
                if (!ListUtils.isEmpty(subs)) {
                    List<IndexItem> subItems = new ArrayList<>();
                    for (ProductItem4 item : subs) {
                        IndexItem subItem = new IndexItem();
                        subItem.subTitle = tabItem.subTitle;
                        subItem.linkUrl = key;
                        subItem.title = key;
                        subItem.moreUrl = "1";
                        subItem.item = item;
                        subItem.parent = info.subItem;
                        subItems.add(subItem);
                    }
                    IndexItem more = HomeIndexUtils.createMoreEntryFromFloor(info);
                    if (more != null) {
                        subItems.add(more);
                    }
                    if (column != -1) {
                        homeAdapter.addAll(column + 2, subItems);
                        // showEmpty drops placeholders after the insert, and the list then brings
                        // the tab row into view.
                        showEmpty();
                        homeRecyclerView.scrollToPosition(column);
                    }
                    if (dataManager != null) {
                        dataManager.addItems(info, subItems);
                        dataManager.addExtraItems(info, subItems);
                    }
                }
            }
            return;
        }
        // Without a sub-tab, every item in info.items becomes a row right after the tab row
        // (column + 1), stored only as tab rows.
        List<ProductItem4> items = info.items;
        if (!ListUtils.isEmpty(items)) {
            List<IndexItem> subItems = new ArrayList<>();
            for (ProductItem4 item : items) {
                IndexItem subItem = new IndexItem();
                subItem.subTitle = tabItem.subTitle;
                subItem.linkUrl = key;
                subItem.title = key;
                subItem.moreUrl = "1";
                subItem.item = item;
                subItem.parent = info.subItem;
                subItems.add(subItem);
            }
            IndexItem more = HomeIndexUtils.createMoreEntryFromFloor(info);
            if (more != null) {
                subItems.add(more);
            }
            if (column != -1) {
                homeAdapter.addAll(column + 1, subItems);
                showEmpty();
                homeRecyclerView.scrollToPosition(column);
            }
            if (dataManager != null) {
                dataManager.addItems(info, subItems);
            }
        }
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16314, new Class[0], void.class).isSupported) { NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");return; }
        super.onResume();
        // Events are accepted again; data-manager flags switch on only once a list has been shown
        // (started).
        paused = false;
        if (started && dataManager != null) {
            dataManager.updateFlags(true);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.index.fragment.HomeFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16315, new Class[0], void.class).isSupported) return;
        super.onPause();
        // From here until onResume every event handler returns early.
        paused = true;
        if (started && dataManager != null) {
            dataManager.updateFlags(false);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16316, new Class[0], void.class).isSupported) return;
        super.onStop();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16317, new Class[0], void.class).isSupported) return;
        super.onDestroyView();
        // Passes the adapter and current list to the presenter before the adapter is dropped
        // below.
        if (loader2 != null) {
            loader2.bindAdapter(homeAdapter, dataList);
        }
        if (homeRecyclerView != null) {
            // Removes homeScrollListener and the adapter from the old view; onViewCreated adds
            // them to the new view.
            homeRecyclerView.clearOnScrollListeners();
            homeRecyclerView.setAdapter(null);
        }
        if (homeAdapter != null) {
            homeAdapter.clear();
            homeAdapter.clearVideoViews();
            homeAdapter = null;
        }
        // With started false, the next visible hint re-adds the kept list or loads anew instead of
        // only switching flags.
        started = false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16318, new Class[0], void.class).isSupported) return;
        super.onDestroy();
        // Drops pending callbacks, such as the delayed HomeRefreshRunnable posted by
        // HomeScrollListener, so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 16319, new Class[]{boolean.class}, void.class).isSupported) return;
        super.setUserVisibleHint(isVisibleToUser);
        // Hints arriving before the base class marks the view created are only recorded by super.
        if (!viewCreated) {
            return;
        }
        if (isVisibleToUser) {//可见
            if (started) {
                if (dataManager != null) {
                    dataManager.updateFlags(true);
                }
            } else {
                // Nothing shown yet: an empty list loads when shouldLoad is set, and since
                // loadData(true) only shows the error layout, an earlier failure (loadFailed) is
                // shown rather than retried; a kept list is put back after the manager's caches
                // are cleared.
                if (ListUtils.isEmpty(dataList)) {
                    if (shouldLoad) {
                        loadData(loadFailed);
                    }

                } else {
                    if (dataManager != null) {
                        dataManager.clearCaches();
                    }
                    if (homeAdapter != null) {
                        homeAdapter.replaceAll(dataList);
                    }
                }
            }
        } else {//不可见
            if (started && dataManager != null) {
                dataManager.updateFlags(false);
            }
        }
    }

    /**
     * Does not scroll; when the first row is already fully visible it passes the layout manager
     * and 0 to the video presenter's autoPlayOnScroll, and otherwise does nothing.
     */
    private void scrollTop() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16359, new Class[0], void.class).isSupported) return;
        if (layoutManager == null) {
            return;
        }
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position != 0) {
            return;
        }

        if (videoManager != null && videoManager.getPresenter() != null) {
            videoManager.getPresenter().autoPlayOnScroll(layoutManager, 0);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16320, new Class[]{View.class}, void.class).isSupported) { NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(v);return; }
        // Resets scrollY at once and jumps without animation; onScrolled then recomputes it.
        if (v == topImageView) {
            scrollY = 0;
            homeRecyclerView.scrollToPosition(0);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * refreshComplete runs first in both cases, closing the pull-to-refresh header. forceRefresh
     * true only shows the error layout, with its buttons visible when the base loader has cached
     * data; false clears the data manager and requests the main tab again, unless an outstanding
     * RangeHolder reload has set refreshing.
     */
    @Override
    public final void loadData(boolean forceRefresh) {
        if (PatchProxy.proxy(new Object[]{forceRefresh ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 16321, new Class[]{boolean.class}, void.class).isSupported) return;
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        if (forceRefresh) {
            showErrorLayout();
            if (loader != null && loader.hasCachedData()) {
                setErrorButtonsVisible(true);
            } else {
                setErrorButtonsVisible(false);
            }
        } else {
            if (refreshing) {
                return;
            }
            if (dataManager != null) {
                dataManager.clear();
            }
            if (loader2 != null) {
                loadingMore = false;
                loader2.addMainTab(dataManager, pageId, recopId);
            }
        }
    }


    private void preloadImage(IndexItem item) {
        // Skipped without a title, or when a module for that title is already there (loadMixPage puts one in before it requests).
        // Skipped without an alias, when loadedKeys is null, or when the alias was already loaded.
        if (TextUtils.isEmpty(item.title) || dataManager.tabModules == null || dataManager.tabModules.get(item.title) != null) {
            return;
        }
        dataManager.loadMixPage(getContext(), item.imageUrl, item.title, item.subTitle, item.extraTitle, item.loading);
    }

    /**
     * Replaces the whole list; preloadItems runs first so hasSearchKeyword is current before rows
     * are bound. With the view destroyed (no adapter) the items are not kept in dataList either.
     */
    @Override
    public final void showIndexItems(List<IndexItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 16337, new Class[]{List.class}, void.class).isSupported) return;
        if (homeAdapter == null) {
            return;
        }
        preloadItems(items);
        dataList = items;
        //显示列表时候清空
        homeRecyclerView.setAdapter(null);
        homeAdapter.clear();
        homeAdapter.addAll(dataList);
        // Detaching and reattaching the adapter makes the list drop its old views and bind every
        // row anew.
        homeRecyclerView.setAdapter(homeAdapter);
        // Marks data as shown, which turns onResume, onPause and visibility hints into flag
        // updates.
        started = true;

        // Restores the position saved by a RangeHolder reload, once.
        if (restoreState != null && layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(restoreState.start, restoreState.end);
            restoreState = null;
        }
    }


    /**
     * hasSearchKeyword is recomputed only when at least two items arrive; a single item keeps the
     * previous value. Keyword search followed by an app_slide2 row sets it and marks the first row
     * loaded, while keyword search followed by any other row clears both.
     */
    private void preloadItems(List<IndexItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeRedirect, false, 16353, new Class[]{List.class}, void.class).isSupported) return;
        if (ListUtils.isEmpty(items)) {
            return;
        }
        if (items.size() > 1) {
            IndexItem tophot = items.get(0);
            IndexItem slide = items.get(1);
            hasSearchKeyword = "app_guan_keyword_search".equals(tophot.linkUrl)
                    && ("app_slide1".equals(slide.linkUrl) || "app_slide2".equals(slide.linkUrl));
            tophot.loaded = hasSearchKeyword;
        }
        // Module pages are requested for bottom-icon rows, and for keyword-search rows only when
        // hasSearchKeyword is set.
        for (IndexItem item : items) {
            if ("app_bottom_icon".equals(item.linkUrl)) {
                preloadImage(item);
            } else if ("app_guan_keyword_search".equals(item.linkUrl) && hasSearchKeyword) {
                preloadImage(item);
            }
        }
    }

    /**
     * Applies the floor's background color to the list and hands title and share info to the host;
     * a null item changes nothing.
     */
    @Override
    public final void showFloorData(ShareItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 16338, new Class[]{ShareItem.class}, void.class).isSupported) return;
        if (item != null) {
            setHeaderColor(item.backgroundColor);
            if (callback != null) {
                callback.setPageTitle(item.title);
                callback.setShareInfo(item.shareInfo);
            }
        }
    }

    /**
     * Empty colors and a detached fragment are ignored and leave headerColor unchanged;
     * index_list_bg is passed to ColorParser as the default color.
     */
    private void setHeaderColor(String colorString) {
        if (PatchProxy.proxy(new Object[]{colorString}, this, changeRedirect, false, 16352, new Class[]{String.class}, void.class).isSupported) return;
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(colorString)) {
            headerColor = colorString;
            int color = ColorParser.parseColor(colorString, context.getResources().getColor(R.color.index_list_bg));
            if (homeRecyclerView != null) {
                homeRecyclerView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Inserts a sub-tab row right after the tab row, shaped like the one expandTab adds on reset,
     * and records it with addItem even when the tab row is not in the adapter.
     */
    @Override
    public final void showEvent(IndexSettings settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeRedirect, false, 16339, new Class[]{IndexSettings.class}, void.class).isSupported) return;
        if (settings == null || settings.info == null || settings.info.subItem == null) {
            return;
        }
        TabInfo info = settings.info;
        IndexItem indexItem = info.subItem;
        int column = homeAdapter.getData().indexOf(indexItem);
        IndexItem subTab = new IndexItem();
        subTab.subTitle = indexItem.subTitle;
        subTab.linkUrl = "san_he_yi_sub_tab";
        subTab.title = "san_he_yi_sub_tab";
        subTab.moreUrl = "1";
        subTab.item = info;
        subTab.parent = info.subItem;
        if (column != -1) {
            homeAdapter.add(column + 1, subTab);
        }
        if (dataManager != null) {
            dataManager.addItem(info, subTab);
        }
    }

    /**
     * Removes every row whose linkUrl is app_placeholder in one removeAll; lists without such rows
     * are left untouched. expandTab, showEventPopup and hideEvent call it when inserting rows, so
     * the placeholder from collapseTab goes away.
     */
    @Override
    public final void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16342, new Class[0], void.class).isSupported) return;
        if (homeAdapter == null || dataManager == null) {
            return;
        }
        List<IndexItem> items = homeAdapter.getData();
        if (ListUtils.isEmpty(items)) {
            return;
        }
        List<IndexItem> temps = new ArrayList<>();
        for (IndexItem item : items) {
            if ("app_placeholder".equals(item.linkUrl)) {
                temps.add(item);
            }
        }
        if (ListUtils.isEmpty(temps)) {
            return;
        }
        homeAdapter.removeAll(temps);
    }

    /**
     * Adds product rows for the tab in settings under its row: each item's type is taken from
     * info.type, placeholders are removed first, the more entry comes from
     * createMoreEntryFromPage, and with hasTitle the tab row is scrolled to the top.
     */
    @Override
    public final void showEventPopup(IndexSettings settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeRedirect, false, 16340, new Class[]{IndexSettings.class}, void.class).isSupported) return;
        if (settings == null || settings.info == null || settings.info.subItem == null) {
            return;
        }
        TabInfo info = settings.info;
        List<ProductItem4> items = info.items;
        if (ListUtils.isEmpty(items)) {
            return;
        }
        IndexItem indexItem = info.subItem;
        String key = HomeIndexUtils.getSanHeYiName(info.tabCate);
        int column = homeAdapter.getData().indexOf(indexItem);

        // Without a sub-tab, every item becomes a row right after the tab row (column + 1).
        if (!info.showSubTab) {
            List<IndexItem> subItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ProductItem4 item = items.get(i);
                item.type = info.type;
                IndexItem subItem = new IndexItem();
                subItem.subTitle = indexItem.subTitle;
                subItem.linkUrl = key;
                subItem.title = key;
                subItem.moreUrl = "1";
                subItem.item = item;
                subItem.parent = info.subItem;
                subItems.add(subItem);
            }
            IndexItem more = HomeIndexUtils.createMoreEntryFromPage(settings);
            if (more != null) {
                subItems.add(more);
            }
            if (column != -1) {
                showEmpty();
                homeAdapter.addAll(column + 1, subItems);
                if (settings.hasTitle) {
                    layoutManager.scrollToPositionWithOffset(column, 0);
                }
            }
            if (dataManager != null) {
                dataManager.addItems(info, subItems);
            }
        } else {
            // With a sub-tab, stored extra rows mean a span was already added; a second call
            // before collapseTab removes them adds nothing.
            List<IndexItem> items1 = dataManager.getTabExtraItems(info);
            if (!ListUtils.isEmpty(items1)) {
                return;
            }
            int span = settings.span;
            // The span must index info.items: with three items, spans 0 to 2 pass while 3 or -1
            // return. Its sub-list goes after the sub-tab row (column + 2) and is also stored as
            // extra rows.
            if (span < 0 || span >= ListUtils.sizeOf(items)) {
                return;
            }
            ProductItem4 sub = items.get(span);
            List<ProductItem4> subs = sub.subItems;
            List<IndexItem> subItems = new ArrayList<>();
            if (ListUtils.isEmpty(subs)) {
                return;
            }
            for (int i = 0; i < subs.size(); i++) {
                ProductItem4 item = subs.get(i);
                item.type = info.type;
                IndexItem subItem = new IndexItem();
                subItem.subTitle = indexItem.subTitle;
                subItem.linkUrl = key;
                subItem.title = key;
                subItem.moreUrl = "1";
                subItem.item = item;
                subItem.parent = info.subItem;
                subItems.add(subItem);
            }
            IndexItem more = HomeIndexUtils.createMoreEntryFromPage(settings);
            if (more != null) {
                subItems.add(more);
            }
            if (column != -1) {
                showEmpty();
                homeAdapter.addAll(column + 2, subItems);
                if (settings.hasTitle) {
                    layoutManager.scrollToPositionWithOffset(column, 0);
                }
            }
            if (dataManager != null) {
                dataManager.addItems(info, subItems);
                dataManager.addExtraItems(info, subItems);
            }
        }
    }

    /**
     * Adds a row for every item, numbering the items' index from 1 (three items get 1, 2, 3). When
     * the tab row is in the adapter, placeholders are removed first; if the last row then has view
     * type 44 the rows are appended at the end of the list, otherwise they go right after the tab
     * row.
     */
    @Override
    public final void hideEvent(IndexSettings settings) {
        if (PatchProxy.proxy(new Object[]{settings}, this, changeRedirect, false, 16341, new Class[]{IndexSettings.class}, void.class).isSupported) return;
        if (settings == null || settings.info == null || settings.info.subItem == null) {
            return;
        }
        TabInfo info = settings.info;
        List<ProductItem4> items = info.items;
        if (ListUtils.isEmpty(items)) {
            return;
        }
        IndexItem indexItem = info.subItem;
        String key = HomeIndexUtils.getSanHeYiName(info.tabCate);
        int column = homeAdapter.getData().indexOf(indexItem);
        List<IndexItem> subItems = new ArrayList<>();
        int index = 1;
        for (int i = 0; i < items.size(); i++) {
            ProductItem4 item = items.get(i);
            item.type = info.type;
            item.index = index;
            IndexItem subItem = new IndexItem();
            subItem.subTitle = indexItem.subTitle;
            subItem.linkUrl = key;
            subItem.title = key;
            subItem.moreUrl = "1";
            subItem.item = item;
            subItem.parent = info.subItem;
            subItems.add(subItem);
            index += 1;
        }
        if (column != -1) {
            showEmpty();
            // Read after showEmpty, so removed placeholders are not counted; Math.max keeps the
            // lookup at position 0 when the list is empty.
            int startIndex = homeAdapter.getData().size() - 1;
            if (homeAdapter.getItemViewType(Math.max(0, startIndex)) == 44) {
                homeAdapter.addAll(startIndex + 1, subItems);
            } else {
                homeAdapter.addAll(column + 1, subItems);
            }
            if (settings.hasTitle) {
                layoutManager.scrollToPositionWithOffset(column, 0);
            }
        }
        if (dataManager != null) {
            dataManager.addItems(info, subItems);
        }
    }

    /**
     * Only stores the position; showTitle compares first visible positions against it.
     */
    @Override
    public final void showPageIndex(int index) {
        maxIndex = index;
    }

    /**
     * Keeps the helper and, when it has a coupon, opens its activity with request 17 for a
     * logged-in user or the login screen with request 16. An OK result for 16 opens the activity
     * with 17, and one for 17 goes to dismissCoupon.
     */
    public final void handleCoupon(CouponHelper e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeRedirect, false, 16345, new Class[]{CouponHelper.class}, void.class).isSupported) return;
        couponInfo = e;
        if (e != null && e.hasCoupon()) {
            if (DataHelper.isUserLoggedIn(getContext())) {
                UrlDispatcher.getInstance()
                        .resolveAction(this.getActivity(), e.getActivityNum())
                        .setRequestCode(17)
                        .open();
            } else {
                UrlDispatcher.getInstance()
                        .resolveAction(this.getActivity(), "login://")
                        .setRequestCode(16)
                        .open();
            }
        }
    }

    /**
     * Logged-in users get the coupon activity (request 10102) when the item has new- or
     * old-customer coupons, or when the wrapper's redirect answers true; otherwise the wrapper
     * goes to the presenter. Others get the login screen with request 10101, whose OK result calls
     * dispatchLogin with the stored prompt.
     */
    public final void handleLogin(FloorWrapper e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeRedirect, false, 16346, new Class[]{FloorWrapper.class}, void.class).isSupported) return;
        loginPrompt = e;
        if (DataHelper.isUserLoggedIn(getContext())) {
            boolean success = true;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], e, FloorWrapper.changeQuickRedirect, false, 16529, new Class[0], boolean.class);
            if (result.isSupported) {
                success = (Boolean) result.result;
            } else if (e.item == null || (ListUtils.isEmpty(e.item.newCustCoupons)
                    && ListUtils.isEmpty(e.item.oldCustCoupons))) {
                success = false;
            }
            if (success) {
                openCouponActivity(e.item);
            } else {
                dispatchLogin(e);
            }
        } else {
            UrlDispatcher.getInstance()
                    .resolveAction(this.getActivity(), "login://")
                    .setRequestCode(10101)
                    .open();
        }
    }

    /**
     * Hands the wrapper to the presenter's applyProductData.
     */
    public final void dispatchLogin(FloorWrapper e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeRedirect, false, 16347, new Class[]{FloorWrapper.class}, void.class).isSupported) return;
        if (loader2 != null) {
            loader2.applyProductData(e);
        }
    }

    /**
     * With hasOldCust set, only that floor row is redrawn. Otherwise an unwrapped result opens the
     * coupon activity and a wrapped one changes nothing; with no item, openCouponActivity receives
     * null and does nothing.
     */
    @Override
    public final void showProductData(FloorWrapper e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeRedirect, false, 16348, new Class[]{FloorWrapper.class}, void.class).isSupported) return;
        boolean success = e.item != null && e.item.hasOldCust;
        if (success) {
            refreshItem(e.floor);
        } else {
            if (!e.wrapped) {
                openCouponActivity(e.item);
                return;
            }
        }
    }

    /**
     * The binder is created once on the container frame and observes the fragment's lifecycle;
     * later calls rebind it with the new item. Calls without a context or item are ignored.
     */
    @Override
    public final void showModuleData(ImageItem2 item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 16349, new Class[]{ImageItem2.class}, void.class).isSupported) return;
        if (getContext() == null || item == null) {
            return;
        }
        if (floatPicBinder == null) {
            floatPicBinder = new MixFloatPicBinder(getContext(), container);
            if (getLifecycle() != null) {
                getLifecycle().addObserver(floatPicBinder);
            }
        }
        floatPicBinder.bind(item);
    }

    /**
     * Clears the floating picture, creating the binder first if no showModuleData call has done
     * so.
     */
    @Override
    public final void refreshView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16350, new Class[0], void.class).isSupported) return;
        if (getContext() == null) {
            return;
        }
        if (floatPicBinder == null) {
            floatPicBinder = new MixFloatPicBinder(getContext(), container);
        }
        floatPicBinder.clear();
    }

    /**
     * Same lazy creation and lifecycle registration as showModuleData, for the live binder; later
     * calls rebind it.
     */
    @Override
    public final void showBannerData(LiveItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 16343, new Class[]{LiveItem.class}, void.class).isSupported) return;
        if (getContext() == null || item == null) {
            return;
        }
        if (liveBinder == null) {
            liveBinder = new MixLiveBinder(getContext(), container);
            if (getLifecycle() != null) {
                getLifecycle().addObserver(liveBinder);
            }
        }
        liveBinder.bind(item);
    }

    /**
     * Clears the live overlay, creating and registering its binder first when needed.
     */
    @Override
    public final void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16344, new Class[0], void.class).isSupported) return;
        if (liveBinder == null) {
            liveBinder = new MixLiveBinder(getContext(), container);
            if (getLifecycle() != null) {
                getLifecycle().addObserver(liveBinder);
            }
        }
        liveBinder.clear();
    }

    public final String getHeaderColor() {
        return headerColor;
    }


    /**
     * Registered on homeAdapter in onViewCreated.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver = new HomeTopicObserver(this);

    public final void setSelectedItem(IndexItem selectedItem) {
        this.selectedItem = selectedItem;
    }

    public final void setScrollListener(OnRangeChangedListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Only clears refreshing, so loadData(false) can request again.
     */
    @Override
    public final void showLoading() {
        refreshing = false;
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16335, new Class[0], void.class).isSupported) return;
        handleLoadFailure();
    }


    @Override
    public final void showError() {
        // Clears loadFailed, so a later visible hint with no list requests data instead of showing
        // the error layout, and hides the error layout.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16336, new Class[0], void.class).isSupported) return;
        loadFailed = false;
        hideErrorLayout();
    }


    /**
     * Opens the deep link built from the coupon's serial number, with its title, link and
     * description as extras; request 10102 routes the result to dismissLogin. A null coupon opens
     * nothing.
     */
    private void openCouponActivity(CouponActivity coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, changeRedirect, false, 16362, new Class[]{CouponActivity.class}, void.class).isSupported) return;
        if (coupon != null) {
            String url = DeepLinkUrls.getActivityUrl(coupon.activitySerialNumber);
            Bundle bundle = CouponCartHelper.buildArgs(coupon.activityTitle, coupon.activityLink, coupon.activityDesc);
            UrlDispatcher.getInstance()
                    .resolveAction(HomeFragment.this.getActivity(), url)
                    .setRequestCode(10102)
                    .setExtras(bundle)
                    .open();
        }
    }

    /**
     * Request 100 is handled whatever else matches: an OK result carrying coupon_error_code 0
     * marks the selected coupon banner through dismissSubscribe. The other codes continue the
     * chains started by handleCoupon, handleLogin and openCouponActivity, and only on RESULT_OK; a
     * missing code extra reads as -1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 16360, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) return;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                int code = data.getIntExtra("coupon_error_code", -1);
                if (code == 0 && homeAdapter != null) {
                    dismissSubscribe();
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // Login for a coupon succeeded: open the coupon activity, now with request 17.
            if (requestCode == 16) {
                if (couponInfo != null && couponInfo.hasCoupon()) {
                    UrlDispatcher.getInstance()
                            .resolveAction(HomeFragment.this.getActivity(), couponInfo.getActivityNum())
                            .setRequestCode(17)
                            .open();
                }
            } else if (requestCode == 17) {
                if (couponInfo != null) {
                    dismissCoupon(data);
                }
            } else if (requestCode == 10101) {
                if (loginPrompt != null) {
                    dispatchLogin(loginPrompt);
                }
            } else if (requestCode == 10102) {
                dismissLogin(data);
            }
        }
    }

    /**
     * Acts only when the returned coupon_serial_num matches the prompt's subtitle and the code is
     * 0; then hasOldCust, the flag showProductData checks, is set on the item and the floor row is
     * redrawn.
     */
    private void dismissLogin(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 16361, new Class[]{Intent.class}, void.class).isSupported) return;
        if (data == null || loginPrompt == null || !TextUtils.equals(data.getStringExtra("coupon_serial_num"), loginPrompt.getSubtitle())) {
            return;
        }
        int code = data.getIntExtra("coupon_error_code", -1);
        if (code == 0) {
            if (loginPrompt.item != null) {
                loginPrompt.item.hasOldCust = true;
            }
            refreshItem(loginPrompt.floor);
        }
    }

    /**
     * Needs a coupon and a returned serial number that couponInfo matches; codes 0 and 500 both
     * mark the coupons as got and redraw the matching floor, whose index is found in dataList.
     */
    private void dismissCoupon(Intent data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeRedirect, false, 16363, new Class[]{Intent.class}, void.class).isSupported) return;
        if (couponInfo == null || !couponInfo.hasCoupon() || data == null) {
            return;
        }
        String num = data.getStringExtra("coupon_serial_num");
        if (couponInfo.matchesActivity(num)) {
            int code = data.getIntExtra("coupon_error_code", -1);
            if (code == 0 || code == 500) {
                couponInfo.markCouponsGot();
                int index = couponInfo.indexInFloors(dataList);
                if (index >= 0 && homeAdapter != null) {
                    homeAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Sets hasCoupon on the selected row's first module item when it is a CouponBanner, then
     * redraws the row at its dataList position; without a selection, adapter or list nothing
     * happens.
     */
    private void dismissSubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 16364, new Class[0], void.class).isSupported) return;
        if (selectedItem == null || homeAdapter == null || ListUtils.isEmpty(dataList)) {
            return;
        }
        FloorModule m = selectedItem.module;
        if (m != null && !ListUtils.isEmpty(m.items)) {
            FloorItem item = m.items.get(0);
            if (item instanceof CouponBanner) {
                ((CouponBanner) item).hasCoupon = true;
            }
        }
        int index = dataList.indexOf(selectedItem);
        if (index >= 0) {
            homeAdapter.notifyItemChanged(index);
        }
    }


}
