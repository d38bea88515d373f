/*
 * Shows a two-column staggered recommendation feed with pull-to-refresh, paging, a placeholder
 * list and full-screen empty and error states. DiscoveryMainLogic is created in onCreate with the
 * fragment's arguments; it holds the current page string and starts requests through
 * getDoubleFeedData. bindData reads models from the inherited delegate and either replaces the
 * list (page "1") or appends to it, and falls back to showEmptyView when there are none. The
 * scroll listener tracks the first and last visible positions to toggle the back-to-top view and
 * to start the next page, with isGet preventing a second request while one is in flight.
 * Pull-to-refresh, refreshData and the retry buttons all reset the page to "1" before fetching,
 * and visibility changes are timed and logged; most methods first let PatchProxy take the call and
 * return its result.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.feed.SquareState;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDoubleFeedAdapter;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichEmptyDiscoveryAdapter;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDoubleFeedVHFactory;
import com.dangdang.discovery.biz.richdiscovery.logic.DiscoveryMainLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IDiscoveryMainLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.widget.BookFeedDecoration;
import com.dangdang.discovery.biz.richdiscovery.widget.FixScrollerPtrFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RichNewRecoFragment extends RichBaseFragment{
    /**
     * Passed to every PatchProxy.proxy call in this class and its listeners, which decide from it
     * whether to take over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Holds the feed models followed by one footer model; it is built in initView, so methods that
     * can run before the view exists check it for null.
     */
    private DDCommonAdapter<RichBaseFloorModel> adapter;
    private RecyclerView rcy;
    private FixScrollerPtrFrameLayout mPtrFrameLayout;
    private View flRichMain;
    private LottieErrorView errorView;
    private LottieEmptyView emptyView;
    /**
     * Both the column count of the grid and the length of the position arrays below;
     * StaggeredGridLayoutManager rejects arrays shorter than its span count, so the two must stay
     * equal.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Holds the page string read through getPage() and starts fetches through getDoubleFeedData().
     */
    IDiscoveryMainLogic iDiscoveryMainLogic;
    //是否显示置顶按钮
    boolean isShowTop = false;
    /**
     * Vertical delta of the latest onScrolled event; it is only compared against 4 there.
     */
    int rollY = 0;
    //预加载标记
    boolean isGet = false;
    //是否收起精选
    boolean isPackUp = false;

    /**
     * Refreshed on every scroll state change and read by checkMore, which compares it with the
     * adapter's last index.
     */
    int lastVisibleItem;
    /**
     * Reused on each scroll event so that no arrays are allocated; one entry per span.
     */
    private int[] firstVisibleItemInfo = new int[SPAN_COUNT];
    private int[] lastVisibleItemInfo = new int[SPAN_COUNT];
    //滑动位置
    int firstVisibleItem;
    /**
     * The three values go into the arguments Bundle under the keys clickFrom, index and
     * categoryId, and onCreate hands that Bundle to saveArguments.
     */
    public static RichNewRecoFragment newInstance(String clickFrom, int index, String categoryId ) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clickFrom,index,categoryId}, null, changeQuickRedirect, true, 32168, new Class[]{String.class,int.class,String.class}, RichNewRecoFragment.class);
        if (result.isSupported) {
            return (RichNewRecoFragment) result.result;
        }
        RichNewRecoFragment fragment = new RichNewRecoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("clickFrom", clickFrom);
        bundle.putInt("index", index);
        bundle.putString("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // If PatchProxy takes the call, the create session is still ended before returning, so
        // trace start and end stay paired.
        NBSTraceEngine.startTracingInFragment(getClass().getName());if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32169, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        iDiscoveryMainLogic = new DiscoveryMainLogic(this);
        iDiscoveryMainLogic.saveArguments(getArguments());
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32170, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment");
            return patchedView;
        }
        // mView is cached on the fragment, so inflation and initView run only on the first call;
        // later calls return the same hierarchy along with its adapter content.
        if (mView == null) {
            mView = inflater.inflate(R.layout.rich_new_recommend_fragment_layout, container, false);
            initView();
        }

        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment");
        return view;
    }

    /**
     * Wires the refresh header, the feed list and the placeholder list; it must run after mView is
     * inflated because every lookup goes through it.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32171, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //动画加载样式
        errorView = mView.findViewById(R.id.loading_error_layout);
        emptyView = mView.findViewById(R.id.loading_empty_layout);
        mPtrFrameLayout = mView.findViewById(R.id.rich_refresh_frame);
        LottiePtrUIHandler lottiePtrUIHandler = new LottiePtrUIHandler(mContext);
        mPtrFrameLayout.setHeaderView(lottiePtrUIHandler);
        mPtrFrameLayout.addPtrUIHandler(lottiePtrUIHandler);
        // Keeps the refresh animation on screen for at least 1600 ms, even when the response
        // arrives sooner.
        mPtrFrameLayout.setLoadingMinTime(1600);
        mPtrFrameLayout.setPtrHandler(mPtrHandler);
        rcy = mView.findViewById(R.id.rcy);
        adapter = new RichDoubleFeedAdapter(mContext);
        RichDoubleFeedVHFactory richDoubleFeedVHFactory = new RichDoubleFeedVHFactory();
        adapter.addFactory(richDoubleFeedVHFactory);
        adapter.setModelBinder(richDoubleFeedVHFactory);
        // Because the list uses a staggered grid, getFirstVisibleItem and getLastVisibleItem take
        // their StaggeredGridLayoutManager branch for it.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL);
        rcy.setLayoutManager(layoutManager);
        rcy.addItemDecoration(new BookFeedDecoration());
        rcy.setAdapter(adapter);
        // The scroll listener drives the back-to-top view, paging and the header background.
        rcy.addOnScrollListener(onScrollListener);
        flRichMain = mView.findViewById(R.id.view_rich_main);
        // The placeholder stays visible until bindData hides it.
        flRichMain.setVisibility(View.VISIBLE);
        RecyclerView rcAnother = flRichMain.findViewById(R.id.rv_rich_empty);
        // Vertical scrolling is disabled on the placeholder list, so it stays a static block.
        rcAnother.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcAnother.setAdapter(new RichEmptyDiscoveryAdapter(getContext()));
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32172, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Creates the logic object here if it does not exist yet, so the calls below never meet a
        // null field.
        if (iDiscoveryMainLogic == null) {
            iDiscoveryMainLogic = new DiscoveryMainLogic(this);
        }
        iDiscoveryMainLogic.showTopView(false);
        // A request is made only while getPage() equals "1"; any other page value skips it.
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            iDiscoveryMainLogic.getDoubleFeedData();
        }
    }

    @Override
    public void bindData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32173, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the in-flight flag and closes the refresh header whatever the outcome, so a later
        // scroll to the end can request again.
        isGet = false;
        setRefreshComplete();
        // Without a delegate there are no models to read, so nothing is shown beyond completing
        // the refresh.
        if (mRichDiscoveryDelegate == null){
            return;
        }
        // Hides the placeholder, error and empty views and stops their animations before deciding
        // which content to show.
        ViewUtils.hideView(flRichMain);
        ViewUtils.hideView(errorView);
        if (errorView != null) {
            errorView.stopAnimation();
        }
        ViewUtils.hideView(emptyView);
        if (emptyView != null) {
            emptyView.stop();
        }
        // A non-empty model list goes into the feed; a null or empty list leads to the empty
        // state.
        if (mRichDiscoveryDelegate.getmRecommendFloorModels() != null && !mRichDiscoveryDelegate.getmRecommendFloorModels().isEmpty()) {
            if (adapter != null) {
                // The old footer is removed first so that new models land before it, and a new
                // footer is then added last. Example: [m1..m20, footer] plus a page of 10 becomes
                // [m1..m30, footer].
                adapter.removeLoadMore();
                setMainData();
                iDiscoveryMainLogic.setPageInfo();
                // Either branch puts a footer model as the last item, which is the position
                // checkMore waits for before loading more.
                if (SquareState.enabled) {
                    adapter.showLoadMore(new RichBaseFloorModel().setViewType(-10000));
                } else {
                    adapter.add(new RichBaseFloorModel().setViewType(-9998));
                }
            }
        } else {
            showEmptyView();
        }
    }

    /**
     * Page "1" replaces the adapter content with a new ArrayList holding the delegate's models, so
     * the adapter does not hold the delegate's list object; any other page appends.
     */
    private void setMainData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32174, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }

        // setMainData runs before setPageInfo in bindData, so this choice uses the page value as
        // it is when the response arrives.
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            List<RichBaseFloorModel> data = new ArrayList<>();
            data.addAll(mRichDiscoveryDelegate.getmRecommendFloorModels());
            adapter.setData(data);
        } else {
            adapter.addAll(mRichDiscoveryDelegate.getmRecommendFloorModels());
        }
    }

    /**
     * Page "1" failures show the full-screen error with a retry; failures on later pages only show
     * a toast and drop the footer.
     */
    @Override
    public void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isGet = false;
        setRefreshComplete();
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
                // Retry resets the page to "1" and requests the first page again.
                errorView.setOnRefreshListener(new LottieRefreshListener() {

                    @Override
                    public void onRefresh() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32187, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.onRefresh();
                        if (iDiscoveryMainLogic != null) {
                            iDiscoveryMainLogic.setPage("1");
                            iDiscoveryMainLogic.getDoubleFeedData();
                        }
                    }
                });
            }
        } else {
            //加载更多加载失败
            ToastManager
                    .getInstance(mContext)
                    .showToast("网络异常请稍后再试");
            // After the footer is removed, the last model becomes the last item; since isGet is
            // already cleared, scrolling to the end again makes checkMore request once more.
            if (adapter != null) {
                adapter.removeLoadMore();
            }
        }
    }

    /**
     * Reached from bindData when no models came back; page "1" shows an empty view whose "刷新"
     * (refresh) button fetches page "1" again, while later pages just drop the footer with no
     * message.
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isGet = false;
        setRefreshComplete();
        if (iDiscoveryMainLogic.getPage().equals("1")) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setButtonText("刷新");
                emptyView.setButtonVisibility(View.VISIBLE);
                emptyView.setActionListener(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32186, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (iDiscoveryMainLogic != null) {
                        iDiscoveryMainLogic.setPage("1");
                        iDiscoveryMainLogic.getDoubleFeedData();
                    }
                });
            }
        } else {
            if (adapter != null) {
                adapter.removeLoadMore();
            }
        }
    }

    /**
     * The page is reset before autoRefresh starts the pull-to-refresh, which reaches
     * mPtrHandler.onRefreshBegin and fetches page "1".
     */
    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        iDiscoveryMainLogic.setPage("1");
        mPtrFrameLayout.autoRefresh();
    }

    /**
     * mPtrFrameLayout exists only after initView, so before that this does nothing.
     */
    private void setRefreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPtrFrameLayout != null)
            mPtrFrameLayout.refreshComplete();
    }

    /**
     * True only when the last visible position is the adapter's last index, a page model exists,
     * its isLastPage is "0" and no request is in flight. Example: 21 items, last visible 20,
     * isLastPage "0", isGet false → true.
     */
    final boolean checkMore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32179, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The footer added by bindData is the last item, so this test passes once the footer comes
        // on screen.
        if ((lastVisibleItem) != adapter.getItemCount() - 1) {
            return false;
        }
        if (!(mRichDiscoveryDelegate.getmRichDiscoveryPageModel() != null)) {
            return false;
        } else if (mRichDiscoveryDelegate.getmRichDiscoveryPageModel().isLastPage.equals("0")) {
            return !isGet;
        } else {
            // 全部数据加载完毕
            return false;
        }
    }

    /**
     * Computes visible positions, the back-to-top state and paging on state changes, and moves the
     * header background on every scroll step.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView,newState}, this, changeQuickRedirect, false, 32188, new Class[]{RecyclerView.class,int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Positions are recomputed on each state change (drag, settle, idle), and the logic is
            // given the last visible one.
            lastVisibleItem = getLastVisibleItem(layoutManager);
            firstVisibleItem = getFirstVisibleItem(layoutManager);
            iDiscoveryMainLogic.setMaxPos(lastVisibleItem);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // After scrolling stops, the top view shows when the last visible position is at
                // least 9 and the first is not 0. Example: first 4, last 11 → shown; first 0 →
                // hidden.
                isShowTop = lastVisibleItem >= 9 && firstVisibleItem != 0;
                iDiscoveryMainLogic.showTopView(lastVisibleItem >= 9 && firstVisibleItem != 0);
            }
            // Checked on every state change, not only at idle; isGet is set before the request so
            // that later state changes in the same gesture do not request again.
            if (checkMore() ) {
                isGet = true;
                iDiscoveryMainLogic.getDoubleFeedData();
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView,dx,dy}, this, changeQuickRedirect, false, 32189, new Class[]{RecyclerView.class,int.class,int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            recyclerView.getBaseline();
            rollY = dy;
            // A downward step of more than 4 px sets isPackUp once; only goTop clears it.
            if (rollY > 4 && !isPackUp) {
                //打开折叠开关
                isPackUp = true;
            }

            // Total vertical scroll offset, passed to the delegate's head-view notifier so that
            // the header background follows the list.
            int offset = recyclerView.computeVerticalScrollOffset();
            mRichDiscoveryDelegate.getiRichHeadViewNotify().moveBg(offset);
        }
    };

    /**
     * Linear managers give their last visible position directly; for the staggered grid each span
     * reports one, and the largest positive one wins. Example: [12, 13] → 13; [-1, 5] → 5, since
     * -1 is NO_POSITION for a span with nothing visible; all values ≤ 0 → 0. Any other manager
     * type gives 0.
     */
    @Override
    public int getLastVisibleItem(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 32180, new Class[]{RecyclerView.LayoutManager.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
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
     * For the staggered grid, span entries are taken in pairs and the smaller of each pair is
     * kept, with a later pair overwriting an earlier one; with two spans there is exactly one
     * pair. Example: [4, 3] → 3.
     */
    @Override
    public int getFirstVisibleItem(RecyclerView.LayoutManager layoutManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager}, this, changeQuickRedirect, false, 32181, new Class[]{RecyclerView.LayoutManager.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int firstVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(firstVisibleItemInfo);
            for (int i = 0; i < firstVisibleItemInfo.length; i += 2) {
                if (i + 1 < firstVisibleItemInfo.length) {
                    firstVisibleItem = Math.min(firstVisibleItemInfo[i], firstVisibleItemInfo[i + 1]);
                }
            }

        }
        return firstVisibleItem;
    }

    /**
     * Jumps to the first item without animation and clears isPackUp so that the next downward
     * scroll sets it again.
     */
    @Override
    public void goTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (rcy != null) {
            rcy.scrollToPosition(0);
            isPackUp = false;
        }
    }

    /**
     * A pull is accepted only when PtrDefaultHandler finds that the content cannot scroll further
     * up.
     */
    private PtrHandler mPtrHandler = new PtrHandler() {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{frame,content,header}, this, changeQuickRedirect, false, 32190, new Class[]{PtrFrameLayout.class,View.class,View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 32191, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                return;
            }
            // Logs the pull-to-refresh event before resetting the page to "1" and fetching.
            AppLogger.logEvent(mContext,2106,7117,"","",0,"","");
            if (iDiscoveryMainLogic != null) {
                iDiscoveryMainLogic.setPage("1");
                iDiscoveryMainLogic.getDoubleFeedData();
            }
        }
    };

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
	if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Hides the top view while the fragment is paused.
        iDiscoveryMainLogic.showTopView(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32184, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showTime = System.currentTimeMillis();
        } else {
            //上报tab广场tab数据
            if (showTime > 0) {
                logDuration();
                showTime = 0L;
            }
        }
    }

    /**
     * Zero means no visibility period is being timed.
     */
    private long showTime = 0L;

    private void logDuration() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logs only when the context is a PageIdProvider. The elapsed milliseconds are cast to int
        // and sent with the page id "tab=推荐". Example: hidden 4500 ms after being shown → 4500.
        if (mContext != null && mContext instanceof PageIdProvider) {
            String pageId = "tab=推荐";
            int time = (int) (System.currentTimeMillis() - showTime);
            AppLogger.logEvent(mContext, 2106, 6006, "", "", time, pageId);
        }
    }

    @Override
    public void onResume() {
        // Only surrounds super.onResume with the instrumentation session markers.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment");
    }

    @Override
    public void onStart() {
        // Only surrounds super.onStart with the instrumentation session markers.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment");
    }
}
