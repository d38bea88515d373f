/*
 * Shows the red-packet history as a paged RecyclerView list. onCreate wires the adapter with its
 * view-holder factory, type resolver and click callback, adds the scroll listener and requests
 * page 1. loadPage sets loading and sends a request whose callback receives the page index.
 * showPage fills or extends the adapter for a given page, and clearLoading resets the flag.
 * pageModel carries pageIndex and pageCount, which hasMore and loadNextPage read to decide whether
 * to fetch another page and which one.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.RedPaperDetailDialog;
import com.dangdang.buy2.model.MyRedPaperModel;
import com.dangdang.buy2.model.RedPaperPageModel;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.RedPaperResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 红包流水
 */
@NBSInstrumented
public class RedPaperHistoryActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    /**
     * Paging state; while it is null, hasMore is false and loadNextPage does nothing.
     */
    RedPaperPageModel pageModel;
    DDCommonAdapter adapter;
    /**
     * True from loadPage until clearLoading; the scroll listener will not load another page while
     * it is set.
     */
    boolean loading;
    private EasyTextView backButton;
    View loadingEmptyLayout;//空布局

    /**
     * Opens the detail dialog for one record with the history background; the fragment tag is
     * empty.
     */
    static void showDetailDialog(RedPaperHistoryActivity activity, MyRedPaperModel model) {
        if (!PatchProxy.proxy(new Object[]{model}, activity, changeQuickRedirect, false, 6297, new Class[]{MyRedPaperModel.class},
                Void.TYPE).isSupported) {
            RedPaperDetailDialog dialog = RedPaperDetailDialog.newInstance(model);
            dialog.setHistoryBackground();
            dialog.show(activity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Removes the load-more row first, so only the row added at the end remains. Page 1 replaces
     * the data; an empty page 1 instead shows the empty layout and leaves the old data. Later
     * pages append. Then a load-more row is added if hasMore is true, otherwise a MyRedPaperModel
     * with type 1 as the end row. Example: an empty page 1 with pageModel null shows the empty
     * layout, then the end row.
     */
    static void showPage(RedPaperHistoryActivity activity, List list, int pageIndex) {
        if (!PatchProxy.proxy(new Object[]{list, pageIndex}, activity, changeQuickRedirect, false, 6296, new Class[]{List.class, int.class},
                Void.TYPE).isSupported) {
            activity.adapter.removeLoadMore();
            if (pageIndex == 1) {
                if (!ListUtils.isEmpty(list)) {
                    activity.loadingEmptyLayout.setVisibility(View.GONE);
                    activity.adapter.setData(list);
                } else {
                    activity.loadingEmptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                activity.adapter.addAll(list);
            }
            if (activity.hasMore()) {
                activity.adapter.showLoadMore(new Object());
                return;
            }
            // 没有更多数据时追加底部条目
            MyRedPaperModel model = new MyRedPaperModel();
            model.type = 1;
            activity.adapter.add(model);
        }
    }

    /**
     * The patch check comes first, then the null check. Example: pageModel.pageIndex 2 requests
     * page 3.
     */
    static void loadNextPage(RedPaperHistoryActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 6293, new Class[0], Void.TYPE).isSupported
                && activity.pageModel != null) {
            activity.loadPage(activity.pageModel.pageIndex + 1);
        }
    }

    /**
     * Resets loading and always returns false.
     */
    static boolean clearLoading(RedPaperHistoryActivity activity) {
        activity.loading = false;
        return false;
    }

    /**
     * 页面初始化
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6292, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_paper_history);
        loadingEmptyLayout = findViewById(R.id.loading_empty_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        backButton = (EasyTextView) findViewById(R.id.etv_back);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DDCommonAdapter(this);
        // The factory, type resolver and click callback each receive this activity.
        adapter.addFactory(new RedPaperViewHolderFactory2(this));
        adapter.setModelBinder(new RedPaperItemTypeResolver2(this));
        recyclerView.setAdapter(adapter);
        adapter.injectCallback(new RedPaperItemClickListener2(this));
        // The scroll listener reads adapter and loading, so adapter is assigned before the
        // listener is added.
        recyclerView.addOnScrollListener(new RedPaperHistoryActivity$4(this));

        backButton.setOnClickListener(new FinishClickListener(this));
        // The first page is requested last, after the adapter and listeners exist.
        loadPage(1);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 加载红包记录
     *
     * @param pageIndex 当前页
     */
    final void loadPage(int pageIndex) {
        if (!PatchProxy.proxy(new Object[]{pageIndex}, this, changeQuickRedirect, false, 6294, new Class[]{int.class}, Void.TYPE).isSupported) {
            // The loading spinner and toasts are turned off for this request.
            RedPaperResponse response = new RedPaperResponse(this);
            response.setShowLoading(false);
            response.setShowToast(false);
            response.setPageIndex(pageIndex);
            // Set before sending so the scroll listener will not start a second request until
            // clearLoading clears it.
            loading = true;
            response.asyncJsonRequest(new RedPaperHistoryCallback(this, response, pageIndex));
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6295, new Class[0], Void.TYPE).isSupported) {
            // Retrying from the error layout restarts at page 1.
            loadPage(1);
        }
    }

    /**
     * True while the current page is before the last. Example: pageIndex 2 of pageCount 3 gives
     * true, while 3 of 3 gives false.
     */
    final boolean hasMore() {
        if (pageModel == null) {
            return false;
        }

        return pageModel.pageIndex < pageModel.pageCount;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // These lifecycle methods only report to the monitoring agent around the superclass call.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
