/*
 * Receives WeChat SDK callbacks in an activity that the SDK launches, and turns a WeChat payment
 * result into the app's next step. onCreate and onNewIntent both pass the intent to
 * IWXAPI.handleIntent, which calls back onResp on this object. When the new pay center is enabled
 * and waiting, the response is forwarded to PayCenterManager. Otherwise handlePayResult reads the
 * order data sent along in extData, then either broadcasts an auction result or hands the outcome
 * to the pay center or order page, and finishes. The remaining overrides only add NBS tracing
 * around the lifecycle calls.
 */
package com.dangdang.buy2.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.buy2.paycenter.event.PayCenterManager;
import com.dangdang.buy2.paycenter.event.PaymentServices;
import com.dangdang.core.controller.NewPayCenterUrlHandler;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

@NBSInstrumented
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    /**
     * Starts as an empty PayExtData, so a missing or unparsable extData still leaves a usable
     * object whose getters drive the branches below.
     */
    private PayExtData payExtData = new PayExtData();

    public WXPayEntryActivity() {
    }

    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(this.getClass().getName());
        // When a Robust patch handles onCreate, super.onCreate and the SDK setup are skipped and
        // only the trace end is recorded.
        if (PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 23167, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
        } else {
            super.onCreate(bundle);
            // wxApi must be created here before onNewIntent runs, since onNewIntent uses it
            // without a null check.
            this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            this.wxApi.handleIntent(this.getIntent(), this);
            com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 23168, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest intent before the SDK parses it.
        this.setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (PatchProxy.proxy(new Object[]{resp}, this, quickRedirect, false, 23169, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // The status check runs only when the new pay center is enabled; any exception from the
        // service lookup falls through to the plain handlePayResult path below.
        if (NewPayCenterUrlHandler.isNewPayCenterEnabled(this)) {
            try {
                // 判断是否等待新版收银台的微信app支付结果回调
                final int dealPayCallbackStatus = PayCenterManager.getInstance().getService(PaymentServices.PaymentStatusService.class).getStatus();
                // Status 101 means the pay center is waiting for this response: it receives the
                // raw response and the activity closes without running handlePayResult.
                if (dealPayCallbackStatus == 101) {
                    PayCenterManager.getInstance().notifyPayEvent(101, resp);
                    finish();
                    return;
                }
                handlePayResult(resp);
                return;
            } catch (Exception ex) {
            }
        }
        handlePayResult(resp);
    }

    private void handlePayResult(BaseResp result) {
        if (PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 23170, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only responses of type 5 are handled; they are cast to PayResp to read extData.
        // Responses of any other type return without finishing the activity.
        if (result.getType() == 5) {
            try {
                String extData = ((PayResp) result).extData;
                if (!CommonUtils.isEmptyString(extData)) {
                    // A parse failure is printed and ignored, so payExtData keeps its earlier
                    // value.
                    this.payExtData = NBSGsonInstrumentation.fromJson(new Gson(), extData, PayExtData.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only errCode 0 counts as success; every other code, including user cancel, is
            // treated as failure.
            boolean success = result.errCode == 0;
            if (this.payExtData.isAuction()) {
                DebugLog.info("AUCTIONPAY", String.valueOf(success));
                // Auction payments skip the pay center: the outcome goes as an app-local
                // broadcast, limited to this package by setPackage, whose isSuccess extra holds a
                // result string with status 9000 on success or 6000 otherwise.
                Intent userCenterIntentService = new Intent("auction_pay");
                userCenterIntentService.putExtra("isSuccess", success ? "resultStatus={9000};memo={成功};result={}" : "resultStatus={6000};memo={成功};result={}");
                userCenterIntentService.setPackage(this.getPackageName());
                this.sendBroadcast(userCenterIntentService);
                this.finish();
            } else {
                // The oneyuanbuy flag is set only when a customer id came back in extData, to 1 on
                // success and 0 on failure.
                if (!TextUtils.isEmpty(this.payExtData.getCustId())) {
                    if (success) {
                        this.payExtData.setOneyuanbuy("1");
                    } else {
                        this.payExtData.setOneyuanbuy("0");
                    }
                }

                // Only errCode -1 is reported as PayFailed; other failure codes pass on silently.
                if (result.errCode == -1) {
                    DebugLog.reportError(this, "PayFailed", String.format("支付失败payType:%s,errorCode:%s", "wx", result.errCode + ""));
                }
                this.payExtData.setSuccess(success);
                // A failed payment from settlement goes to the order page; every other outcome,
                // success or failure, starts the pay center with payExtData carrying the success
                // flag.
                if (this.payExtData.isSettle() && !success) {
                    UrlDispatcher.getInstance().route(this, "payorder://").start();
                } else {
                    PayUrlBuilder.postPayCenterStart(this, this.payExtData);
                }

                this.finish();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The lifecycle and key overrides below wrap the super calls with NBS tracing only and add
        // no payment behaviour.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
