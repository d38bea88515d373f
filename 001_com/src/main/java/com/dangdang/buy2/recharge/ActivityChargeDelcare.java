/*
 * Shows a static charge information screen whose two support phone entries each open the phone
 * dialer with a fixed number filled in. A tap is routed by view id through one listener class to
 * dial, which builds the dial intent. The lifecycle overrides only wrap the superclass calls with
 * begin and end reports to the performance monitoring agent.
 */
package com.dangdang.buy2.recharge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@Deprecated
@NBSInstrumented
public class ActivityChargeDelcare extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String hotlinePhone = "4000000000";
    private final String branchPhone = "055500000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, and the patched path still sends the create-end
        // report, so every started trace is closed.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18589, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_info);
        setTitleInfo(getString(R.string.charge_title_text));
        // Each view gets its own listener instance; the listeners hold no state, and the switch on
        // the view id decides which number is dialed.
        findViewById(R.id.kefu_tel).setOnClickListener(new KefuClickListener());
        findViewById(R.id.kefu_tel_bj).setOnClickListener(new KefuClickListener());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @NBSInstrumented
    final class KefuClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        KefuClickListener() {
        }

        @Override
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18591, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Any other view id falls to the default case and dials nothing, so a new tappable
            // view needs its own case here.
            switch (view.getId()) {
                case R.id.kefu_tel:
                    ActivityChargeDelcare.this.dial("4000000000");
                    break;
                case R.id.kefu_tel_bj:
                    ActivityChargeDelcare.this.dial("055500000000");
                    break;
                default:
                    break;
            }
            // The click exit report is sent on both the patched and unpatched paths, matching the
            // enter report at the top.
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Overridden with an empty body, so no title operate side is handled on this screen.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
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

    /**
     * Uses the dial action, which opens the dialer with the tel: number filled in and leaves
     * placing the call to the user.
     */
    private void dial(String phone) {
        if (!PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 18590, new Class[]{String.class}, Void.TYPE).isSupported) {
            try {
                Intent phoneIntent = new Intent();
                phoneIntent.setAction("android.intent.action.DIAL");
                phoneIntent.setData(Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
            } catch (Exception phoneException) {
                phoneException.printStackTrace();
            }
        }
    }
}
