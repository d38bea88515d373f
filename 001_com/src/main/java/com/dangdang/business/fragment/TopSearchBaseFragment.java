/*
 * Base fragment for one paged ranking tab, with an optional horizontal row of sub-tabs above the
 * list. bindTab stores the tab and its sub-tabs in a fresh model, and onCreateView builds the
 * views. loadIfVisible, also called from setUserVisibleHint, fires the first request once the tab
 * is shown. MessageHandler reacts to load messages: handleLoadError keeps or clears old rows,
 * appendData adds the page, and a short or empty page ends paging through showFooter. Scrolling
 * near the end loads the next page, and the scroll position drives the back-to-top button and the
 * sub-tab row. Nearly every method first lets a PatchProxy patch replace it.
 */
package com.dangdang.business.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.R;
import com.dangdang.business.activity.TopSearchBaseActivity;
import com.dangdang.business.adapter.TopSearchSubTabAdapter;
import com.dangdang.business.model.TopSearchModel;
import com.dangdang.business.model.TopSearchTabInfo;
import com.dangdang.discovery.biz.home.ui.LinearItemDecoration;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;

/**
 * 摘要: 搜索页基类fragment, 增加二级类目标签
 */
@NBSInstrumented
public abstract class TopSearchBaseFragment<T> extends BaseFragment {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Page numbers start at 1. pageIndex returns to this value on every refresh, and a result
     * counts as a first page only while pageIndex still equals it.
     */
    protected static int FIRST_PAGE = 1;
    public String tabName;
    public String tabId = "";
    public SuperAdapter adapter;
    private PtrHandler refreshHandler = new PullRefreshHandler(this);
    /**
     * Next page to fetch. It is reset to FIRST_PAGE on refresh and advanced by one in appendData
     * for every page except an empty later page.
     */
    protected int pageIndex = FIRST_PAGE;
    protected TopSearchModel<T> model;
    protected TopSearchTabInfo tabInfo;
    RecyclerView listRecyclerView;
    MessageHandler messageHandler;
    RecyclerView subTabRecyclerView;
    View footerView;
    protected PtrClassicFrameLayout refreshLayout;
    View errorLayout;
    /**
     * Highest last-visible list position reached while scrolling, reported in onPause. Positions
     * count the header view added to the adapter.
     */
    int maxVisiblePosition = 0;
    protected TextView countdownText;
    View backToTopButton;
    private View errorRetryButton;
    private View emptyView;
    protected ApiRequest2 dataRequest;
    protected TopSearchSubTabAdapter subTabAdapter;
    private String pendingTabId = "";
    /**
     * Index of the highlighted sub-tab, or -1 when none. It is set from tabId when the sub-tabs
     * are built and on each sub-tab tap.
     */
    public int selectedSubTabIndex = -1;

    RefreshCallback refreshCallback;
    /**
     * isLoadingMore blocks duplicate next-page requests from repeated scroll events; it is set in
     * loadNextPage and cleared by showFooter or handleLoadError(1). isEndReached stops next-page
     * loads until a refresh resets it.
     */
    boolean isLoadingMore = false;
    boolean isEndReached = false;
    boolean isInitialized = false;
    // 跟踪是否已触发过数据请求，用于控制首次加载只执行一次
    private boolean hasRequestedData = false;
    /**
     * Sum of every vertical scroll delta, so roughly the pixels scrolled from the top. It decides
     * the back-to-top button and is zeroed when that button is tapped.
     */
    int scrollOffset = 0;
    // 结果是否为空
    private boolean isEmptyResult = false;

    public interface RefreshCallback {
        void onRefresh();

    }

