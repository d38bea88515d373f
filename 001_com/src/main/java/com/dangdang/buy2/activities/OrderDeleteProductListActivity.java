/*
 * Lists every product of an order passed as the serialized orderInfo extra, under a fixed
 * product-list title. onCreate reads the extra, finds the ListView, and attaches an
 * OrderProductListAdapter over the order's product list. It does so only when that list is
 * non-null and non-empty; otherwise the ListView gets no adapter and shows no rows.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.dangdang.adapter.OrderProductListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.OrderType.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class OrderDeleteProductListActivity extends NormalActivity {
    /**
     * Patch hook checked by each PatchProxy.proxy call here; a supported result skips the guarded
     * body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ListView productList;
    private OrderProductListAdapter productAdapter;
    private OrderInfo orderInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Even when a patch handles onCreate, the create-end marker is recorded before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4329, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rx_product_list);
        setTitleInfo("商品列表");
        // The orderInfo extra must be present, since its product list is read below without
        // checking orderInfo itself.
        this.orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4331, new Class[0], Void.TYPE).isSupported) {
            this.productList = (ListView) findViewById(R.id.lv_rx_product_list);
        }
        // The adapter is built over the order's own product list and is set only when that list
        // has at least one entry.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4332, new Class[0], Void.TYPE).isSupported && this.orderInfo.getWaitPayList() != null && this.orderInfo.getWaitPayList().size() > 0) {
            this.productAdapter = new OrderProductListAdapter(this, this.orderInfo.getWaitPayList());
            this.productList.setAdapter(this.productAdapter);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Falls through to the default back behaviour unless a patch handles the press.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4330, new Class[0], Void.TYPE).isSupported) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the key code to the tracing agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
    public void setTitleOperate(TitleOperateSide operateSide) {
    }

    @Override
    protected void onStart() {
        // Reports the start to the tracing agent around the normal super call.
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
