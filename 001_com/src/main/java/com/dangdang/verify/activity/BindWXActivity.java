/*
 * Drives a step-by-step account binding flow inside one fragment container. The base class's
 * onCreate inflates getLayoutId, calls readIntent to load the starting step and the account and
 * money strings from the Intent, then calls showCurrentStep, which hands that step to onResult.
 * onResult builds the matching fragment, gives it this activity as navigator and swaps it into the
 * container, so each fragment moves the flow on by calling onResult with the next step. Steps 6
 * and 7 close the screen instead of showing a fragment.
 */
package com.dangdang.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.R;
import com.dangdang.core.controller.RouteLogger;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.verify.callback.ResultCallback;
import com.dangdang.verify.fragment.BindWXBindFragment;
import com.dangdang.verify.fragment.BindWXIngFragment;
import com.dangdang.verify.fragment.BindWXLoginFragment;
import com.dangdang.verify.fragment.BindWXReadyFragment;
import com.dangdang.verify.fragment.BindWXSuccessFragment;
import com.dangdang.verify.fragment.VerifyBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BindWXActivity extends VerifyBaseActivity implements ResultCallback {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void showCurrentStep() {
        // When the Robust patch proxy reports the call as supported, a patch has already run in
        // place of this body, so the method returns; every proxy check in these classes follows
        // that pattern.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onResult(this.step, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check so that the create-end marker is reached on both
        // the patched and the normal path.
        NBSTraceEngine.startTracing( getClass().getName() );
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, BindWXActivity.patchRedirect, false, 39309, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has already inflated the layout and shown the first step.
        this.setTitleInfo("账号绑定");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final void readIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect, false, 39311, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        // A missing extra falls back to step 2, so the flow then opens on the login fragment.
        this.step = intent.getIntExtra("bind_wx_step", 2);
        this.mainAccount = intent.getStringExtra("main_account");
        this.money = intent.getStringExtra("money");
    }

    private String mainAccount;
    private String money;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    /**
     * Only readIntent writes this field. onResult's parameter of the same name shadows it, so
     * showCurrentStep always re-shows the step taken from the Intent.
     */
    private int step;


    /**
     * Holds the fragment last put in the container; each step that does not close the screen
     * replaces it.
     */
    VerifyBaseFragment fragment;

    @Override
    public final void onResult(int step, Bundle data) {
        if (PatchProxy.proxy(new Object[]{step, data}, this, patchRedirect, false, 39312, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // Hiding the keyboard first stops an input in the outgoing fragment from leaving it on
        // screen over the next step or after finish.
        KeyboardUtils.hideKeyboard(this.mContext);
        if (step == 6) {
            this.finish();
            return;
        } else if (step == 7) {
            RouteLogger.openTab(this.mContext, 4);
            this.finish();
            return;
        }

        // showCurrentStep passes null, and steps 2 and 5 write into the bundle, so an empty one is
        // created here.
        if (data == null) {
            data = new Bundle();
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (step) {
            case 1:

                // Steps 1, 2, 3 and 5 each log an event with their own id; step 4 logs none.
                AppLogger.logEvent(this.mContext, 1920, 6000, "", "", 0, "");
                fragment = new BindWXReadyFragment();
                break;
            case 2:

                AppLogger.logEvent(this.mContext, 1921, 6000, "", "", 0, "");
                data.putString("main_account", this.mainAccount);
                fragment = new BindWXLoginFragment();
                break;
            case 3:

                AppLogger.logEvent(this.mContext, 1922, 6000, "", "", 0, "");
                fragment = new BindWXBindFragment();
                break;
            case 4:
                fragment = new BindWXIngFragment();
                break;
            case 5:
                data.putString("money", this.money);
                AppLogger.logEvent(this.mContext, 1923, 6000, "", "", 0, "");
                fragment = new BindWXSuccessFragment();
                break;
            default:
                break;
        }

        // Arguments and navigator are set before the commit so the new fragment has its data and
        // can call onResult once it starts.
        fragment.setArguments(data);
        fragment.setNavigator(this);
        transaction.replace(R.id.fragment, fragment);
        // commitAllowingStateLoss lets a step change that arrives after the activity state was
        // saved go through without an IllegalStateException. Such a change can be lost if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
    }


    /**
     * These key and lifecycle overrides only wrap the superclass call with performance-monitor
     * markers.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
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
}
