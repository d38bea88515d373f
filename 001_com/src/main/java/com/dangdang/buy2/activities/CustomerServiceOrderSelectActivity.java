/*
 * Shows the user's orders as a paged list to pick one from. onCreate builds the list with a "see
 * more" footer, reads the order_key extra into the adapter's edit mode, hides the list and issues
 * the first OrderListRequest for page 1 with five orders per page. When scrolling stops with the
 * footer in view and fewer orders are shown than totalCount, loadMore flags loading, switches the
 * footer to its loading state and issues the request again. Results go to
 * CustomerServiceOrderLoadCallback and footer clicks go to CustomerServiceOrderClickListener, both
 * built with this activity. Each patchable method first offers itself to the Robust PatchProxy and
 * skips its own body when a patch handles the call.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.dangdang.adapter.OrderListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.OrderListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 选择订单页
 */
@NBSInstrumented
public class CustomerServiceOrderSelectActivity extends NormalActivity implements AbsListView.OnScrollListener {
    Button moreButton;
    View loadingView;
    View footerView;
    ListView listView;
    OrderListAdapter adapter;
    /**
     * Page number sent with each OrderListRequest; it starts at 1 and loadOrders sends whatever
     * value it holds at that moment.
     */
    int page = 1;
    private int pageSize = 5;
    /**
     * Total used by onScrollStateChanged to decide whether more orders exist; while it is 0 no
     * load-more starts, because any adapter count is at least 0.
     */
    int totalCount = 0;

    /**
     * Stays true until the first loadMore call clears it.
     */
    boolean firstLoad = true;
    /**
     * Guards loadMore against issuing a second request; loadMore sets it to true.
     */
    boolean loading = false;
    OrderListRequest pageRequest;
    Handler handler = new OrderListHandler2(CustomerServiceOrderSelectActivity.this);
    private boolean orderKey = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When an installed patch supports this method, only the instrumentation end hook runs and
        // the normal setup is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2981, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_customer_service_order_select);
            initView();
            // Setting the title has its own patch check, so a patch can replace just this step.
            if (!PatchProxy.proxy(new Object[0], CustomerServiceOrderSelectActivity.this, changeQuickRedirect, false, 2983, new Class[0], Void.TYPE).isSupported) {
                setTitleInfo(getString(R.string.select_order_no));
            }
            // Defaults to false when the extra is absent; the value goes straight into the
            // adapter's edit mode.
            orderKey = getIntent().getBooleanExtra("order_key", false);
            adapter = new OrderListAdapter(CustomerServiceOrderSelectActivity.this);
            adapter.setEditMode(orderKey);
            listView.setVisibility(View.GONE);
            listView.setAdapter(adapter);
            // The adapter is attached before the first request, so rows can be bound into it as
            // soon as results arrive.
            loadOrders();
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2982, new Class[0], Void.TYPE).isSupported) {
            listView = (ListView) findViewById(R.id.lv_order_list);
            // The footer is inflated without a parent; its button reads "see more" and its spinner
            // stays hidden until loadMore shows it.
            footerView = LayoutInflater.from(this).inflate(R.layout.more, null);
            moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
            loadingView = footerView.findViewById(R.id.list_progress_more);
            loadingView.setVisibility(View.GONE);

            moreButton.setText(R.string.str_see_more);
            moreButton.setOnClickListener(new CustomerServiceOrderClickListener(CustomerServiceOrderSelectActivity.this));
            // Registering this activity as the scroll listener drives automatic paging through
            // onScrollStateChanged.
            listView.addFooterView(footerView);
            listView.setOnScrollListener(this);
        }
    }

    @Override
    public void setTitleOperate(TitleOperateSide ws) {
    }

    private void loadOrders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2984, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds a new request from the current page and pageSize on every call and replaces the
        // previous pageRequest reference.
        pageRequest = new OrderListRequest(CustomerServiceOrderSelectActivity.this, page, pageSize);
        pageRequest.setShowLoading(true);
        pageRequest.asyncRequest(new CustomerServiceOrderLoadCallback(CustomerServiceOrderSelectActivity.this));
    }

    final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2985, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Ignored while loading is set, so only the first trigger in a burst of scroll or click
        // events issues a request.
        if (!loading) {
            firstLoad = false;
            loading = true;
            if (moreButton != null) {
                moreButton.setText(R.string.str_loading);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }

            loadOrders();
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 2986, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Holds only once scrolling has stopped and the footer is visible. With 5 orders and one
        // footer, the footer sits at position 5, and 5 - 1 equals 5 - 1. If the last visible row
        // is order 4, then 4 - 1 = 3 and the check fails.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView.getLastVisiblePosition() - listView.getFooterViewsCount() == adapter.getCount() - 1) {

            // No further load once the adapter already holds totalCount orders or more.
            if (adapter.getCount() >= totalCount) {
                return;
            } else {
                loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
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

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
