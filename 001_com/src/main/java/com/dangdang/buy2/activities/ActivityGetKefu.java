/*
 * Opens a customer-service chat for a logged-in user and then finishes itself. onCreate reads the
 * routing extras, then either opens the chat at once or launches the login page with request code
 * 16. onActivityResult handles that code by opening the chat after a successful login, or by
 * finishing otherwise. Opening needs a valid account. It goes straight to IntentLauncher when a
 * usable setting id came in; otherwise it sends an uncached GroupConfigRequest whose result goes
 * to KefuRequestCallback. The remaining lifecycle overrides add tracing calls around the
 * superclass behaviour.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.LoginHelper;
import com.dangdang.request.GroupConfigRequest;
import com.dangdang.utils.IntentLauncher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ActivityGetKefu extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These defaults hold unless the intent carries ntalkerType 1. In that case the extras replace
     * shopId, supplyId and entranceType, and any missing extra leaves null.
     */
    String shopId = "0";
    private String supplyId = null;
    String entranceType = "mydd";
    /**
     * Both values come straight from the intent and are null when the extras are absent.
     */
    private String userName = "";
    private String settingId = "";

    /**
     * Left empty, so this screen applies no title operation.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide operate) {
    }

    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so exitMethod has to be called on both the
        // early-return path and the normal end.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1820, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSTraceEngine.exitMethod();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_null);
        readIntentExtras();
        if (LoginHelper.isLoggedIn(this))
            openKefuChat();
        else
            UrlDispatcher.getInstance().build(this.mContext, "login://").startForResult(16);
        NBSTraceEngine.exitMethod();
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1821, new Class[0], Void.TYPE).isSupported)
            return;
        settingId = getIntent().getStringExtra("setting_id");
        userName = getIntent().getStringExtra("user_name");

        // A missing ntalkerType reads as 4, so only an explicit 1 switches to shop routing.
        // Example: ntalkerType 1 with no shop_id extra leaves shopId null rather than "0".
        if (getIntent().getIntExtra("ntalkerType", 4) == 1) {
            shopId = getIntent().getStringExtra("shop_id");
            entranceType = getIntent().getStringExtra("entrancetype");
            supplyId = getIntent().getStringExtra("supply_id");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 1822, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported)
            return;
        // Any Throwable from the superclass call or the chat path is caught and dropped, which
        // leaves the activity as it is.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 16 matches the login request code from onCreate, and other codes are ignored. If
            // mContext is null nothing happens and the activity stays open.
            if (requestCode == 16) {
                if (this.mContext != null)
                    if (LoginHelper.isLoggedIn(this.mContext))
                        openKefuChat();
                    else
                        finish();
            }
        } catch (Throwable e) {

        }
    }

    private void openKefuChat() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An account that is not valid ends the screen without opening any chat.
        if (!LoginHelper.hasValidAccount(this.mContext)) {
            finish();
            return;
        }
        // A null, empty or literal "null" setting id falls through to a GroupConfigRequest lookup. A
        // usable one opens the chat directly.
        if (!TextUtils.isEmpty(settingId) && !"null".equals(settingId)) {
            IntentLauncher.openChat(this.mContext, settingId, userName);
            // Finishing right after the launch keeps this screen from staying under the chat in
            // the back stack.
            finish();
            return;
        }

        GroupConfigRequest request = new GroupConfigRequest(mContext, shopId, supplyId, entranceType);
        // The request shows a loading indicator and bypasses the cache, so each open issues a
        // fresh request. The callback receives both this activity and the request.
        request.setShowLoading(true);
        request.setCacheEnable(false);
        request.asyncRequest(new KefuRequestCallback(this, request), false);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        // Restart is bracketed by begin and end calls, while the other hooks report only before
        // calling the superclass.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
