/*
 * Shows the user's red packets in a RecyclerView that loads one page at a time, plus links to the
 * rules, the history screen and back. onCreate runs initView, then initData (layout manager,
 * adapter, view-holder factory, type resolver), then initListener, which wires item clicks and the
 * scroll listener and loads page 1. Each loadPage sets loading and hands a callback the request
 * and page number. onPageLoaded replaces or appends adapter data, then shows either a load-more
 * row or a type-1 end item. pageModel drives hasMorePages and the next page number.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.RedPaperDetailDialog;
import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.buy2.model.RedPaperPageModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.RedPacketListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 我的红包界面
 */
@NBSInstrumented
public class MyRedPaperActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static hook for PatchProxy.proxy; when a patch supports a guarded call, that method's own
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView recyclerView;
    DDCommonAdapter adapter;
    TextView ruleText;
    /**
     * Resolved through UrlDispatcher when the rule text is tapped.
     */
    String ruleUrl;
    TextView totalPriceText;
    private EasyTextView backButton;
    private CardView historyCard;
    /**
     * Stays null until a page model is stored; while null, hasMorePages returns false and
     * loadMoreData does nothing.
     */
    RedPaperPageModel pageModel;
    /**
     * Set to true by loadPage before each request; the scroll listener will not start another page
     * while it is true.
     */
    boolean loading;

    View emptyLayout;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5049, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_red_paper);
        // The order matters: initData creates the adapter that initListener injects the click
        // callback into, and page 1 is requested only once the adapter is in place.
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化View
     */
    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        ruleText = (TextView) findViewById(R.id.tv_rule);
        historyCard = (CardView) findViewById(R.id.cv_history);
        emptyLayout = findViewById(R.id.loading_empty_layout);
        backButton = (EasyTextView) findViewById(R.id.etv_back);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);

        ruleText.setOnClickListener(this);
        historyCard.setOnClickListener(this);
        // The three views share this activity as their click listener; onClick tells them apart by
        // view id.
        backButton.setOnClickListener(this);
    }


    /**
     * initData
     */
    private void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DDCommonAdapter(this);
        // The factory builds the view holders and the binder maps each model to an item type; both
        // hold this activity.
        adapter.addFactory(new RedPaperViewHolderFactory(this));
        adapter.setModelBinder(new RedPaperItemTypeResolver(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        adapter.injectCallback(new RedPaperItemClickListener(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 5058, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast relies on the LinearLayoutManager set in
                // initData.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManage = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires only when the very last adapter item is on screen. For example, with
                    // 21 items it needs position 20 visible, which can be the load-more row
                    // itself.
                    if (linearLayoutManage.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        if (hasMorePages() && !loading) {
                            loadMoreData();
                        }
                    }
                }
            }
        });
        loadPage(1);
    }

    /**
     * 显示红包详情
     */
    void showRedPaperDetail(MyRedPaperModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 5054, new Class[]{MyRedPaperModel.class}, Void.TYPE).isSupported) {
            // Opens a detail dialog for the tapped red packet, with an empty fragment tag.
            RedPaperDetailDialog.newInstance(model).show(getSupportFragmentManager(), "");
        }
    }

    /**
     * 显示一页数据，没有更多时追加结尾项
     */
    void onPageLoaded(List list, int pageIndex) {
        if (PatchProxy.proxy(new Object[]{list, Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, 5053, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The load-more row is taken out first, so new items are not placed after it. It is put
        // back at the end if more pages remain.
        adapter.removeLoadMore();
        // Page 1 replaces the adapter data. An empty page 1 only reveals the empty layout and
        // leaves the adapter untouched, then still falls through to the end-item step.
        if (pageIndex == 1) {
            if (!ListUtils.isEmpty(list)) {
                emptyLayout.setVisibility(View.GONE);
                adapter.setData(list);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.addAll(list);
        }
        // Decided by pageModel as it stands at this moment. For example, pageIndex 2 of pageCount
        // 3 adds a load-more row, while 3 of 3 appends the end item.
        if (hasMorePages()) {
            adapter.showLoadMore(new Object());
            return;
        }
        // A model with type 1 is added as the last item once no page remains.
        MyRedPaperModel model = new MyRedPaperModel();
        model.type = 1;
        adapter.add(model);
    }


    /**
     * loadPage
     */
    final void loadPage(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, 5051, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RedPacketListRequest request = new RedPacketListRequest(this);
        // Loading dialog and toast are turned off so paging happens quietly in the list.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setPageNum(pageIndex);
        // Set before the async call so scroll events that arrive while the request is in flight
        // cannot start a duplicate load.
        loading = true;
        request.asyncJsonRequest(new RedPaperLoadCallback(this, request, pageIndex));
    }


    /**
     * loadMoreData
     */
    final void loadMoreData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5050, new Class[0], Void.TYPE).isSupported && pageModel != null) {
            // The next page is one past the last page recorded in pageModel, e.g. page 2 after
            // page 1.
            loadPage(pageModel.pageIndex + 1);
        }
    }

    /**
     * 错误布局监听
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5052, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Tapping the error layout retries from page 1, which replaces the list on success.
        loadPage(1);
    }

    final boolean hasMorePages() {
        if (pageModel == null) {
            return false;
        }
        // Strictly less than: with pageIndex 3 and pageCount 3 there is nothing more to load.
        return pageModel.pageIndex < pageModel.pageCount;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5055, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Ids other than these three fall through with no action.
        switch (view.getId()) {
            case R.id.tv_rule:
                UrlDispatcher.getInstance().resolveAction(this, ruleUrl).execute();
                break;
            case R.id.cv_history:
                startActivity(new Intent(this, RedPaperHistoryActivity.class));
                break;
            case R.id.etv_back:
                finish();
                break;
        }
        // Instrumentation exit and click tracking run on both the patched and the normal path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Each of the lifecycle and key overrides here only reports to the NBS instrumentation and
     * then calls the superclass.
     */
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
