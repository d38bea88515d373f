/*
 * Lists the user's orders on a self-service return and exchange screen, loading one page at a
 * time. onCreate binds the list, the empty layout and the error layout, then builds
 * OrderListAdapter2 with a CountdownTextUpdater and the two listeners created in the constructor.
 * It sets a load-more listener and calls loadPage for the first page. loadPage requests page
 * pageIndex with a page size of 10 and passes the reply to SelfReturnResponseCallback.
 * showEmptyViewIfNeeded switches to the empty layout when the adapter has no rows.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.dangdang.adapter.OrderListAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.LoadMoreListView;
import com.dangdang.request.OrderListRequest3;
import com.dangdang.utils.CountdownTextUpdater;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class SelfReturnActivity extends NormalActivity
{
    public static ChangeQuickRedirect patchRedirect;
    LoadMoreListView listView;
    OrderListAdapter2 adapter;
    RelativeLayout nullPageLayout;
    RelativeLayout loadErrorLayout;
    private CountdownTextUpdater orderData;
    /**
     * 1-based number of the page loadPage requests next; the first request asks for page 1.
     */
    int pageIndex = 1;
    OrderListRequest3 requestTask;
    private OrderListActivity.ActionCallback itemListener;
    private OrderListActivity.IntentCallback actionListener;

    /**
     * The two listeners are built here, before onCreate, because onCreate passes them to the
     * adapter.
     */
    public SelfReturnActivity()
    {
        itemListener = new SelfReturnEmptyListener(this);
        actionListener = new SelfReturnIntentListener(this);
    }

    // Shows the empty page when the list has no orders
    void showEmptyViewIfNeeded()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5310, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // With no rows, the list is hidden and the empty layout is shown in its place.
        if (adapter.getCount() == 0)
        {
            listView.setVisibility(View.GONE);
            nullPageLayout.setVisibility(View.VISIBLE);
            return;
        }
        // With rows, only the empty layout is hidden; the list's visibility is left as it is.
        nullPageLayout.setVisibility(View.GONE);
    }

    final void loadPage()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5309, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The page number and the page size of 10 are passed as strings. Each call replaces
        // requestTask with a new request.
        requestTask = new OrderListRequest3(this, "" + pageIndex, "10");
        requestTask.setShowToast(false);
        requestTask.asyncRequest(new SelfReturnResponseCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]
                { savedInstanceState }, this, patchRedirect, false, 5308, new Class[]
                { Bundle.class }, Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_return);
        setTitleInfo("自助退换货");
        listView = (LoadMoreListView) findViewById(R.id.lv_order_list);
        nullPageLayout = (RelativeLayout) findViewById(R.id.null_page);
        loadErrorLayout = (RelativeLayout) findViewById(R.id.loading_error_layout);
        // The countdown updater is created first, because the adapter is constructed with it.
        orderData = new CountdownTextUpdater();
        adapter = new OrderListAdapter2(mContext, orderData, itemListener, actionListener);
        listView.setAdapter(adapter);
        // The load-more listener is attached before the first request starts.
        listView.setLoadMoreListener(new SelfReturnRetryListener(this));
        loadPage();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Title actions are ignored on this screen.
     */
    @Override
    public void setTitleOperate(TitleOperateSide pos)
    {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
