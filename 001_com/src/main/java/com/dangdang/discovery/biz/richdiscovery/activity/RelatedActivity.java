/*
 * Shows a paged list of recommended floors in a RecyclerView, with pull-to-refresh,
 * scroll-triggered loading of further pages and a retry screen on failure. onCreate builds the
 * views and then calls initData. initData builds a request from the shared page and pageSize
 * fields. On success, setData fills the adapter and setPageData advances page from the server's
 * paging info. Pull-to-refresh and the error screen's retry reset page to 1 before reloading. The
 * scroll listener loads the next page once the last row is visible, and isGet and isLastPage keep
 * it from firing again.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDiscoveryFactory;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichGetRecommendListOperate;
import com.dangdang.discovery.biz.richdiscovery.widget.FixScrollerPtrFrameLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is handed to the adapter through injectCallback and also serves as the click
 * listener for tagged item views.
 */
@NBSInstrumented
public class RelatedActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns at once or returns the proxied result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    DDCommonAdapter adapter;
    private LottieErrorView errorView;
    /**
     * Page number the next request asks for. A value of 1 makes setData clear the list before
     * adding rows, and setPageData sets it to the server's index plus one.
     */
    int page = 1;
    /**
     * Sent unchanged as the pageSize parameter, then replaced by whatever size the server reports.
     */
    private String pageSize = "15";
    /**
     * True while a scroll-triggered load is in flight, which blocks further load-more requests;
     * setData and showError clear it.
     */
    boolean isGet = false;
    boolean isLastPage = false;
    /**
     * Position of the last visible row, updated on each scroll state change and compared with the
     * adapter size in checkMore.
     */
    int lastVisibleItem = 0;
    /**
     * Pull-to-refresh handler: it allows a pull only when the content can be pulled down, and then
     * reloads from the first page.
     */
    private PtrHandler mPtrHandler = new PtrHandler() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View headerView) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{ptrFrameLayout, view, headerView}, this, changeQuickRedirect, false,
                    31506, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, headerView);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            if (PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 31507,
                    new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
                return;
            }
            // Resetting to page 1 makes the request fetch the first page and makes setData replace
            // the list instead of appending to it.
            page = 1;
            initData();
        }
    };
    private FixScrollerPtrFrameLayout mPtrFrameLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31496, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related);
        // initView runs first so the adapter and refresh frame exist when the first response
        // arrives; without an adapter, setData drops the floors.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31497, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Parameters are read when the request is built, so page and pageSize must already hold
        // the wanted values.
        final RichGetRecommendListOperate operate = new RichGetRecommendListOperate(mContext, getParamMap(), "");
        // The request's own loading indicator and toast are off; feedback comes from the refresh
        // header and errorView instead.
        operate.setShowLoading(false);
        operate.setShowToast(false);
        final RelatedActivity activity = this;
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate}, activity, changeQuickRedirect, false, 31505,
                    new Class[]{RichGetRecommendListOperate.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null response and a nonzero error code both end in showError.
            if (operate.checkoutResponseNoNull()) {
                if (operate.getErrorCode() == 0) {
                    // setData runs before setPageData, so page still holds the number just
                    // requested when setData decides whether to clear the list.
                    activity.setData(operate.getRichBaseFloorModels());
                    activity.setPageData(operate.getmRichDiscoveryPageModel());
                } else {
                    showError();
                }
            } else {
                showError();
            }
        });
    }

    private void setPageData(RichDiscoveryPageModel richDiscoveryPageModel) {
        if (PatchProxy.proxy(new Object[]{richDiscoveryPageModel}, this, changeQuickRedirect, false, 31498,
                new Class[]{RichDiscoveryPageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richDiscoveryPageModel != null) {
            // Example: a pageIndex of "2" makes page 3. An empty index leaves page as it was.
            if (!TextUtils.isEmpty(richDiscoveryPageModel.pageIndex))
                page = Integer.parseInt(richDiscoveryPageModel.pageIndex) + 1;
            pageSize = richDiscoveryPageModel.pageSize;
            // Only the string "1" marks the last page; any other value means more pages may
            // follow.
            isLastPage = richDiscoveryPageModel.isLastPage.equals("1");
            // When more pages follow, a bare floor with view type -10000 goes to
            // adapter.showLoadMore. The next setData removes it before adding rows.
            if (!isLastPage) {
                RichBaseFloorModel showLoadMore = new RichBaseFloorModel();
                showLoadMore.setViewType(-10000);
                adapter.showLoadMore(showLoadMore);
            }
        }
    }

    private void setData(List<RichBaseFloorModel> floorModels) {
        if (PatchProxy.proxy(new Object[]{floorModels}, this, changeQuickRedirect, false, 31499, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ends the pull-to-refresh animation and hides the error view on every successful
        // response, even when floorModels is null.
        setRefreshComplete();
        if (errorView != null) {
            ViewUtils.setGone(errorView);
            errorView.stopAnimation();
        }
        // Clearing the flag here lets a later scroll request the next page.
        isGet = false;
        // A null list leaves the adapter's current rows in place.
        if (floorModels == null || adapter == null)
            return;
        adapter.removeLoadMore();
        if (page == 1) adapter.clear();
        adapter.addAll(floorModels);
    }

    private Map<String, String> getParamMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31500, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        // A fresh map is built on every call from the current field values, so a refresh or
        // next-page request picks up the updated page.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("page", String.valueOf(page));
        paramMap.put("pageSize", pageSize);
        paramMap.put("clickFrom", "parallel");
        paramMap.put("categoryId", "1910");
        return paramMap;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorView = (LottieErrorView) findViewById(R.id.loading_error_layout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_booklist);
        adapter = new DDCommonAdapter(this);
        adapter.injectCallback(this);
        RichDiscoveryFactory factory = new RichDiscoveryFactory();
        adapter.addFactory(factory);
        adapter.setModelBinder(factory);
        // The scroll listener casts the layout manager to LinearLayoutManager, so this must stay a
        // linear layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(onScrollListener);
        if (recyclerView.getItemAnimator() != null)
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The same header object is both the header view and a UI handler, so it follows the pull
        // and refresh states it displays.
        LottiePtrUIHandler header = new LottiePtrUIHandler(mContext);
        mPtrFrameLayout = (FixScrollerPtrFrameLayout) findViewById(R.id.rich_refresh_frame);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        // Keeps the refresh indicator visible for at least 1600 ms, even when the response comes
        // back sooner.
        mPtrFrameLayout.setLoadingMinTime(1600);
        mPtrFrameLayout.setPtrHandler(mPtrHandler);
    }

    private void setRefreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPtrFrameLayout != null) mPtrFrameLayout.refreshComplete();
    }

    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing the flag lets a later scroll try the next page again after a failure.
        isGet = false;
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.showError(com.dangdang.business.R.string.lottie_text_network_error,
                    com.dangdang.business.R.drawable.loading_network_unable, true, false);
            // Each failure installs a new retry listener; a retry starts again from page 1.
            errorView.setOnRefreshListener(new LottieRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31510, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    super.onRefresh();
                    // Reset before initData so the retry fetches the first page and setData clears
                    // any stale rows.
                    page = 1;
                    initData();
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31504,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Views without a tag do nothing, but the instrumentation exit and click tracking still
        // run, just as on the other paths.
        if (v.getTag() == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag is unboxed as an int. Only type 31 is handled, and every other value falls
        // through to the tracking calls.
        int type = (int) v.getTag();
        if (31 == type) {
            // The action string is read from the tag key Integer.MIN_VALUE and the extra from
            // Integer.MAX_VALUE; UrlDispatcher resolves and starts the action with the fixed page
            // info.
            UrlDispatcher
                    .getInstance()
                    .resolveAction(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE)))
                    .setExtra((String) v.getTag(Integer.MAX_VALUE))
                    .setPageInfo("pageId=2106")
                    .start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is reported to the instrumentation before the default handling decides the
        // return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {

        // Each lifecycle override wraps the superclass call with monitoring begin and end calls
        // and changes no list state.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {

        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 31508,
                    new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // A missing layout manager leaves lastVisibleItem at its previous value, and checkMore
            // still runs.
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                lastVisibleItem = ((LinearLayoutManager) layoutManager)
                        .findLastVisibleItemPosition();
            }
            if (checkMore()) {
                // The flag is set before initData so that scroll events arriving before the
                // response cannot start a duplicate request.
                isGet = true;
                initData();
            }
        }

        private boolean checkMore() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31509, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Example: with 16 items (15 floors plus the load-more row), a last visible position
            // of 15 triggers a load, but only if this is not the last page and no load is pending.
            return lastVisibleItem == adapter.getItemCount() - 1 && !isLastPage && !isGet;
        }
    };

}
