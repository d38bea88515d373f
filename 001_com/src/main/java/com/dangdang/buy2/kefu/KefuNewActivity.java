package com.dangdang.buy2.kefu;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class KefuNewActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String shopId;
    private String ddShopId;
    private String sourcePage;
    private String sourceContent;
    private String shopType;
    private String shopData;
    private int pageId;
    private WeakReference<KefuNewActivity> selfRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When an installed patch handles onCreate, the body is skipped, including super.onCreate.
        // activityCreateEndIns still runs, so it pairs with the startTracing call above.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16691, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
        } else {
            setSetScreen(true);
            super.onCreate(savedInstanceState);
            this.selfRef = new WeakReference<>(this);
            this.shopId = getIntent().getStringExtra("shop_id");
            this.ddShopId = getIntent().getStringExtra("dd_shop_id");
            this.sourcePage = getIntent().getStringExtra("source_page");
            this.sourceContent = getIntent().getStringExtra("source_content");
            this.shopType = getIntent().getStringExtra("shop_type");
            this.shopData = getIntent().getStringExtra("data");
            // Missing string extras stay null and a missing page_id becomes -1. All of them are
            // later pasted into the ddim URL as they are.
            this.pageId = getIntent().getIntExtra("page_id", -1);
            if (DataHelper.isUserLoggedIn(this)) {
                openDdimPage();
            } else {
                // Request code 16 is the one onActivityResult checks; results for any other code
                // are ignored there.
                UrlDispatcher.getInstance().resolveAction(this.mContext, "login://").startForResult(16);
            }
            NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 16692, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Anything thrown while handling the result, including from openDdimPage, is caught and
        // dropped, so the activity just stays as it is.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the login request is handled, and only while mContext is set, because the login
            // check below reads it.
            if (requestCode == 16 && this.mContext != null) {
                if (DataHelper.isUserLoggedIn(this.mContext)) {
                    openDdimPage();
                } else {
                    // Login came back without a logged-in user, so the activity closes without
                    // dispatching the ddim page.
                    finish();
                }
            }
        } catch (Throwable th) {
        }
    }

    private void openDdimPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16693, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String urlString = "ddim://&source_page=" + this.sourcePage + "&page_id=" + this.pageId + "&source_content=" + this.sourceContent + "&shop_id=" + this.shopId + "&dd_shop_id=" + this.ddShopId + "&shop_type=" + this.shopType + "&data=" + this.shopData;
        UrlDispatcher.getInstance().resolveAction(this, urlString).start();
        // Finishing right after dispatching removes this activity, so going back does not return
        // to it.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // NBS key tracking runs before normal key handling; the lifecycle overrides below wrap
        // their super calls with NBS begin and end reports in the same way.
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
