/*
 * Builds a page screen around one fragment. onCreate reads the page id from the intent, wires the
 * back and share buttons, places the fragment in the content frame, and attaches a keyboard helper
 * whose listener refers back to the activity. Title text arrives later through onEventMainThread,
 * and onDestroy detaches the helper. The remaining lifecycle overrides only wrap the superclass
 * calls with performance-monitoring hooks.
 */
package com.dangdang.business.mixpage.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.business.mixpage.event.MixPageEvent;
import com.dangdang.business.mixpage.keyboard.KeyboardHelper;
import com.dangdang.business.mixpage.fragment.DDMixFragemt;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Hosts a DDMixFragemt for the page id given in the intent. The title comes from MixPageEvent.
 */
@NBSInstrumented
public class DDMixActivity extends NormalActivity implements View.OnClickListener, MixPageView {

    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView;
    DDMixFragemt fragment;
    KeyboardHelper presenter;
    private String pageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check and ends at the bottom of the method, so it
        // brackets onCreate whether or not a patch replaces the body.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 1724, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_ddmix);
            setPageId(2500);
            if (getIntent().getExtras() != null) {
                // With no extras or no "pageid" key, pageId stays null and the fragment is created
                // with null.
                this.pageId = getIntent().getExtras().getString("pageid");
            }
            // View setup sits behind its own patch check, so a patch can replace it alone. When it
            // does, titleView and fragment stay unset here.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1725, new Class[0], Void.TYPE).isSupported) {
                EasyTextView backView = findViewById(R.id.etv_back);
                this.titleView = findViewById(R.id.tv_title);
                EasyTextView shareView = findViewById(R.id.etv_share);
                backView.setOnClickListener(this);
                // Share clicks also reach onClick, but only the back id is handled there.
                shareView.setOnClickListener(this);
                this.fragment = DDMixFragemt.newInstance(this.pageId);
                // commitAllowingStateLoss does not throw if the activity's state was already
                // saved. The cost is that this transaction is lost if that saved state is restored
                // later.
                this.getSupportFragmentManager().beginTransaction().replace(R.id.fl_context, this.fragment, "MIX_FRAGMENT").commitAllowingStateLoss();
            }

            this.presenter = new KeyboardHelper();
            // The helper is attached to this activity before its listener is set, and onDestroy
            // undoes the attach.
            this.presenter.attach(this).setListener(new MixActivityCallback(this));
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void onEventMainThread(MixPageEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 1726, new Class[]{MixPageEvent.class}, Void.TYPE).isSupported) {
            if (event != null) {
                // Only status 1 changes the title. A null event or any other status leaves it as
                // it is.
                if (event.getStatus() == 1) {
                    this.titleView.setText(event.getText());
                }

            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The enter and exit hooks and the click tracking run outside the patch check, so every
        // click is recorded even when a patch handles it.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1727, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view.getId() == R.id.etv_back) {
                this.finish();
            }

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1729, new Class[0], Void.TYPE).isSupported) {
            // The helper is detached before super.onDestroy. presenter stays null when a patch
            // replaced the body of onCreate.
            if (this.presenter != null) {
                this.presenter.detach();
            }

            super.onDestroy();
        }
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
