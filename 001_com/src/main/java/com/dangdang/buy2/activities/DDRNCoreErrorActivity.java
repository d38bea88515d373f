/*
 * Shown when the React Native part of the app fails to load, and offers back and retry. onCreate
 * gets the ReactInstanceManager from the application's ReactNativeHost. If creation of its initial
 * context has not started, it registers DDRNCoreErrorContextListener and starts creating the
 * context in the background. A retry tap routes to Config.correctAction through UrlDispatcher and
 * closes this page, but only when context creation has started and that action is non-empty.
 * Otherwise it shows a short toast and stays open. postToUiThread hands DDRNCoreErrorResumeTask to
 * the UI thread through UiThreadUtil.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dangdang.buy2.DangApplication;
import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.ddrn.Config;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.UiThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * React Native 加载失败时的提示页
 */
@NBSInstrumented
public class DDRNCoreErrorActivity extends Activity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 在 UI 线程执行后续任务
     */
    void postToUiThread() {
        // UiThreadUtil.runOnUiThread lets a caller on a background thread have
        // DDRNCoreErrorResumeTask run on the main thread.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3011, new Class[0], Void.TYPE).isSupported) {
            UiThreadUtil.runOnUiThread(new DDRNCoreErrorResumeTask(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3008, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.ddrn_core_error_activity);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3010, new Class[0], Void.TYPE).isSupported) {
                ReactInstanceManager mReactInstanceManager = getReactNativeHost2().getReactInstanceManager();

                // Context creation starts here only if it has not already begun, so opening this
                // page does not start a second creation.
                if (!mReactInstanceManager.hasStartedCreatingInitialContext()) {
                    // The listener is registered before createReactContextInBackground, so it is
                    // in place when the context finishes.
                    mReactInstanceManager.addReactInstanceEventListener(new DDRNCoreErrorContextListener(DDRNCoreErrorActivity.this));
                    mReactInstanceManager.createReactContextInBackground();
                }
            }

            ((ImageView) this.findViewById(R.id.normal_title_layout).findViewById(R.id.normal_title_back)).setOnClickListener(this);
            ((Button) findViewById(R.id.loading_error_btn)).setOnClickListener(this);
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    /**
     * Returns the host held by the application object, which must be a DangApplication for the
     * cast to succeed.
     */
    final ReactNativeHost getReactNativeHost2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3009, new Class[0], ReactNativeHost.class);
        if (result.isSupported) {
            return (ReactNativeHost) result.result;
        }
        return ((DangApplication) getApplication()).getReactNativeHost();
    }

    @Override
    public void onClick(View view) {
        // Each path through onClick ends with onClickEventExit, including the early return taken
        // when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3012, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicks on views other than the two handled ids do nothing.
        switch (view.getId()) {
            case R.id.loading_error_btn://重新加载
                ReactInstanceManager mReactInstanceManager2 = getReactNativeHost2().getReactInstanceManager();
                // Retry needs context creation to have started and a Config.correctAction that is
                // neither null nor empty. Otherwise the toast is shown centred for 1000 ms and the
                // page stays open.
                if (mReactInstanceManager2.hasStartedCreatingInitialContext() && Config.correctAction != null && !Config.correctAction.equals("")) {
                    // start() launches the routed target before finish() closes this page.
                    UrlDispatcher.getInstance().route(this, Config.correctAction).start();
                    finish();
                    break;
                } else {
                    ToastManager.getInstance(this).showWithGravity("加载失败，请稍后再试", 1000, Gravity.CENTER);
                    break;
                }
            case R.id.normal_title_back:
                // The title-bar back button only closes this page.
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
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