    public final void setRefreshCallback(RefreshCallback callback) {
        this.refreshCallback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.business.fragment.TopSearchBaseFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                patchRedirect, false, 1355, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        // The patch path still closes the instrumentation session before returning, so begin and
        // end stay paired.
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.business.fragment.TopSearchBaseFragment");
            return patchedView;
        }
        // Views are inflated without a parent, so the countdown header gets explicit full-width,
        // 40dp layout params before it is added to the adapter. The footer is kept in a field so
        // requestData and showFooter can toggle it.
        View view = inflater.inflate(R.layout.fragment_top_search, null);
        View countdownHeader = inflater.inflate(R.layout.header_top_search_countdown, null);
        countdownHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 40.0F)));
        footerView = inflater.inflate(R.layout.footer_top_search_to_next_tab, null);
        // The handler must exist before any page is appended, because appendData posts end-of-list
        // messages to it.
        messageHandler = new MessageHandler(this);
        initView(view, countdownHeader);
        // 不在onCreateView里直接请求数据，由loadIfVisible统一处理
        loadIfVisible();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.business.fragment.TopSearchBaseFragment");
        return view;
    }

    /**
     * 检查是否可见且未请求过数据，若可见则触发请求/刷新
     */
    void loadIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1356, new Class[0], void.class).isSupported) {
            return;
        }
        // setUserVisibleHint can arrive before the fragment is attached, when there is no context.
        // In that case nothing happens until onCreateView calls this again.
        if (getContext() == null) {
            return;
        }
        if (getUserVisibleHint()) {
            // Only the first visible moment with no rows loads data, and hasRequestedData is not
            // cleared anywhere in this class. Later visits only redraw the countdown and, if the
            // first page was empty and still is, show the empty view again.
            if (!hasRequestedData && (model == null || model.mTopSearchItemList.size() == 0)) {
                hasRequestedData = true;
                requestData(true);
            } else {
                updateCountdown();
                if (isEmptyResult && model != null && model.mTopSearchItemList.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 1357,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // super runs first, so getUserVisibleHint inside loadIfVisible sees the new value.
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    /**
     * 根据tabId找到子标签索引
     */
    private int findTabIndex(List<TopSearchTabInfo> subTab, String tabId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subTab, tabId}, this, patchRedirect, false, 1360,
                new Class[]{List.class, String.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns the position of the first sub-tab whose id matches, compared null-safely, or -1.
        // For ids a, b, c and tabId b, the result is 1.
        for (TopSearchTabInfo topSearchTabInfo : subTab) {
            if (TextUtils.equals(topSearchTabInfo.mTabId, tabId)) {
                return subTab.indexOf(topSearchTabInfo);
            }
        }
        return -1;
    }

    private void initView(View rootView, View headerView) {
        if (PatchProxy.proxy(new Object[]{rootView, headerView}, this, patchRedirect, false, 1358,
                new Class[]{View.class, View.class}, void.class).isSupported) {
            return;
        }
        // Sub-tabs are built before the model fallback below, so they appear only when bindTab
        // supplied a model with sub-tabs before the view was created.
        initSubTab(rootView);
        if (model == null) {
            model = new TopSearchModel<T>();
        }
        backToTopButton = rootView.findViewById(R.id.btn_to_top);
        backToTopButton.setOnClickListener(new BackToTopClickListener(this));
        emptyView = rootView.findViewById(R.id.rl_empty_view);
        errorLayout = rootView.findViewById(R.id.fragment_loading_error_layout);
        errorRetryButton = rootView.findViewById(R.id.loading_error_btn);
        errorRetryButton.setOnClickListener(new ClearSearchClickListener(this));
        refreshLayout = rootView.findViewById(R.id.ptr_search_list_refresh);
        // The header serves both as the visible header view and as a UI handler that follows pull
        // progress. refreshHandler decides when a pull may start and what a refresh does.
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(getActivity().getApplicationContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(refreshHandler);
        listRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_top_search_list);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 分隔线
        LinearItemDecoration lid = new LinearItemDecoration("#f3f3f3");
        lid.setSpacing(getContext());
        listRecyclerView.addItemDecoration(lid);
        countdownText = (TextView) headerView.findViewById(R.id.tv_countdown_timer);
        // initAdapter must assign adapter here, because the next lines use it at once for item
        // clicks, the header and the footer.
        initAdapter();
        adapter.setOnItemClickListener(new SearchItemClickListener(this));
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        listRecyclerView.setAdapter(adapter);
        // Screen height in pixels, read once. The back-to-top threshold is two thirds of it.
        int scrollDistance = getResources().getDisplayMetrics().heightPixels;
        listRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect patchRedirect;
            private long lastScrollTime;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 1374,
                        new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                    return;
                }
                scrollOffset += dy;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if (maxVisiblePosition < lastItemPosition) {
                    maxVisiblePosition = lastItemPosition;
                }
                // The next page loads when the last visible position reaches 70% of the item count
                // minus one, and only while scrolling down, not already loading and not at the
                // end. With 30 items, position 20 triggers it (30 × 0.7 − 1 = 20).
                if (lastItemPosition >= totalItemCount * 0.7f - 1 && !isLoadingMore && dy > 0 && !isEndReached) {
                    loadNextPage();
                }
                // Past the first two positions the sub-tab row is hidden, and near the top it is
                // shown again. lastScrollTime allows at most one change every 500 ms, and the row
                // is never re-shown when there are no sub-tabs (subTabAdapter is null).
                if (layoutManager.findFirstVisibleItemPosition() > 1) {
                    if (System.currentTimeMillis() - lastScrollTime > 500 && subTabRecyclerView.getVisibility() != View.GONE) {
                        subTabRecyclerView.setVisibility(View.GONE);
                        lastScrollTime = System.currentTimeMillis();
                    }
                } else {
                    if (System.currentTimeMillis() - lastScrollTime > 500 && subTabAdapter != null && subTabRecyclerView.getVisibility() != View.VISIBLE) {
                        subTabRecyclerView.setVisibility(View.VISIBLE);
                        lastScrollTime = System.currentTimeMillis();
                    }
                }
                // The button shows once scrollOffset exceeds two thirds of the screen height. A
                // 1920 px screen gives (1920 × 2) / 3 = 1280.
                backToTopButton.setVisibility(scrollOffset > (scrollDistance << 1) / 3 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 1375,
                        new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        listRecyclerView.setOnTouchListener(new SearchTouchListener(this));
    }

    private void initSubTab(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 1359, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        subTabRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_sub_label_container);
        // model is non-null here only if bindTab ran before the view was created.
        if (model != null) {
            List<TopSearchTabInfo> subTab = model.mSubTabList;
            if (subTab != null && subTab.size() > 0) {
                if (!TextUtils.isEmpty(tabId)) {
                    // If tabId matches no sub-tab, the index becomes -1 and that value is passed
                    // to the adapter, so no tab is preselected.
                    selectedSubTabIndex = findTabIndex(subTab, tabId);
                }
                subTabRecyclerView.setVisibility(View.VISIBLE);
                subTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                subTabAdapter = new TopSearchSubTabAdapter(getContext(), subTab, R.layout.item_top_search_subtab,
                        selectedSubTabIndex);
                subTabAdapter.setOnItemClickListener(new SubTabItemClickListener());
                subTabRecyclerView.setAdapter(subTabAdapter);
                // Index 0 is already at the start of the row, so scrolling is needed only for
                // later tabs.
                if (selectedSubTabIndex > 0) {
                    subTabRecyclerView.scrollToPosition(selectedSubTabIndex);
                }
            } else {
                subTabRecyclerView.setVisibility(View.GONE);
            }
        } else {
            model = new TopSearchModel<T>();
        }
    }

    /**
     * Subclasses must create adapter here; it is called from initView before the adapter is used.
     */
    abstract public void initAdapter();

    /**
     * Subclass hook. Returning true skips only the analytics event for a sub-tab tap; the tab is
     * still selected and loaded.
     */
    public boolean isTabHidden(TopSearchTabInfo tab) {
        return false;
    }

    /**
     * Tracks the previously selected sub-tab. A tap on another tab moves the highlight and
     * reloads, while a repeat tap on the current tab only re-marks it.
     */
    final class SubTabItemClickListener implements OnItemClickListener {
        public static ChangeQuickRedirect patchRedirect;
        private int lastPosition;
        private boolean isFirstClick;
        private View lastSelectedView;

        SubTabItemClickListener() {
            // Starts from the index preselected in initSubTab, so tapping that same tab first does
            // not reload.
            lastPosition = selectedSubTabIndex;
            isFirstClick = true;
            lastSelectedView = null;
        }

        @Override
        public void onItemClick(View view, int viewType, int position) {
            if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 1379,
                    new Class[]{View.class, int.class, int.class}, void.class).isSupported) {
                return;
            }
            TopSearchTabInfo subTabInfo = (TopSearchTabInfo) subTabAdapter.getItem(position);
            if (getContext() != null && model != null && subTabInfo != null) {
                if (!isTabHidden(subTabInfo)) {
                    AppLogger.logEvent(getContext(), 1880, 6881, "", "", 0, "tab=" + model.mTabName + "#cid=" + model.mTabId
                            + "#subTab=" + subTabInfo.mTabName + "#subCid=" + subTabInfo.mTabId);
                }
            }
            if (isFirstClick) {
                // On the first tap, the adapter's preselected view is captured so it can be
                // deselected when another tab is chosen.
                lastSelectedView = subTabAdapter.getSelectedView();
                isFirstClick = false;
            }
            selectedSubTabIndex = position;
            subTabAdapter.setSelectedPosition(position);
            // A repeat tap stops here without a request. With lastPosition 2, tapping 2 returns;
            // tapping 4 switches tabId to that sub-tab's id and refreshes.
            if (lastPosition >= 0 && lastPosition == position) {
                return;
            }
            TopSearchTabInfo tab = (TopSearchTabInfo) subTabAdapter.getItem(position);
            tabName = tab.mTabName;
            tabId = tab.mTabId;
            if (lastPosition != -1 && lastSelectedView != null) {
                lastSelectedView.setSelected(false);
            }
            view.setSelected(true);
            lastPosition = position;
            lastSelectedView = view;
            requestData(true);
        }
    }

    final void requestData(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 1361,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // A refresh restarts at FIRST_PAGE and clears the end state. A next-page call keeps
        // pageIndex as appendData advanced it.
        if (refresh) {
            pageIndex = FIRST_PAGE;
            isEndReached = false;
            footerView.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(tabId)) {
            return;
        }
        // The subclass builds a new request on every call, and dataRequest holds the latest one.
        // Toasts are suppressed for all requests.
        dataRequest = createRequest();
        dataRequest.setShowToast(false);
        // 刷新请求显示loading
        dataRequest.setShowLoading(refresh);
        dataRequest.asyncRequest(new SearchResultCallback(this, refresh));
    }

    private void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1362, new Class[0], void.class).isSupported) {
            return;
        }
        // The flag is set before the request, so scroll callbacks during the load do not start
        // another one.
        isLoadingMore = true;
        requestData(false);
    }

    public final void showFooter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1363, new Class[0], void.class).isSupported) {
            return;
        }
        // End of list: the footer shows and no more pages load until a refresh.
        isLoadingMore = false;
        isEndReached = true;
        footerView.setVisibility(View.VISIBLE);
    }

    public final void handleLoadError(int what) {
        if (PatchProxy.proxy(new Object[]{what}, this, patchRedirect, false, 1364, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        emptyView.setVisibility(View.GONE);
        // A what of 1 keeps the existing rows and only unlocks loading. Any other value ends the
        // pull animation, empties the rows and scrolls to the top, so the next appendData fills a
        // fresh list.
        if (what == 1) {
            isLoadingMore = false;
        } else {
            refreshLayout.refreshComplete();
            model.mTopSearchItemList.clear();
            adapter.notifyDataSetChanged();
            listRecyclerView.scrollToPosition(0);
        }
    }

    public final void appendData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1365, new Class[0], void.class).isSupported) {
            return;
        }
        TopSearchModel<T> searchResult = getSearchModel();
        // A null result or a missing row list is ignored, and no state changes.
        if (searchResult == null || searchResult.mTopSearchItemList == null) {
            return;
        }
        int itemCount = searchResult.mTopSearchItemList.size();
        // An empty first page shows the empty view but still falls through, so pageIndex advances
        // and the countdown updates.
        if (itemCount == 0 && pageIndex == FIRST_PAGE) {
            // 没有数据
            isEmptyResult = true;
            emptyView.setVisibility(View.VISIBLE);
        }
        // An empty later page means the end of the list. Message 3 makes the handler show the
        // footer, and pageIndex is not advanced.
        if (itemCount == 0 && pageIndex != FIRST_PAGE) {
            // 到底了
            messageHandler.sendEmptyMessage(3);
            return;
        }
        pageIndex++;
        model.mTopSearchItemList.addAll(searchResult.mTopSearchItemList);
        model.mCountDownTimer = searchResult.mCountDownTimer;
        model.mTimeCountDown = searchResult.mTimeCountDown;
        adapter.notifyDataSetChanged();
        updateCountdown();
        int pageSize = getPageSize();
        // A short non-empty page also ends paging. With a page size of 20, 12 rows sends message
        // 3, while 20 rows lets the next scroll load more.
        if (itemCount < pageSize && itemCount > 0) {
            // 到底了
            messageHandler.sendEmptyMessage(3);
        }
    }

    public void updateCountdown() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1366, new Class[0], void.class).isSupported) {
            return;
        }
        // The value is split by 3600 and 60, so it is read as seconds: 7385 gives 2 hours and 3
        // minutes (the remainder 185 divided by 60), and leftover seconds are dropped. This needs
        // model and countdownText, which exist only after initView.
        long timeLeft = model.mCountDownTimer;

        int hours = (int) (timeLeft / 3600);
        int minutes = (int) (timeLeft % 3600) / 60;
        countdownText.setText(String.format(getString(R.string.top_search_countdown_timer), hours, minutes));
    }

    public final String getTabName() {
        // Needs bindTab to have set tabInfo first.
        return tabInfo.mTabName;
    }

    /**
     * 绑定tab信息和子标签列表
     */
    public final void bindTab(TopSearchTabInfo tab, List<TopSearchTabInfo> subTabs, String cid) {
        if (PatchProxy.proxy(new Object[]{tab, subTabs, cid}, this, patchRedirect, false, 1367,
                new Class[]{TopSearchTabInfo.class, List.class, String.class}, void.class).isSupported) {
            return;
        }
        // A non-empty cid overrides the tab's own id as tabId, and initSubTab matches tabId
        // against the sub-tabs to preselect one.
        tabInfo = tab;
        if (TextUtils.isEmpty(cid)) {
            tabId = tab.mTabId;
        } else {
            tabId = cid;
        }
        // A fresh model discards any earlier rows. Call this before the view is created so
        // initSubTab sees the sub-tabs.
        model = new TopSearchModel<T>();
        model.mTabName = tab.mTabName;
        model.mTabId = tab.mTabId;
        model.mTabPath = tab.mTabPath;
        model.mSubTabList = subTabs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        // The instrumentation pause runs before the patch check, so it happens even when the
        // method is patched.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1368, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
        if (getActivity() != null && getActivity() instanceof TopSearchBaseActivity) {
            TopSearchBaseActivity searchActivity = (TopSearchBaseActivity) getActivity();
            // Reports the deepest position reached only when the host is an unfinished
            // TopSearchBaseActivity whose cid equals this tab's model id.
            if (!searchActivity.isFinishing() && !TextUtils.isEmpty(searchActivity.getCid()) && searchActivity.getCid().equals(model.mTabId)) {
                AppLogger.logEvent(getContext(), 1880, 6547, "", "", 0, "tab=" + model.mTabName + "#position=" + maxVisiblePosition);
            }
        }

    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(),
                "com.dangdang.business.fragment.TopSearchBaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(),
                "com.dangdang.business.fragment.TopSearchBaseFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(),
                "com.dangdang.business.fragment.TopSearchBaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(),
                "com.dangdang.business.fragment.TopSearchBaseFragment");
    }

    /**
     * Static, holding the fragment through a weak reference, so queued messages do not keep it
     * alive. Messages are dropped once the fragment is collected or its activity is finishing.
     */
    static final class MessageHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        private WeakReference<TopSearchBaseFragment> fragmentRef;

        public MessageHandler(TopSearchBaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 1378, new Class[]{Message.class},
                    void.class).isSupported) {
                return;
            }
            TopSearchBaseFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    // Every handled message hides the error layout first.
                    fragment.errorLayout.setVisibility(View.GONE);
                    // What 3 is the end-of-list message from appendData. Any other message goes to
                    // handleLoadError with its what value; after that, an arg1 of 11 appends data
                    // and any other arg1 shows the error layout.
                    if (msg.what != 3) {
                        fragment.handleLoadError(msg.what);
                        if (msg.arg1 == 11) {
                            fragment.appendData();
                        } else {
                            fragment.errorLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.showFooter();
                    }
                }
            }
        }
    }

    abstract public void onPageLoaded(int index);

    @NonNull
    abstract public ApiRequest2 createRequest();

    abstract public TopSearchModel<T> getSearchModel();

    /**
     * Expected rows per full page. appendData treats a non-empty page with fewer rows as the last
     * one.
     */
    abstract public int getPageSize();
}
