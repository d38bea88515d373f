/*
 * Entry screen for one-tap login. On creation it reads the integer setting
 * one_click_authentication from KvStore and, when an intent is present, starts either the Jiguang
 * or the OneLogin provider with the intent extras. When neither provider is chosen, it falls back
 * to the ordinary account login route. That route is launched through UrlDispatcher with request
 * code 1, and onActivityResult closes this screen, passing RESULT_OK back with the original intent
 * only when that request succeeded. The remaining lifecycle overrides only report to the NBS agent
 * around the superclass calls.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.quicklogin.BaseLoginProvider;
import com.dangdang.loginplug.quicklogin.JiguangLoginProvider;
import com.dangdang.loginplug.quicklogin.OneLoginProvider;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 一键登录流程入口界面
 */
@NBSInstrumented
public class OneLoginActivity extends NormalActivity {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only when the setting selects provider 1 or 2; it stays null otherwise, which sends
     * onCreate to the ordinary login page.
     */
    private BaseLoginProvider loginFlow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 36098, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            String one_click_authentication = "";
            // The stored int becomes text by concatenation, so a missing key gives the default
            // 100, i.e. "100", which matches neither "1" nor "2" and leads to openLoginPage.
            one_click_authentication = one_click_authentication + KvStore.getInstance().getInt("one_click_authentication", 100);
            if (!StringUtils.isEmpty(one_click_authentication)) {
                // 根据配置选择一键登录模块
                if ("1".equals(one_click_authentication)) {
                    loginFlow = new JiguangLoginProvider(mContext);
                } else if ("2".equals(one_click_authentication)) {
                    loginFlow = new OneLoginProvider(mContext);
                }
                if (loginFlow != null) {
                    // The provider receives the intent extras, which may be null, before
                    // startVerify is called.
                    loginFlow.initArguments(intent.getExtras());
                    loginFlow.startVerify();
                } else {
                    // 打开普通账号登录方式
                    openLoginPage(intent.getExtras());
                }
            } else {
                // 打开普通账号登录方式
                openLoginPage(intent.getExtras());
            }
        } else {
            // Without an intent there are no extras to pass, so the login page opens with null
            // extras.
            openLoginPage(null);
        }

        // Runs after whichever path was taken, so a provider or the login page has already been
        // started when this screen finishes.
        if (StringUtils.shouldFinish(this)) {
            finish();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 普通登录方式
     *
     * @param savedInstanceState 传递过来的参数
     */
    private void openLoginPage(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 36099, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Request code 1 is the value onActivityResult checks before forwarding a successful
        // login.
        UrlDispatcher.getInstance().resolveAction(mContext, "login://type=100").withExtras(savedInstanceState).withRequestCode(1).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 36100, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result skips setResult but still reaches finish below.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, getIntent());
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
