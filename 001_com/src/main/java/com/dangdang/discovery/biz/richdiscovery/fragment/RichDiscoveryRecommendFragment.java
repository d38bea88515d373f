/*
 * Shows a recommendation feed in a RecyclerView with pull-to-refresh, page-by-page loading,
 * auto-played video items and full-screen error and empty states. onCreate hands the fragment
 * arguments to a DiscoveryMainLogic, which requests data and calls back bindData, showErrorView or
 * refreshData. onCreateView inflates the layout once and wires the list, adapter, item factory and
 * refresh header. The scroll listener records the first and last visible positions, which
 * checkPlay uses to stop and start videos and checkMore uses to decide when to fetch the next
 * page; isGet blocks a second page request until a bind or error clears it. While started, the
 * fragment is registered on EventBus, where events trigger a refresh, attention or praise updates,
 * or a scroll to the top.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.feed.SquareState;
import com.dangdang.business.videoview.PlayerGlobals;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryAdapter;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichEmptyDiscoveryAdapter;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDiscoveryFactory;
import com.dangdang.discovery.biz.richdiscovery.logic.DiscoveryMainLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IDiscoveryMainLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichBaseVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichVideoFloorModel;
import com.dangdang.discovery.biz.richdiscovery.widget.BookFeedDecoration;
import com.dangdang.discovery.biz.richdiscovery.widget.FixScrollerPtrFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Rich发现主页
 */
@NBSInstrumented
public class RichDiscoveryRecommendFragment extends RichBaseFragment {

    /**
     * Column count of the staggered grid, used only when the action type is "4".
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Bundle key for the action type, written by newInstance and read back through saveArguments
     * in onCreate.
     */
    private static final String ACTIONTYPE = "actionType";
    /**
     * Robust redirect hook: each method first calls PatchProxy.proxy, and when the returned result
     * reports isSupported, that result replaces the rest of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    private RichDiscoveryAdapter adapter;
    private RecyclerView mRvRichDiscovery;
    private FixScrollerPtrFrameLayout mPtrFrameLayout;
    private View flRichMain;
    private RichBaseVideoLogic mRichVideoLogic;
    private RichVideoFloorModel richVideoFloorModel;
    /**
     * firstVisibleItem and lastVisibleItem are refreshed on every scroll-state change and feed
     * checkPlay and checkMore; rollY holds the latest vertical delta from onScrolled and is passed
     * to autoPlay.
     */
    int firstVisibleItem, lastVisibleItem, rollY = 0;
    /**
     * Remembers whether the top view was last shown, so initData can restore it through
     * showTopView.
     */
    boolean isShowTop = false;
    /**
     * Set when a next-page request starts and cleared by bindData, showErrorView and
     * showEmptyView; while true, checkMore refuses another request.
     */
    boolean isGet = false;
    /**
     * Becomes true after a downward scroll step larger than 4 pixels and is reset by goTop.
     */
    boolean isPackUp = false;
    IDiscoveryMainLogic iDiscoveryMainLogic;
    private LottieErrorView errorView;
    private LottieEmptyView emptyView;

    /**
     * Reused buffers for the StaggeredGridLayoutManager position queries, one entry per span;
     * their length of 2 matches SPAN_COUNT.
     */
    private final int[] firstVisibleItemInfo = new int[2];
    private final int[] lastVisibleItemInfo = new int[2];

