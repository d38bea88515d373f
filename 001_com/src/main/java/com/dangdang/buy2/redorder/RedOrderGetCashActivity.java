/*
 * Screen for the red-order cash-out page of one apply id, which comes from the intent extra
 * "APPLY_ID". Without that id, the page closes at once. onCreate builds a RedOrderPresenter for
 * the id, passing this activity as its view, and sets up a two-column RecyclerView whose holders
 * come from RedOrderFloorVHFactory. Each onResume asks the presenter to load data. The view
 * methods then replace or append rows, redraw one row, open a success dialog or start sharing.
 * onDestroy detaches the adapter and stops the presenter's countdown.
 */
package com.dangdang.buy2.redorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.redorder.model.CashSuccessData;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.buy2.redorder.presenter.RedOrderContract;
import com.dangdang.buy2.redorder.presenter.RedOrderPresenter;
import com.dangdang.buy2.redorder.dialog.CashSuccessDialogFragment;
import com.dangdang.buy2.redorder.widget.RedOrderFloorVHFactory;
import com.dangdang.buy2.redorder.widget.RedOrderSpanSize;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@NBSInstrumented
public class RedOrderGetCashActivity extends NormalActivity implements CashActionListener, RedOrderContract.RedOrderView
{
    /**
     * Hot-patch hook checked at the top of most methods. When a patch handles a call, the original
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerView;
    private DDCommonAdapter<RedOrderItem> adapter;
    /**
     * Stays null when onCreate finishes early, and onDestroy can still follow, hence the null
     * checks.
     */
    private RedOrderPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so each return path in onCreate must call
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22194, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing intent, or an id that StringUtils reports as empty, closes the page before any
        // layout, presenter or adapter is set up.
        if (intent == null || StringUtils.isEmpty(intent.getStringExtra("APPLY_ID")))
        {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        setPageId(2600);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        String applyId = intent.getStringExtra("APPLY_ID");
        setContentView(R.layout.red_order_get_cash_layout);
        // The presenter must exist before initView, which hands it to the view-holder factory and
        // to the adapter callback. If it were created later, null would be passed to both.
        presenter = new RedOrderPresenter(mContext, this, applyId);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22196, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // This reloads on every resume, including the first one right after onCreate.
        if (presenter != null)
            presenter.loadData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initView()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22195, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        findViewById(R.id.etv_back).setOnClickListener(new BackClickListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new DDCommonAdapter<>(mContext);
        // Two spans per row. RedOrderSpanSize takes the adapter, so it can look up each position's
        // item when deciding how many spans that item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new RedOrderSpanSize(adapter));
        recyclerView.setLayoutManager(gridLayoutManager);
        // One factory both creates the view holders and binds the models, and it is built with the
        // presenter.
        RedOrderFloorVHFactory floorVHFactory = new RedOrderFloorVHFactory(presenter);
        adapter.addFactory(floorVHFactory);
        adapter.setModelBinder(floorVHFactory);
        adapter.injectCallback(presenter);
        // With no item animator, notifyItemChanged in showCouponItem redraws a row in place
        // without the default change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void showItems(List<RedOrderItem> resultData, boolean refresh)
    {
        if (PatchProxy.proxy(new Object[] {resultData, refresh ? (byte)1 : (byte)0}, this, changeQuickRedirect, false, 22197, new Class[] {List.class, Boolean.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }
        // adapter is null before initView and after onDestroy, so data arriving then is dropped.
        if (adapter != null)
        {
            // With refresh true, resultData replaces the whole list. With false, it is appended
            // after the current rows.
            if (refresh)
            {
                adapter.setData(resultData);
            }
            else
            {
                adapter.addAll(resultData);
            }
        }
    }

    @Override
    public final void showCouponItem(int position)
    {
        if (PatchProxy.proxy(new Object[] {position}, this, changeQuickRedirect, false, 22198, new Class[] {Integer.TYPE}, Void.TYPE).isSupported)
        {
            return;
        }
        if (adapter != null)
        {
            // Rebinds only the row at position, for example a coupon row whose state changed.
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void showFooter(final CashSuccessData data)
    {
        if (PatchProxy.proxy(new Object[] {data}, this, changeQuickRedirect, false, 22199, new Class[] {CashSuccessData.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // A null result shows nothing. Otherwise the data opens a CashSuccessDialogFragment, shown
        // with an empty tag.
        if (data != null)
        {
            CashSuccessDialogFragment fragment = CashSuccessDialogFragment.newInstance(data);
            fragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public final void showHeader(final ShareInfo shareInfo)
    {
        if (PatchProxy.proxy(new Object[] {shareInfo}, this, changeQuickRedirect, false, 22200, new Class[] {ShareInfo.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // The share fragment is created and used directly to pick the default channel for
        // shareInfo.
        MobaShareFragment.newInstance(null, false).selectDefaultChannel(shareInfo, this);
    }

    @Override
    public void onDestroy()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22201, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        super.onDestroy();
        // recyclerView is set whenever adapter is, since initView assigns both. Clearing the field
        // also makes showItems and showCouponItem do nothing after destruction.
        if (adapter != null)
        {
            adapter = null;
            recyclerView.setAdapter(null);
        }
        if (presenter != null)
        {
            // Stops the presenter's countdown so it does not keep running after the screen is
            // gone.
            presenter.stopCountDown();
        }
    }

    @Override
    public final void reportEvent(String evtId)
    {
        if (PatchProxy.proxy(new Object[] {4252, evtId}, this, changeQuickRedirect, false, 22202, new Class[] {Integer.TYPE, String.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // Logs evtId under this page's id with the fixed code 4252. Every event reported through
        // CashActionListener shares that code.
        AppLogger.logEvent(mContext, getPageID(), 4252, evtId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // onKeyDown, onRestart, onStart and onStop only add performance-agent hooks around the
        // default behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
