/*
 * A base fragment that shows one paged ranking list, with an optional horizontal strip of
 * sub-tabs. bindTabData sets the tab and model before the view is built. onCreateView then builds
 * the strip, list, header, footer and pull-to-refresh, and loadDataIfVisible starts the first
 * request once the fragment is visible. Subclasses supply the adapter, the request, the parsed
 * page (getModel) and the page size. Results arrive through FragmentHandler messages, which call
 * appendData, handleLoadError or showNoMoreFooter. Paging state (pageIndex, isLoadingMore,
 * noMoreData) is shared with the scroll listener, and a sub-tab click or a refresh resets it
 * through loadData(true).
 */
package com.dangdang.discovery.biz.home.fragment;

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

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.activity.TopSearchBaseActivity;
import com.dangdang.discovery.biz.home.adapter.TopSearchSubTabAdapter;
import com.dangdang.discovery.biz.home.model2.TopSearchModel;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.discovery.biz.home.ui.LinearItemDecoration;
import com.dangdang.discovery.fragment.BaseFragment;
import com.dangdang.request.ApiRequest;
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

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.OnItemClickListener;
import org.byteam.superadapter.SuperAdapter;

@NBSInstrumented
public abstract class TopSearchBaseFragment<T> extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handles sub-tab clicks: it logs the click, marks the clicked tab as selected and reloads
     * from the first page when the selection changes.
     */
    final class TabClickListener implements OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View selectedView = null;
        /**
         * This starts from the fragment's subTabPosition when the listener is created, which may
         * be -1 when no sub-tab was matched.
         */
        private int lastPosition = TopSearchBaseFragment.this.subTabPosition;
        private boolean isFirstClick = true;

        TabClickListener() {
        }

        @Override
        public final void onItemClick(View view, int viewType, int position) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 26741, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            TopSearchTabInfo data = TopSearchBaseFragment.this.subTabAdapter.getItem(position);
            // The event is logged only when the context, model and item are all present and
            // shouldTrackTab returns false. The base shouldTrackTab always returns false.
            if (!(TopSearchBaseFragment.this.getContext() == null || TopSearchBaseFragment.this.model == null || data == null || TopSearchBaseFragment.this.shouldTrackTab(data))) {
                DebugLog.logEventDetailed(TopSearchBaseFragment.this.getContext(), 1880, 6881, "", "", 0, "tab=" + TopSearchBaseFragment.this.model.mTabName + "#cid=" + TopSearchBaseFragment.this.model.mTabId + "#subTab=" + data.mTabName + "#subCid=" + data.mTabId);
            }
            // On the first click, the adapter's currently selected view is taken so that its
            // highlight can be cleared.
            if (this.isFirstClick) {
                this.selectedView = TopSearchBaseFragment.this.subTabAdapter.getSelectedView();
                this.isFirstClick = false;
            }
            TopSearchBaseFragment.this.subTabPosition = position;
            TopSearchBaseFragment.this.subTabAdapter.setSelectedPosition(position);
            // Clicking the tab that is already selected does nothing more. With lastPosition below
            // 0, any click switches tabs.
            if (this.lastPosition < 0 || this.lastPosition != position) {
                TopSearchTabInfo tabInfo = TopSearchBaseFragment.this.subTabAdapter.getItem(position);
                TopSearchBaseFragment.this.tabName = tabInfo.mTabName;
                TopSearchBaseFragment.this.tabId = tabInfo.mTabId;
                // When lastPosition is -1 there is no earlier highlight to clear.
                if (!(this.lastPosition == -1 || this.selectedView == null)) {
                    this.selectedView.setSelected(false);
                }
                view.setSelected(true);
                this.lastPosition = position;
                this.selectedView = view;
                // The new tabId reaches the request built by createRequest, and loadData(true)
                // resets paging first.
                TopSearchBaseFragment.this.loadData(true);
            }
        }
    }

    public interface LoadCallback {
        void onReady();
    }

    /**
     * Delivers load results on the handler's thread. It holds the fragment only weakly, so a
     * pending message does not keep a destroyed fragment alive.
     */
    static final class FragmentHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<TopSearchBaseFragment> fragmentRef;

        public FragmentHandler(TopSearchBaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 26740, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            TopSearchBaseFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                FragmentActivity activity = fragment.getActivity();
                // Messages that arrive after the fragment is gone, or while its activity is
                // finishing, are dropped.
                if (activity != null && !activity.isFinishing()) {
                    fragment.loadingView.setVisibility(View.GONE);
                    // A what of 3 only shows the end-of-list footer. Any other what is passed to
                    // handleLoadError as a code. After that, an arg1 of 11 appends the parsed
                    // page, and any other arg1 leaves the loading view shown.
                    if (msg.what != 3) {
                        fragment.handleLoadError(msg.what);
                        if (msg.arg1 == 11) {
                            fragment.appendData();
                            return;
                        }
                        fragment.loadingView.setVisibility(View.VISIBLE);
                        return;
                    }
                    fragment.showNoMoreFooter();
                }
            }
        }
    }

    protected static int FIRST_PAGE = 1;
    public String tabName;
    public String tabId = "";
    private String pendingTabId = "";
    /**
     * This is -1 when no sub-tab is selected.
     */
    public int subTabPosition = -1;
    int lastVisiblePosition = 0;
    LoadCallback loadCallback;
    RecyclerView subTabRecyclerView;
    RecyclerView contentRecyclerView;
    public SuperAdapter contentAdapter;
    private View emptyView;
    private View topView;
    /**
     * Set when the first page came back empty, so that the empty view can be shown again when the
     * fragment becomes visible.
     */
    private boolean isEmpty = false;
    View loadingView;
    View backToTopButton;
    protected TextView countDownView;
    protected TopSearchModel<T> model;
    protected TopSearchSubTabAdapter subTabAdapter;
    protected TopSearchTabInfo tabInfo;
    /**
     * The next page to request. It is reset to FIRST_PAGE on refresh and advanced after each
     * non-empty page is appended.
     */
    protected int pageIndex = FIRST_PAGE;
    private PtrHandler refreshHandler = new TopSearchRefreshHandler(this);
    View footerView;
    protected PtrClassicFrameLayout refreshLayout;
    /**
     * isLoadingMore prevents overlapping load-more requests. noMoreData stops further loads until
     * the next refresh.
     */
    boolean isLoadingMore = false;
    boolean noMoreData = false;
    boolean hasPendingLoad = false;
    /**
     * Makes sure the fragment requests its data only once by itself when it becomes visible.
     */
    private boolean hasRequestedData = false;
    FragmentHandler handler;
    /**
     * The vertical scroll distance in pixels, summed by the scroll listener.
     */
    int scrollOffset = 0;
    protected ApiRequest dataRequest;

    /**
     * Must assign contentAdapter with a ListSupportAdapter, because onCreateView casts it to add
     * the header and footer right after this call.
     */
    public abstract void createAdapter();

    @NonNull
    public abstract ApiRequest createRequest();

    public abstract void onContentItemClick(int i);

    /**
     * Returns the page parsed from the latest response. appendData copies it into model instead of
     * replacing model.
     */
    public abstract TopSearchModel<T> getModel();

    /**
     * A page with fewer items than this is treated as the last one.
     */
    public abstract int getPageSize();

    public final void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment",viewGroup);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 26717, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    	if (result.isSupported) {
            View view=(View) result.result; 
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment");
            return view;
        }
        // Inflated without a parent; the header then gets explicit layout params with a height of
        // 40 dp.
        View cView = layoutInflater.inflate(DiscoveryResources.LayoutRes2.fragment_top_search, null);
        View fView = layoutInflater.inflate(DiscoveryResources.LayoutRes2.top_search_list_header, null);
        fView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(getContext(), 40.0f)));
        this.footerView = layoutInflater.inflate(DiscoveryResources.LayoutRes2.top_search_list_footer, null);
        this.handler = new FragmentHandler(this);
        if (!PatchProxy.proxy(new Object[]{cView, fView}, this, changeQuickRedirect, false, 26720, new Class[]{View.class, View.class}, Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[]{cView}, this, changeQuickRedirect, false, 26721, new Class[]{View.class}, Void.TYPE).isSupported) {
                subTabRecyclerView = (RecyclerView) cView.findViewById(DiscoveryResources.IdRes2.sub_tab_recycler_view);
                // The sub-tab strip is built only when bindTabData has already set a model that
                // has sub-tabs.
                if (this.model != null) {
                    List<TopSearchTabInfo> subTabList = this.model.mSubTabList;
                    if (subTabList == null || subTabList.size() <= 0) {
                        this.subTabRecyclerView.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(this.tabId)) {
                            // The position is -1 when no sub-tab has the current tabId, and the
                            // adapter then receives -1.
                            this.subTabPosition = findTabIndex(subTabList, this.tabId);
                        }
                        this.subTabRecyclerView.setVisibility(View.VISIBLE);
                        this.subTabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        this.subTabAdapter = new TopSearchSubTabAdapter(getContext(), subTabList, DiscoveryResources.LayoutRes2.item_top_search_sub_tab, this.subTabPosition);
                        this.subTabAdapter.setOnItemClickListener(new TabClickListener());
                        this.subTabRecyclerView.setAdapter(this.subTabAdapter);
                        // Position 0 is already in view, so there is nothing to scroll to.
                        if (this.subTabPosition > 0) {
                            this.subTabRecyclerView.scrollToPosition(this.subTabPosition);
                        }
                    }
                } else {
                    this.model = new TopSearchModel<>();
                }
            }
            // From here on the code assumes model is non-null, for example in handleLoadError and
            // updateCountDown.
            if (this.model == null) {
                this.model = new TopSearchModel<>();
            }
            this.backToTopButton = cView.findViewById(DiscoveryResources.IdRes2.back_to_top);
            this.backToTopButton.setOnClickListener(new TopSearchScrollTopListener(this));
            this.emptyView = cView.findViewById(DiscoveryResources.IdRes2.empty_view);
            this.loadingView = cView.findViewById(DiscoveryResources.IdRes2.loading_view);
            this.topView = cView.findViewById(DiscoveryResources.IdRes2.top_view);
            this.topView.setOnClickListener(new TopSearchRetryListener(this));
            this.refreshLayout = (PtrClassicFrameLayout) cView.findViewById(DiscoveryResources.IdRes2.refresh_layout);
            DDDefaultPtrHeader ptrHeader = new DDDefaultPtrHeader(getActivity().getApplicationContext());
            this.refreshLayout.setHeaderView(ptrHeader);
            this.refreshLayout.addPtrUIHandler(ptrHeader);
            this.refreshLayout.setPtrHandler(this.refreshHandler);
            this.contentRecyclerView = (RecyclerView) cView.findViewById(DiscoveryResources.IdRes2.content_recycler_view);
            this.contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            LinearItemDecoration decoration = new LinearItemDecoration("#f3f3f3");
            decoration.setSpacing(getContext());
            this.contentRecyclerView.addItemDecoration(decoration);
            View headerView = fView;
            this.countDownView = (TextView) headerView.findViewById(DiscoveryResources.IdRes2.count_down_text);
            // This must come before the next line, which uses contentAdapter.
            createAdapter();
            this.contentAdapter.setOnItemClickListener(new TopSearchItemClickListener(this));
            ((ListSupportAdapter) this.contentAdapter).addHeaderView(headerView);
            ((ListSupportAdapter) this.contentAdapter).addFooterView(this.footerView);
            this.contentRecyclerView.setAdapter(this.contentAdapter);
            final int screenHeight = getResources().getDisplayMetrics().heightPixels;
            this.contentRecyclerView.addOnScrollListener(new TopSearchBaseFragment$5(this, screenHeight));
            this.contentRecyclerView.setOnTouchListener(new BottomPullTouchListener(this));
        }
        // Covers the case where the fragment was already visible before its views existed.
        loadDataIfVisible();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment");
        return cView;
    }

    /**
     * Loads the first page only the first time the fragment is visible with no items. Later calls
     * only refresh the countdown text, and they show the empty view again when the first page was
     * empty.
     */
    void loadDataIfVisible() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26718, new Class[0], Void.TYPE).isSupported) {
            if (getContext() != null) {
                if (getUserVisibleHint()) {
                    // A model already filled with items, for example after it was bound, also
                    // skips the request.
                    if (this.hasRequestedData || (this.model != null && this.model.mTopSearchItemList.size() != 0)) {
                        updateCountDown();
                        if (this.isEmpty && this.model != null && this.model.mTopSearchItemList.size() == 0) {
                            this.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.hasRequestedData = true;
                        loadData(true);
                    }
                }
            }
        }
    }

    /**
     * When the visibility hint changes, a first load may start.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	if (!PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 26719, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            loadDataIfVisible();
        }
    }

    /**
     * Returns the index of the first sub-tab whose id matches, or -1 when none matches.
     */
    private int findTabIndex(List<TopSearchTabInfo> subTabList, String currentTabId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subTabList, currentTabId}, this, changeQuickRedirect, false, 26722, new Class[]{List.class, String.class}, Integer.TYPE);
    	if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        for (TopSearchTabInfo item : subTabList) {
            if (TextUtils.equals(item.mTabId, currentTabId)) {
                return subTabList.indexOf(item);
            }
        }
        return -1;
    }

    /**
     * A refresh goes back to the first page, clears noMoreData and hides the footer before the
     * request. With an empty tabId no request is made. The loading indicator is shown only for
     * refreshes, not for load-more.
     */
    void loadData(boolean isRefresh) {
        if (!PatchProxy.proxy(new Object[]{isRefresh ? (byte)1:(byte) 0}, this, changeQuickRedirect, false, 26723, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (isRefresh) {
                this.pageIndex = FIRST_PAGE;
                this.noMoreData = false;
                this.footerView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(this.tabId)) {
                this.dataRequest = createRequest();
                this.dataRequest.setShowToast(false);
                this.dataRequest.setShowLoading(isRefresh);
                this.dataRequest.asyncRequest(new FragmentLoadCallback(this, isRefresh));
            }
        }
    }

    /**
     * Marks the list as complete so that the scroll listener stops asking for more, and shows the
     * footer.
     */
    public final void showNoMoreFooter() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26725, new Class[0], Void.TYPE).isSupported) {
            this.isLoadingMore = false;
            this.noMoreData = true;
            this.footerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Code 1 only clears the load-more flag and keeps the items already shown. Any other code ends
     * the pull-to-refresh, empties the list and scrolls back to the top.
     */
    public final void handleLoadError(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 26726, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.emptyView.setVisibility(View.GONE);
            if (i == 1) {
                this.isLoadingMore = false;
                return;
            }
            this.refreshLayout.refreshComplete();
            this.model.mTopSearchItemList.clear();
            this.contentAdapter.notifyDataSetChanged();
            this.contentRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * Merges the page from getModel into model and advances pageIndex. For example, with a page
     * size of 20, a page of 12 items is added, pageIndex goes up by 1 and message 3 then shows the
     * end footer.
     */
    public final void appendData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26727, new Class[0], Void.TYPE).isSupported) {
            TopSearchModel<T> model2 = getModel();
            if (model2 != null && model2.mTopSearchItemList != null) {
                int size = model2.mTopSearchItemList.size();
                // An empty first page shows the empty view but is still counted as a page, so
                // pageIndex becomes 2.
                if (size == 0 && this.pageIndex == FIRST_PAGE) {
                    this.isEmpty = true;
                    this.emptyView.setVisibility( View.VISIBLE);
                }
                // An empty later page only ends paging; nothing is appended.
                if (size == 0 && this.pageIndex != FIRST_PAGE) {
                    this.handler.sendEmptyMessage(3);
                    return;
                }
                this.pageIndex++;
                this.model.mTopSearchItemList.addAll(model2.mTopSearchItemList);
                this.model.mCountDownTimer = model2.mCountDownTimer;
                this.model.mTimeCountDown = model2.mTimeCountDown;
                this.contentAdapter.notifyDataSetChanged();
                updateCountDown();
                // A full page leaves paging open, so the scroll listener can ask for the next
                // page.
                if (size < getPageSize() && size > 0) {
                    this.handler.sendEmptyMessage(3);
                }
            }
        }
    }

    /**
     * Splits the remaining time as seconds into hours and minutes; 7384 gives 2 and 3.
     */
    public void updateCountDown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26728, new Class[0], Void.TYPE).isSupported) {
            long countDown = this.model.mCountDownTimer;
            this.countDownView.setText(String.format(getString(DiscoveryResources.StringRes2.top_search_count_down_format), new Object[]{Integer.valueOf((int) (countDown / 3600)), Integer.valueOf(((int) (countDown % 3600)) / 60)}));
        }
    }

    /**
     * Depends on bindTabData having set tabInfo.
     */
    public final String getTabName() {
        return this.tabInfo.mTabName;
    }

    /**
     * Must run before onCreateView so that the sub-tab strip and the first request use this tab. A
     * non-empty cid takes the place of the tab's own id as the id requested. The model is
     * replaced, which drops any items loaded before.
     */
    public final void bindTabData(TopSearchTabInfo tabInfo2, List<TopSearchTabInfo> subTabList, String cid) {
        if (!PatchProxy.proxy(new Object[]{tabInfo2, subTabList, cid}, this, changeQuickRedirect, false, 26729, new Class[]{TopSearchTabInfo.class, List.class, String.class}, Void.TYPE).isSupported) {
            this.tabInfo = tabInfo2;
            if (TextUtils.isEmpty(cid)) {
                this.tabId = this.tabInfo.mTabId;
            } else {
                this.tabId = cid;
            }
            this.model = new TopSearchModel<>();
            this.model.mTabName = tabInfo2.mTabName;
            this.model.mTabId = tabInfo2.mTabId;
            this.model.mTabPath = tabInfo2.mTabPath;
            this.model.mSubTabList = subTabList;
        }
    }

    public void onPause() {
    	NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26730, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Logs the furthest position seen, but only while the activity is not finishing and
            // its current cid equals this tab's id.
            if (!(getActivity() == null || !(getActivity() instanceof TopSearchBaseActivity) || getActivity().isFinishing() || TextUtils.isEmpty(((TopSearchBaseActivity) getActivity()).getCurrentCid()) || !((TopSearchBaseActivity) getActivity()).getCurrentCid().equals(this.model.mTabId))) {
                DebugLog.logEventDetailed(getContext(), 1880, 6547, "", "", 0, "tab=" + this.model.mTabName + "#position=" + this.lastVisiblePosition);
            }
        }
    }

    /**
     * A subclass can return true to skip the sub-tab click event logged in TabClickListener.
     */
    public boolean shouldTrackTab(TopSearchTabInfo mTabInfo) {
        return false;
    }
    
    /**
     * The NBS calls around each lifecycle method mark the start and end of fragment tracing.
     */
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
    	super.onCreate(bundle);
    	NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment");
    }

}
