package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.DiscountCouponFragment;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class DiscountCouponActivity extends NormalActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a patch handles onCreate, the trace is closed here because the normal exit at the end
        // is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3046, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSTraceEngine.exitMethod();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_coupon);
        setPageId(1760);
        setCurrentId("#" + "type=new");
        initTitle();
        // Added only when there is no saved state. commit() schedules the transaction rather than running it at
        // once.
        if (savedInstanceState == null) {
            // On recreation the FragmentManager restores the earlier fragment by itself, so adding
            // it again would put a second copy in fragment_container.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, DiscountCouponFragment.newInstance()).commit();
        }
        NBSTraceEngine.exitMethod();
    }

    private void initTitle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3047, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Each button registered here is handled by this class's onClick.
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.bottom).setOnClickListener(this);
        findViewById(R.id.exchange).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        NBSActionInstrumentation.onClickEventEnter(v, DiscountCouponActivity.this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3048, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit is recorded on this early return too, pairing with onClickEventEnter above.
            NBSActionInstrumentation.onClickEventExit();return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bottom:
                UrlDispatcher.getInstance().open(mContext, "couponcenter://").start();
                break;
            case R.id.exchange:
                // The log passes 1760 directly, the same page id set in onCreate.
                AppLogger.logAction(DiscountCouponActivity.this, 1760, 4060, "", "", 0, "");
                Bundle bundle = new Bundle();
                bundle.putString("CONTROL", "2");
                bundle.putString("FROM", "MYCOUPON");
                UrlDispatcher.getInstance().open(mContext, "active_money://").putExtras(bundle).start();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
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
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    /**
     * Set by Robust when a patch for this class is loaded. While it is null, PatchProxy reports no
     * patch and each method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
