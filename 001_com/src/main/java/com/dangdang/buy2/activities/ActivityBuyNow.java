/*
 * Starts an immediate purchase of one product. onCreate reads the product, gift, promotion, count
 * and shop extras, then sends OneClickBuyRequest at once if the user is logged in, or opens the
 * login screen with request code 16. onActivityResult handles that code: after a successful login
 * it sends the request, and otherwise it finishes the activity. The response goes to
 * BuyNowCallback, which gets both the activity and the request.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.OneClickBuyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ActivityBuyNow extends NormalActivity {
    public static ChangeQuickRedirect a;
    String count;
    String giftId;
    String promotionId;
    String productId;
    String shopId;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, a, false, 3028, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(bundle);
        // Missing or empty extras default to "" for gift and promotion, "1" for count and "0" for
        // shop; productId has no default.
        Bundle extras = getIntent().getExtras();
        productId = extras.getString("productId");
        giftId = TextUtils.isEmpty(extras.getString("giftId")) ? "" : extras.getString("giftId");
        promotionId = TextUtils.isEmpty(extras.getString("promotion_id")) ? "" : extras.getString("promotion_id");
        count = TextUtils.isEmpty(extras.getString("count")) ? "1" : extras.getString("count");
        shopId = TextUtils.isEmpty(extras.getString("shopId")) ? "0" : extras.getString("shopId");
        if (DataHelper.isUserLoggedIn(mContext)) {
            loadBuyNowOrder();
        } else {
            // Request code 16 must match the check in onActivityResult, or the login result is
            // never acted on.
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").start(16);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, a, false, 3029, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Other request codes are ignored, and if login was cancelled the screen closes
            // instead of staying empty.
            if (requestCode == 16 && mContext != null) {
                if (DataHelper.isUserLoggedIn(mContext)) {
                    loadBuyNowOrder();
                } else {
                    finish();
                }
            }
        } catch (Throwable th) {
        }
    }

    private void loadBuyNowOrder() {
        // No request is sent when productId is null or empty, since TextUtils.isEmpty covers both.
        if (!PatchProxy.proxy(new Object[0], this, a, false, 3030, new Class[0], Void.TYPE).isSupported && !TextUtils.isEmpty(productId)) {
            OneClickBuyRequest oneClickBuyRequest = new OneClickBuyRequest(getApplicationContext(), productId, giftId, promotionId, count);
            oneClickBuyRequest.setShowToast(true);
            oneClickBuyRequest.setShowLoading(true);
            oneClickBuyRequest.asyncJsonRequest(new BuyNowCallback(this, oneClickBuyRequest));
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
