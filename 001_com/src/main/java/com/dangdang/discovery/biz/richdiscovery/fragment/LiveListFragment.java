/*
 * Shows a paged list of live-stream items in a RecyclerView, with pull-to-refresh, an empty view
 * and an error view. onCreateView inflates the layout once, wires everything in initView and
 * requests page 1. getData sends page and pageSize, and the nested callback routes each reply to
 * handleLiveList or showErrorView. handleLiveList fills the adapter and advances page and hsMore,
 * and scrolling calls loadMore for the next page. The fields page, isGet and hsMore are shared
 * with the nested listener classes and together decide when another request may start.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.LiveFloorFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetLiveListNewOperate;
import com.dangdang.discovery.biz.richdiscovery.widget.LivePtrFrameLayout;
import com.dangdang.discovery.biz.richdiscovery.view.RichNestedParentLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class LiveListFragment extends RichBaseFragment implements View.OnClickListener {

    /**
     * Static patch hook: each method that calls PatchProxy.proxy returns early, with the proxy's
     * result where it has one, whenever the proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Page number to request, kept as a string for the request map. The value "1" also marks
     * first-page state: showErrorView and showEmptyView show full-page views only then.
     * handleLiveList advances it to the server's pageIndex plus one.
     */
    String page = "1";
    private String pageSize = "15";

    private RichNestedParentLayout nested_scrolling_layout;
    private RecyclerView rvLive;
    private DDCommonAdapter adapter;
    LottieEmptyView emptyView;
    LottieErrorView errorView;
    LivePtrFrameLayout mPtrFrameLayout;

    /**
     * Replaced by each getData call, and null until the first call runs with a live activity. The
     * scroll listener and the response callback read whichever request is current.
     */
    RichGetLiveListNewOperate richGetLiveListOperate;


    public static LiveListFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 31996, new Class[]{}, LiveListFragment.class);
        if (proxyResult.isSupported) {
            return (LiveListFragment) proxyResult.result;
        }
        return new LiveListFragment();
    }

    /**
     * The inherited mView is inflated only once, so later calls return the same view tree without
     * a new request. Both return paths close the monitoring session opened at the top.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31997, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View proxyResultView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment");
            return proxyResultView;
        } else if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_rich_discovery_live, null);
            initView();
            page = "1";
            // Requested after initView because the reply uses the adapter, refresh frame and
            // status views that initView sets up.
            getData();
        }
        View view = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment");
        return view;
    }

    /**
     * mPtrHandler is assigned by its field initializer, which runs before any instance method, so
     * it is non-null when it is handed to the refresh frame here.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31998, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        rvLive = mView.findViewById(R.id.rv_live);
        nested_scrolling_layout = mView.findViewById(R.id.nested_scrolling_layout);
        errorView = mView.findViewById(R.id.loading_error_layout);
        emptyView = mView.findViewById(R.id.loading_empty_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvLive.setLayoutManager(linearLayoutManager);
        adapter = new DDCommonAdapter<>(getContext());

        // One factory instance serves as both the adapter's item factory and its model binder, and
        // it receives the nested scrolling layout.
        LiveFloorFactory liveFloorFactory = new LiveFloorFactory(nested_scrolling_layout);
        adapter.addFactory(liveFloorFactory);
        adapter.setModelBinder(liveFloorFactory);
        adapter.injectCallback(this);
        rvLive.setAdapter(adapter);
        rvLive.addOnScrollListener(new LiveListFragment$1(this));

        LottiePtrUIHandler ptrUIHandler = new LottiePtrUIHandler(mContext);
        mPtrFrameLayout = mView.findViewById(R.id.rich_refresh_frame);
        mPtrFrameLayout.setHeaderView(ptrUIHandler);
        mPtrFrameLayout.addPtrUIHandler(ptrUIHandler);
        // Keeps horizontal drags on the list from starting a pull-to-refresh.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setLoadingMinTime(1600);//再次的刷新最小时间限制
        mPtrFrameLayout.setPtrHandler(mPtrHandler);
    }

    /**
     * Starts the next page request when the last item is at least partly visible
     * (findLastVisibleItemPosition, despite the local name), more pages exist, no request is in
     * flight and the live type is 2. Example: 15 items give lastPosition 14, so once item 14
     * shows, a request for the stored page starts. The cast relies on the LinearLayoutManager set
     * in initView.
     */
    final void loadMore(@NonNull RecyclerView recyclerView, int liveType) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(liveType)}, this, changeQuickRedirect, false, 31999, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int itemCount = manager.getItemCount();
        int lastPosition = itemCount - 1;
        int findLastCompletelyVisibleItemPosition = manager.findLastVisibleItemPosition();
        // With no items both positions are -1, so only the flags and the live type decide.
        if (findLastCompletelyVisibleItemPosition == lastPosition && hsMore && !isGet && liveType == 2) {
            // Set before the request so that further scroll events during it send no duplicates.
            // The response callback, showErrorView and showEmptyView clear it.
            isGet = true;
            getData();
        }
    }

    boolean isGet = false;
    /**
     * A refresh does not reset this flag; only a later reply that carries a page model sets it
     * again from isLastPage.
     */
    private boolean hsMore = true;
    private PtrHandler mPtrHandler = new LiveListFragment$2(this);

    /**
     * Builds a fresh request from the current page and pageSize and sends it with the response
     * callback. When the activity is missing or finishing, nothing is sent and isGet keeps its
     * value.
     */
    public void getData() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32000, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            richGetLiveListOperate = new RichGetLiveListNewOperate(mContext, getParamMap());
            // The request's own loading indicator and toast are off because the fragment shows its
            // own refresh animation, status views and toast.
            richGetLiveListOperate.setShowLoading(false);
            richGetLiveListOperate.setShowToast(false);
            richGetLiveListOperate.asyncJsonRequest(new LiveListFragment$3(this));
        }
    }

    /**
     * Called by the response callback on a non-null reply. Error code 0 counts as success, and any
     * other code shows the error view.
     */
    final void handleLiveList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32001, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (richGetLiveListOperate.getErrorCode() == 0) {
            if (richGetLiveListOperate.getLiveModels() == null || richGetLiveListOperate.getLiveModels().isEmpty()) {
                //没有直播数据了  显示空布局
                if (!"1".equals(page)) {
                    // An empty page after the first stops further paging. On page "1", hsMore is
                    // left unchanged.
                    hsMore = false;
                }
                showEmptyView();
            } else {
                // Whether to replace or append follows the server's pageIndex, not the local page
                // field.
                if (richGetLiveListOperate.getmRichDiscoveryPageModel() != null && richGetLiveListOperate.getmRichDiscoveryPageModel().pageIndex.equals("1")) {
                    adapter.setData(richGetLiveListOperate.getLiveModels());
                } else {
                    adapter.addAll(richGetLiveListOperate.getLiveModels());
                }
                if (richGetLiveListOperate.getmRichDiscoveryPageModel() != null) {
                    RichDiscoveryPageModel pageModel = richGetLiveListOperate.getmRichDiscoveryPageModel();
                    if (!pageModel.isLastPage.equals("1")) {
                        if (StringUtils.isNumeric(pageModel.pageIndex)) {
                            // Example: pageIndex "2" with isLastPage "0" sets page to "3" and
                            // hsMore to true. With isLastPage "1", page stays the same and hsMore
                            // becomes false. A non-numeric pageIndex leaves page unchanged.
                            page = (Integer.parseInt(pageModel.pageIndex) + 1) + "";
                        }
                    }
                    hsMore = !pageModel.isLastPage.equals("1");
                }

            }
        } else {
            // 展示网络异常的页面
            showErrorView();
        }
    }

    /**
     * Read when getData builds its request, so the request carries whatever page is current at
     * that moment.
     */
    private Map<String, String> getParamMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32002, new Class[]{}, Map.class);
        if (proxyResult.isSupported) {
            return (Map<String, String>) proxyResult.result;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        return params;
    }

    /**
     * Clears the in-flight flag and ends any refresh so another load can be tried. On page "1" it
     * shows the full error view with a retry listener. On later pages it shows only a toast and
     * keeps the loaded list. Example: after page 1 loads, page is "2", so a failed scroll load
     * shows a toast, while a failed pull-refresh shows the error view.
     */
    @Override
    public void showErrorView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32003, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.showErrorView();
        isGet = false;
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
        if ("1".equals(page)) {
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
                errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
                errorView.setOnRetryListener(new LiveListFragment$4(this));
            }
        } else {
            ToastManager.getInstance(mContext).show("网络异常请稍后再试");
        }
    }

    /**
     * Always clears the in-flight flag and ends any refresh. It shows the empty view with a
     * refresh button only on page "1".
     */
    private void showEmptyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32004, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        isGet = false;
        if (mPtrFrameLayout != null) {
            mPtrFrameLayout.refreshComplete();
        }
        // The instanceof test is also false for a null emptyView.
        if ("1".equals(page) && emptyView instanceof LottieEmptyView) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setButtonText("刷新");
            emptyView.setButtonVisibility(View.VISIBLE);
            emptyView.setActionListener(() -> {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32005, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                page = "1";
                getData();
            });
        }
    }

    /**
     * Has no behaviour of its own; it only reports the click to the monitoring and analytics
     * libraries.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each lifecycle override wraps the base call between the monitoring library's session start
     * and end calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment");
    }
}