    /**
     * Packs the four values into the argument Bundle; onCreate later passes that Bundle to the
     * main logic through saveArguments.
     */
    public static RichDiscoveryRecommendFragment newInstance(String clickFrom, int index, String categoryId, String actionType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{clickFrom, index, categoryId, actionType},
                null, changeQuickRedirect, true, 32100, new Class[]{String.class, int.class,
                        String.class, String.class}, RichDiscoveryRecommendFragment.class);
        if (proxyResult.isSupported) {
            return (RichDiscoveryRecommendFragment) proxyResult.result;
        }
        RichDiscoveryRecommendFragment instance = new RichDiscoveryRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clickFrom", clickFrom);
        bundle.putInt("index", index);
        bundle.putString("categoryId", categoryId);
        bundle.putString(ACTIONTYPE, actionType);
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32101,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The logic object gets this fragment as its view, so it can call back bindData,
        // showErrorView, refreshData and the other overrides below.
        iDiscoveryMainLogic = new DiscoveryMainLogic(this);
        iDiscoveryMainLogic.saveArguments(getArguments());
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false,
                32102, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        View view = null;
        if (proxyResult.isSupported) {
            view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
            return view;
        }
        // The inflated view is kept in mView, so a later onCreateView returns the same view and
        // initView runs only once per instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_rich_discovery_main, null, false);
            initView();
        }
        view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32103,
                new Class[]{}, void.class).isSupported) {
            return;
        }

        errorView = (LottieErrorView) mView.findViewById(R.id.loading_error_layout);
        emptyView = (LottieEmptyView) mView.findViewById(R.id.loading_empty_layout);
        // The listener returns true, so the root view consumes every touch event that its children
        // leave unhandled.
        mView.setOnTouchListener(onTouchListener);
        flRichMain = mView.findViewById(R.id.view_rich_main);
        flRichMain.setVisibility(View.VISIBLE);
        // The placeholder list inside flRichMain uses the non-scrolling mEmptyLayoutManager;
        // flRichMain stays visible until bindData hides it.
        RecyclerView rvRichEmpty = (RecyclerView) flRichMain.findViewById(R.id.rv_rich_empty);
        rvRichEmpty.setLayoutManager(mEmptyLayoutManager);
        RichEmptyDiscoveryAdapter richEmptyDiscoveryAdapter = new RichEmptyDiscoveryAdapter(getContext());
        rvRichEmpty.setAdapter(richEmptyDiscoveryAdapter);
        mRvRichDiscovery = (RecyclerView) mView.findViewById(R.id.rv_rich_discovery);
        //adapter配置
        if ("4".equals(iDiscoveryMainLogic.getmActionType())) {//瀑布流
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
            mRvRichDiscovery.setLayoutManager(staggeredGridLayoutManager);
            mRvRichDiscovery.addItemDecoration(new BookFeedDecoration());
        } else {
            mRvRichDiscovery.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // The delegate's video logic is used here for auto play and stop, and the same getter
        // feeds the factory that builds the video items.
        mRichVideoLogic = (RichBaseVideoLogic) mRichDiscoveryDelegate.getVideoLogic();
        adapter = new RichDiscoveryAdapter(mContext);
        RichDiscoveryFactory factory = new RichDiscoveryFactory();
        factory.setRichVideoLogic(mRichDiscoveryDelegate.getVideoLogic());
        // The one factory is registered both as the item factory and as the model binder.
        adapter.addFactory(factory);
        adapter.setModelBinder(factory);
        adapter.injectCallback(mRichDiscoveryDelegate.getEventCenter());
        mRvRichDiscovery.setAdapter(adapter);
        mRvRichDiscovery.addOnScrollListener(onScrollListener);
        // Turning off change animations stops notifyItemChanged, which updateSingleData uses, from
        // cross-fading the rebound item.
        if (mRvRichDiscovery.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRvRichDiscovery.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        //刷新控件配置
        LottiePtrUIHandler ptrHeaderView = new LottiePtrUIHandler(mContext);
        mPtrFrameLayout = (FixScrollerPtrFrameLayout) mView.findViewById(R.id.rich_refresh_frame);
        mPtrFrameLayout.setHeaderView(ptrHeaderView);
        mPtrFrameLayout.addPtrUIHandler(ptrHeaderView);
        // The refresh header stays visible for at least 1600 ms, even when data returns sooner.
        mPtrFrameLayout.setLoadingMinTime(1600);
        mPtrFrameLayout.setPtrHandler(mPtrHandler);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32104,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // Creates the logic object if none exists yet; unlike onCreate, no arguments are saved
        // into it here.
        if (iDiscoveryMainLogic == null) {
            iDiscoveryMainLogic = new DiscoveryMainLogic(this);
        }
        iDiscoveryMainLogic.showTopView(isShowTop);
        // Page "1" means a first or full load, so data is requested; on any later page only
        // refreshLiveData runs and the loaded pages stay.
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            iDiscoveryMainLogic.requestData();
        } else {
            iDiscoveryMainLogic.refreshLiveData();
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32105,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        iDiscoveryMainLogic.requestData();
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32106,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // Stopping the refresh header and clearing isGet come first, so even the early returns
        // below leave no spinning header and no pending-request flag.
        setRefreshComplete();
        isGet = false;
        if (mRichDiscoveryDelegate == null) {
            return;
        }
        // The placeholder, error and empty views are all hidden and their animations stopped
        // before the method decides what to show.
        ViewUtils.hide(flRichMain);
        ViewUtils.hide(errorView);
        errorView.stopAnimation();
        ViewUtils.hide(emptyView);
        emptyView.stop();
        // A null or empty floor list goes to showEmptyView, which on page 1 shows the empty view
        // with a refresh button and on later pages only removes the load-more footer.
        if (mRichDiscoveryDelegate.getmRecommendFloorModels() == null || mRichDiscoveryDelegate.getmRecommendFloorModels().isEmpty()) {
            showEmptyView();
            return;
        }
        if (adapter != null) {
            // The old footer is removed before new floors are set or appended, so it cannot end up
            // between pages; a fresh footer is added after setPageInfo.
            adapter.removeLoadMore();
            setMainData();
            iDiscoveryMainLogic.setPageInfo();
            // With SquareState.enabled the footer is a load-more item of view type -10000;
            // otherwise a plain item of view type -1 is appended.
            if (SquareState.enabled) {
                adapter.showLoadMore(new RichBaseFloorModel().setViewType(-10000));
            } else {
                adapter.add(new RichBaseFloorModel().setViewType(-1));
            }
        }


    }

    private void setMainData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32107,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Page "1" replaces the adapter content with a new ArrayList copy of the delegate's floors
        // and then initializes video; later pages append the delegate's floors to the end.
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            List<RichBaseFloorModel> recommendData = new ArrayList<>();
            recommendData.addAll(mRichDiscoveryDelegate.getmRecommendFloorModels());
            adapter.setData(recommendData);
            iDiscoveryMainLogic.initVideo(adapter);
        } else {
            adapter.addAll(mRichDiscoveryDelegate.getmRecommendFloorModels());
        }
    }

    /**
     * EventBus main-thread callback. Status 0 refreshes, 1 updates attention, 2 updates praise,
     * and 3 scrolls to the top and then refreshes; any other status is ignored.
     */
    public void onEventMainThread(RichEventBus richEventBus) {
        if (PatchProxy.proxy(new Object[]{richEventBus}, this, changeQuickRedirect, false, 32108,
                new Class[]{RichEventBus.class}, void.class).isSupported) {
            return;
        }
        // checkSafe returns true when the context or activity is missing or finishing, and the
        // event is then dropped.
        if (checkSafe()) {
            return;
        }
        if (richEventBus.status == 0) {
            refreshData();
        } else if (richEventBus.status == 1) {
            if (iDiscoveryMainLogic != null) {
                iDiscoveryMainLogic.refreshAttention(adapter, richEventBus);
            }
        } else if (richEventBus.status == 2) {
            if (iDiscoveryMainLogic != null) {
                iDiscoveryMainLogic.refreshPraise(adapter, richEventBus);
            }
        } else if (richEventBus.status == 3) {
            // Scrolling to position 0 first puts the list at its top before autoRefresh opens the
            // header.
            goTop();
            refreshData();
        }
    }

    /**
     * Returning true consumes every touch event the root view receives.
     */
    private View.OnTouchListener onTouchListener = (v, event) -> true;

    /**
     * 刷新，下拉刷新
     */
    private PtrHandler mPtrHandler = new PtrHandler() {
        // Allows a pull only when PtrDefaultHandler finds the content scrolled to its top.
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 32126,
                    new Class[]{PtrFrameLayout.class, View.class, View.class}, boolean.class);
            if (proxyResult.isSupported) {
                return (Boolean) proxyResult.result;
            }
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 32127,
                    new Class[]{PtrFrameLayout.class}, void.class).isSupported) {
                return;
            }
            // Logs the pull with fixed event ids, then resets to page "1" so the request reloads
            // the whole feed.
            AppLogger.logEvent(mContext, 2106, 7117, "", "", 0, "", "");
            if (iDiscoveryMainLogic != null) {
                iDiscoveryMainLogic.setPage("1");
                iDiscoveryMainLogic.requestData();
            }
        }
    };

    @Override
    public void goTop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32109,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // Stop and play use the fixed range 0 to 1, not the stored visible positions, which change
        // only in onScrollStateChanged and still describe the old scroll place.
        if (mRvRichDiscovery != null) {
            mRvRichDiscovery.scrollToPosition(0);
            isPackUp = false;
            if (mRichVideoLogic != null) {
                mRichVideoLogic.autoStop(mRvRichDiscovery, 0, 1);
                mRichVideoLogic.autoPlay(rollY, mRvRichDiscovery, 0, 1);
            }
        }
    }

    @Override
    public void removeFloor(int pos) {
        if (PatchProxy.proxy(new Object[]{pos}, this, changeQuickRedirect, false, 32110,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.remove(pos);
        }
    }

    @Override
    public void updateSingleData(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32111,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32112,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // autoRefresh opens the header and leads to onRefreshBegin, which sets page "1" again and
        // calls requestData.
        iDiscoveryMainLogic.setPage("1");
        mPtrFrameLayout.autoRefresh();
    }

    @Override
    public void checkPlay() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32113,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // autoStop runs before autoPlay over the same range, both taken from the positions the
        // last scroll-state change recorded.
        if (mRichVideoLogic == null) {
            return;
        }
        mRichVideoLogic.autoStop(mRvRichDiscovery, firstVisibleItem, lastVisibleItem);
        mRichVideoLogic.autoPlay(rollY, mRvRichDiscovery, firstVisibleItem, lastVisibleItem);
    }

    private void setRefreshComplete() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32114, new Class[]{}, void.class).isSupported) {
            return;
        }
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
    }


    /**
     * Linear managers report their last visible position directly. For the staggered grid the
     * largest positive per-span position wins, and entries of zero or less are ignored: spans [7,
     * 8] give 8, and [-1, -1] give 0.
     */
    @Override
    public int getLastVisibleItem(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 32115,
                new Class[]{RecyclerView.LayoutManager.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int lastVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastVisibleItemInfo);
            for (int i : lastVisibleItemInfo) {
                if (i > 0) {
                    lastVisibleItem = Math.max(lastVisibleItem, i);
                }
            }
        }
        return lastVisibleItem;
    }

    /**
     * Linear managers report their first visible position directly. For the staggered grid the
     * smallest non-negative per-span position wins: spans [3, 2] give 2, and if every entry is
     * negative the result falls back to 0.
     */
    @Override
    public int getFirstVisibleItem(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 32116,
                new Class[]{RecyclerView.LayoutManager.class}, int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int firstVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(firstVisibleItemInfo);
            int min = Integer.MAX_VALUE;
            for (int i : firstVisibleItemInfo) {
                if (i >= 0) {
                    min = Math.min(min, i);
                }
            }
            firstVisibleItem = min == Integer.MAX_VALUE ? 0 : min;
        }
        return firstVisibleItem;
    }

    /**
     * Layout manager for the placeholder list; canScrollVertically returns false, so that list
     * never scrolls.
     */
    private LinearLayoutManager mEmptyLayoutManager = new LinearLayoutManager(getActivity()) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 32128,
                    new Class[]{RecyclerView.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            lastVisibleItem = getLastVisibleItem(lm);
            firstVisibleItem = getFirstVisibleItem(lm);
            iDiscoveryMainLogic.setMaxPos(lastVisibleItem);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkPlay();
                // The top view shows once the last visible position reaches 5: position 5 shows
                // it, position 4 hides it.
                isShowTop = lastVisibleItem >= 5;
                iDiscoveryMainLogic.showTopView(lastVisibleItem >= 5);
            }
            if (!checkMore()) {
                return;
            }
            // isGet is set before the request, so later state changes fail checkMore until
            // bindData or an error clears it.
            isGet = true;
            iDiscoveryMainLogic.requestData();
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 32129,
                    new Class[]{RecyclerView.class, int.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            recyclerView.getBaseline();
            // Keeps only the latest delta, which is positive when the content scrolls down; goTop
            // and checkPlay pass it to autoPlay.
            rollY = dy;
            if (dy > 4 && !isPackUp) {
                isPackUp = true;
            }
            // The list's total vertical scroll offset drives the header background's movement.
            int off = recyclerView.computeVerticalScrollOffset();
            mRichDiscoveryDelegate.getiRichHeadViewNotify().moveBg(off);
        }
    };

    /**
     * Allows a next-page request only when all four checks pass: the last visible position is the
     * adapter's last position, usually the footer; a page model exists; its isLastPage equals "0";
     * and no request is pending. With 21 items and the last visible position at 20, the first
     * check passes.
     */
    final boolean checkMore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32117,
                new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (lastVisibleItem != adapter.getItemCount() - 1) {
            return false;
        }
        if (mRichDiscoveryDelegate.getmRichDiscoveryPageModel() == null) {
            return false;
        }
        // Any isLastPage value other than "0" ends paging.
        if (!mRichDiscoveryDelegate.getmRichDiscoveryPageModel().isLastPage.equals("0")) {
            return false;
        }
        if (isGet) {
            return false;
        }
        return true;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass()
                .getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32118, new Class[]{}, void.class).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
            return;
        }
        super.onStart();
        // registerSticky also delivers the latest sticky event at once; the isRegistered check
        // stops a repeated onStart from registering twice, and onStop unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32119,
                new Class[]{}, void.class).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
            return;
        }
        super.onResume();
        // Records a start time on the delegate, and restores video with the model saved in onPause
        // only when the delegate's current fragment is this one.
        if (mRichDiscoveryDelegate != null) {
            mRichDiscoveryDelegate.setStartTime(System.currentTimeMillis());
            if (mRichDiscoveryDelegate.getViewNotify().getCurFragment() == this) {
                if (iDiscoveryMainLogic != null) {
                    iDiscoveryMainLogic.recoverVideoaly(mRvRichDiscovery, richVideoFloorModel);
                }
            }
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32120,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        super.onPause();
        Log.e("=======>", "onPause");
        // Saves the playing video's progress into the RichVideoFloorModel held in its tag, then
        // pauses it, detaches it from its parent and releases it; richVideoFloorModel keeps that
        // model for onResume.
        if (mRichDiscoveryDelegate.getVideoLogic() != null && mRichDiscoveryDelegate.getVideoLogic().getNewVideoView() != null) {
            DDVideoView newVideoView = mRichDiscoveryDelegate.getVideoLogic().getNewVideoView();
            if (newVideoView != null && newVideoView.getTag() != null && newVideoView.getVideoManager() != null) {
                richVideoFloorModel = (RichVideoFloorModel) newVideoView.getTag();
                richVideoFloorModel.setVideoProgress(newVideoView.getVideoManager().getVideoProgress());
                newVideoView.getVideoManager().pauseVideo();
                StringUtils.removeFromParent(newVideoView);
                newVideoView.getVideoManager().onRelease(false);
            }
        }

        if (iDiscoveryMainLogic != null) {
            // Reports the farthest position recorded through setMaxPos.
            iDiscoveryMainLogic.trackMaxPos();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32121,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        super.onStop();
        // Stops event delivery while the fragment is not started and clears the global player
        // flag.
        EventBus.getDefault().unregister(this);
        PlayerGlobals.globalFlag = false;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRvRichDiscovery;
    }

    /**
     * Returns true when the fragment cannot be used: no context, no activity, or an activity that
     * is finishing.
     */
    public boolean checkSafe() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32122,
                new Class[]{}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (mContext == null) {
            return true;
        }
        if (getActivity() == null) {
            return true;
        }
        return getActivity().isFinishing();
    }

    @Override
    public void showErrorView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32123,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        setRefreshComplete();
        isGet = false;
        // On page "1" a failure shows the full error view with a retry; on later pages a toast
        // appears and the load-more footer is removed, and the loaded items stay.
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
                errorView.setOnRefreshListener(new LottieRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32130,
                                new Class[]{}, void.class).isSupported) {
                            return;
                        }
                        super.onRefresh();
                        if (iDiscoveryMainLogic != null) {
                            iDiscoveryMainLogic.setPage("1");
                            iDiscoveryMainLogic.requestData();
                        }
                    }
                });
                return;
            }
        } else {
            ToastManager.getInstance(mContext).show("网络异常请稍后再试");
            if (adapter != null) {
                adapter.removeLoadMore();
            }
        }


    }

    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32124,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        setRefreshComplete();
        isGet = false;
        // Since the field is declared as LottieEmptyView, the instanceof test only rules out null.
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            if (emptyView instanceof LottieEmptyView) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setButtonText("刷新");
                emptyView.setButtonVisibility(View.VISIBLE);
                // The refresh button reloads from page "1".
                emptyView.setActionListener(() -> {
                    if (PatchProxy.proxy(new Object[]{}, RichDiscoveryRecommendFragment.this, changeQuickRedirect, false, 32125,
                            new Class[]{}, void.class).isSupported) {
                        return;
                    }
                    if (iDiscoveryMainLogic != null) {
                        iDiscoveryMainLogic.setPage("1");
                        iDiscoveryMainLogic.requestData();
                    }
                });
                return;
            }
        } else {
            // An empty later page only removes the load-more footer; the items already shown stay.
            if (adapter != null) {
                adapter.removeLoadMore();
            }
        }
    }
}
