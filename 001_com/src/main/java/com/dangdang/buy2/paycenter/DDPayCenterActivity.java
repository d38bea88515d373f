package com.dangdang.buy2.paycenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.PayCenterData;
import com.dangdang.model.YwtPayResult;
import com.dangdang.request.ShowButtonRequest;
import com.dangdang.request.PayCenterRequest;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 支付Activity
 */
@NBSInstrumented
public class DDPayCenterActivity extends NormalActivity implements cmbapi.CMBEventHandler {
    /**
     * Static redirect passed to the PatchProxy.proxy guard at the top of most outer-class methods;
     * when the proxy reports the call as supported, the method returns without running its own
     * body.
     */
    public static ChangeQuickRedirect redirect;
    private WebView webView = null;
    private View payView;
    Context hostContext;
    Dialog backDialog;
    Handler uiHandler = new Handler();
    /**
     * Activity name that finish() also closes through DDApplication.finishActivity; null or empty
     * means only this activity is closed.
     */
    String finishFlag = "";
    String payUrl = "";
    String orderInfo;
    /**
     * The "0" default is replaced in onCreate by the pay_center_type extra, which is null when
     * that extra is absent.
     */
    String orderType = "0";
    String kmerger;
    String coinSign;
    String coinCustIdCrypt;
    String other;
    boolean fromDetail = false;
    private boolean fromSettle = false;
    /**
     * Read only when the back dialog is first built, so changing it later does not affect a dialog
     * that already exists.
     */
    boolean showBackCart = false;
    /**
     * Filled only by parseOrderIds, which appends and never clears, so each call adds to earlier
     * entries.
     */
    private List<String> orderIdList = new ArrayList();
    /**
     * Comma-joined order ids sent by ShowButtonRequest when backing out of a payment that started
     * from settlement; setOrderIds can overwrite it.
     */
    String orderIds;
    private boolean fromCoupon;

    //招行支付begin
    private String payChannel;
    cmbapi.CMBApi cmbApi;
    /**
     * Set only after cmbApi.sendReq returns without throwing; onEventMainThread and onResume both
     * clear it, and whichever runs first decides the outcome.
     */
    boolean resultPending;
    //招行支付end

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the guard so the early-return path can still close the trace with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, redirect, false, 20499, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        this.hostContext = this;
        //招行支付操作begin
        payChannel = PayUrlBuilder.getPayChannelCode(this);
        setContentView(R.layout.activity_pay_center);
        cmbApi = cmbapi.CMBApiFactory.createCMBAPI(this, payChannel);
        // Passes the launching intent to cmbApi with this activity as handler, so a response
        // carried by the intent reaches onResp.
        cmbApi.handleIntent(getIntent(), this);
        //招行支付操作end

        this.fromDetail = getIntent().getBooleanExtra("isFromDetailForPayCenter", false);
        // Builds the WebView and its settings; the guarded body runs only when the proxy does not
        // take over the call.
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20504, new Class[0], Void.TYPE).isSupported) {
            this.payView = LayoutInflater.from(this).inflate(R.layout.paycenter, null);
            this.webView = (WebView) this.payView.findViewById(R.id.dd_pay_web);
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The user agent ends with ";dangdang-android/<versionName>", so pages loaded here can
            // read the app version from it.
            settings.setUserAgentString(settings.getUserAgentString() + ";dangdang-android/" + StringUtils.getVersionName(this.hostContext));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setMixedContentMode exists only from Lollipop on, so older devices keep their
                // default mixed-content rule.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            settings.setSupportMultipleWindows(true);
            settings.setAllowFileAccess(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Pages loaded from file URLs may not read other files or other origins; these
                // setters exist only from Jelly Bean on.
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }
            this.webView.setWebChromeClient(new WebChromeClient());
            // webViewClient is a field initializer, and field initializers run before onCreate, so
            // it is already set here.
            NBSWebLoadInstrument.setWebViewClient(this.webView, this.webViewClient);
            StringUtils.initWebView(this.webView);
            this.webView.getSettings().setSavePassword(false);
        }
        this.listener = new PayOrderNavigateClickListener(this);
        setBackImage(R.drawable.product_cancel);
        setTitleInfo(getString(R.string.pay_center_title));
        ((LinearLayout) findViewById(R.id.normal_content_layout)).addView(this.payView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20505, new Class[0], Void.TYPE).isSupported) {
            // Every getStringExtra here returns null when its extra is missing, and the checks
            // below use TextUtils.isEmpty, which accepts null.
            this.finishFlag = getIntent().getStringExtra("pay_center_finish_flag");
            this.payUrl = getIntent().getStringExtra("pay_center_url_flag");
            this.orderInfo = getIntent().getStringExtra("PAY_CENTER_ORDER_INFO");
            this.orderType = getIntent().getStringExtra("pay_center_type");
            this.kmerger = getIntent().getStringExtra("PAY_CENTER_KMERGER");
            this.coinSign = getIntent().getStringExtra("PAY_CENTER_COIN_SING");
            this.coinCustIdCrypt = getIntent().getStringExtra("PAY_CENTER_COIN_CUSTID_CRYPT");
            this.other = getIntent().getStringExtra("PAY_CENTER_OTHER");
            this.fromSettle = getIntent().getBooleanExtra("isFromSettle", false);
            this.fromCoupon = getIntent().getBooleanExtra("isFromCoupon", false);
            // Without a pay URL nothing loads; the WebView URL then stays null and onBackPressed
            // simply finishes.
            if (!TextUtils.isEmpty(this.payUrl)) {
                if (!TextUtils.isEmpty(this.coinSign)) {
                    // Example: payUrl "p?o=1", coinSign "s1", coinCustIdCrypt "c2", other "&k=v",
                    // app installed gives
                    // "p?o=1&sign=s1&custIdCryptOneyuanbuy=c2&k=v&hasYwtApp=1"; other is appended
                    // as is, so it must carry its own "&".
                    this.payUrl += "&sign=" + this.coinSign;
                }
                if (!TextUtils.isEmpty(this.coinCustIdCrypt)) {
                    this.payUrl += "&custIdCryptOneyuanbuy=" + this.coinCustIdCrypt;
                }
                if (!TextUtils.isEmpty(this.other)) {
                    this.payUrl += this.other;
                }

                //招行支付begin
                boolean unPay = cmbApi.isCMBAppInstalled();
                if (unPay) {
                    this.payUrl += "&hasYwtApp=1";
                } else {
                    this.payUrl += "&hasYwtApp=0";
                }
                //招行支付end

                AppLogger.debug("payCenter", this.payUrl);
                WebView webView2 = this.webView;
                String str = this.payUrl;
                webView2.loadUrl(str);
                // The same URL is also passed to the Sensors Data helper after the real load.
                SensorsDataAutoTrackHelper.loadUrl2(webView2, str);
            }
            // Registers under this class name, the same key finish() passes to finishActivity.
            DDApplication.getInstance().registerTrigger(DDPayCenterActivity.class.getName(), new FinishCallback(this));
        }
        // Runs outside the guarded block, so it still runs when that block is skipped; orderInfo
        // is then null and parseOrderIds returns at once.
        parseOrderIds(this.orderInfo);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private WebViewClient webViewClient = new PayWebViewClient(this);
    // Pay responses are handled through this handler, on the main thread.
    final Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20501, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Order matters: no URL finishes, a URL containing "MB_EUserP_PayOK" counts as paid, any
        // other page reloads payUrl instead of going back in history, and only on payUrl itself is
        // the user asked to confirm leaving.
        if (this.webView.getUrl() == null) {
            finish();
        } else if (this.webView.getUrl().contains("MB_EUserP_PayOK")) {
            onPaySuccess();
        } else if (!this.webView.getUrl().equals(this.payUrl)) {
            WebView webView2 = this.webView;
            String str = this.payUrl;
            webView2.loadUrl(str);
            SensorsDataAutoTrackHelper.loadUrl2(webView2, str);
        } else if (!PatchProxy.proxy(new Object[0], this, redirect, false, 20500, new Class[0], Void.TYPE).isSupported) {
            // Coupon orders get a fixed two-button dialog, settlement orders ask the server first
            // with orderIds, and all others get the reusable back dialog.
            if (this.fromCoupon) {
                CommonDialog.CommonDialogBuilder alertDialogBuilder = new CommonDialog.CommonDialogBuilder(this.hostContext);
                alertDialogBuilder.setTitle("放弃支付吗？");
                alertDialogBuilder.setMessage("礼券需要在规定时间内完成支付，取消支付会自动取消哟～");
                alertDialogBuilder.setLeftButton("继续支付", new EmptyDialogClickListener(this));
                alertDialogBuilder.setButtonColor(Color.parseColor("#ff0000"));
                alertDialogBuilder.setRightButton("我知道了", new CancelOrderDialogClickListener(this));
                alertDialogBuilder.show();
            } else if (this.fromSettle) {
                ShowButtonRequest payBackRequest = new ShowButtonRequest(this.hostContext, this.orderIds);
                payBackRequest.setShowToast(false);
                payBackRequest.setShowLoading(false);
                // No loading or toast is shown, so the user sees nothing until PayInfoCallback
                // acts on the result.
                payBackRequest.asyncRequest(new PayInfoCallback(this, payBackRequest));
            } else {
                showBackDialog();
            }
        }
    }

    /**
     * Builds a success record from the stored order fields, unlike startWXPay without sign or
     * customer id, posts it, then closes the activity and any finishFlag activity.
     */
    final void onPaySuccess() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20502, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PayExtData payExtData = new PayExtData();
        payExtData.setOrderInfo(this.orderInfo);
        payExtData.setOrderType(this.orderType);
        payExtData.setKmerger(this.kmerger);
        payExtData.setOther(this.other);
        payExtData.setSuccess(true);
        PayUrlBuilder.postPayCenterStart(this.hostContext, payExtData);
        finish();
    }

    final void showBackDialog() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20503, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is built once and reused, so its buttons and the back-to-cart visibility
        // reflect the state at first use.
        if (this.backDialog == null) {
            this.backDialog = new Dialog(this.hostContext, R.style.dialog_base_cms);
            View inflate = LayoutInflater.from(this.hostContext).inflate(R.layout.paycenter_back_dialog, null);
            Button button = (Button) inflate.findViewById(R.id.continue_btn);
            Button button2 = (Button) inflate.findViewById(R.id.cancel_btn);
            Button button3 = (Button) inflate.findViewById(R.id.back_cart_btn);
            if (!this.showBackCart) {
                button3.setVisibility(View.GONE);
            } else {
                button3.setVisibility(View.VISIBLE);
            }
            button.setOnClickListener(new DismissDialogClickListener(this));
            button2.setOnClickListener(new PayOrderNavigateClickListener(this));
            button3.setOnClickListener(new ReminderRequestClickListener(this));
            this.backDialog.setOnCancelListener(new DialogCancelListener(this));
            this.backDialog.setContentView(inflate);
            // Touching outside does not dismiss it; the back key still cancels it and triggers
            // DialogCancelListener.
            this.backDialog.setCanceledOnTouchOutside(false);
        }
        // Showing a dialog for a finishing activity can fail with a window token error, so the
        // show is skipped then.
        if (this.hostContext != null && !isFinishing()) {
            this.backDialog.show();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20510, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the normal finish, the activity registered under this class name and the optional
        // finishFlag activity are closed too.
        super.finish();
        DDApplication.getInstance().finishActivity(DDPayCenterActivity.class.getName());
        if (!TextUtils.isEmpty(this.finishFlag)) {
            DDApplication.getInstance().finishActivity(this.finishFlag);
        }
    }

    /**
     * Example: "1001,a;1002,b" gives the list ["1001","1002"] and orderIds "1001,1002"; only the
     * part before the first comma of each ";" entry is kept.
     */
    private void parseOrderIds(String orderInfo) {
        if (PatchProxy.proxy(new Object[]{orderInfo}, this, redirect, false, 20511, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (orderInfo == null) {
            return;
        }
        for (String str : orderInfo.split(";")) {
            String[] split = str.split(",");
            // An entry of just "," splits to an empty array and is skipped, while an empty entry
            // splits to [""] and adds an empty id, so "" yields orderIds "".
            if (split.length > 0) {
                this.orderIdList.add(split[0]);
            }
        }
        if (this.orderIdList.size() > 0) {
            this.orderIds = this.orderIdList.get(0);
        }
        if (this.orderIdList.size() > 1) {
            for (int i = 1; i < this.orderIdList.size(); i++) {
                this.orderIds += "," + this.orderIdList.get(i);
            }
        }
    }

    // 用逗号拼接返回的订单号
    void setOrderIds(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, redirect, false, 20512, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty array makes get(0) throw JSONException, which is caught and leaves orderIds
        // unchanged; later elements are joined by their string form, so they need not be strings.
        try {
            this.orderIds = (String) array.get(0);
            if (array.length() > 1) {
                for (int i = 1; i < array.length(); i++) {
                    this.orderIds = this.orderIds + "," + array.get(i);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //微信支付
    void startWXPay(PayCenterData.WXData wxData, String orderInfo) {
        if (PatchProxy.proxy(new Object[]{wxData, orderInfo}, this, redirect, false, 20509, new Class[]{PayCenterData.WXData.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null wxData ends the call with no message to the user.
        if (wxData == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), wxData.appId);
        // Without WeChat installed only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastManager.getInstance(this.hostContext).showToast("请安装微信");
            return;
        }
        // The app id is registered with the API before sendReq, and the same id goes into the
        // request.
        api.registerApp(wxData.appId);
        PayReq req = new PayReq();
        req.appId = wxData.appId;
        req.partnerId = wxData.partnerId;
        req.prepayId = wxData.prepayId;
        req.nonceStr = wxData.nonceStr;
        req.timeStamp = wxData.timeStamp;
        req.packageValue = wxData.packageValue;
        req.sign = wxData.sign;
        PayExtData payExtData = new PayExtData();
        payExtData.setOrderInfo(orderInfo);
        payExtData.setOrderType(this.orderType);
        payExtData.setKmerger(this.kmerger);
        payExtData.setSign(this.coinSign);
        payExtData.setCustId(this.coinCustIdCrypt);
        payExtData.setOther(this.other);
        // The order context travels inside the request as Gson JSON, including sign and customer
        // id, which onPaySuccess does not set.
        req.extData = NBSGsonInstrumentation.toJson(new Gson(), payExtData);
        AppLogger.info("DDPayCenterActivity", "api.sendReq");
        api.sendReq(req);
    }

    //支付宝支付：在线程池中发起，结果交给AlipayResultHandler
    void startAlipay(PayCenterData payCenterData) {
        if (PatchProxy.proxy(new Object[]{payCenterData}, this, redirect, false, 20507, new Class[]{PayCenterData.class}, Void.TYPE).isSupported) {
            return;
        }
        if (payCenterData == null) {
            return;
        }
        // A Handler built with no arguments binds to the calling thread's Looper, so results reach
        // the thread that called startAlipay.
        AlipayResultHandler handler = new AlipayResultHandler();
        runAlipay(payCenterData, handler);
    }

    private void runAlipay(PayCenterData payCenterData, AlipayResultHandler handler) {
        if (PatchProxy.proxy(new Object[]{payCenterData, handler}, this, redirect, false, 20508, new Class[]{PayCenterData.class, AlipayResultHandler.class}, Void.TYPE).isSupported) {
            return;
        }
        AlipayPaymentRunnable alipayTask = new AlipayPaymentRunnable(this, payCenterData, handler);
        // The Alipay task runs on BackgroundExecutor and hands its result back through handler.
        BackgroundExecutor.getInstance().execute(alipayTask);
    }

    //招行支付操作begin
    void requestCmbPay(String payInfo) {
        if (PatchProxy.proxy(new Object[]{payInfo}, this, redirect, false, 20506, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // payInfo is used as the request URL; PayCallback receives the response with the request
        // itself.
        PayCenterRequest payOrderRequest = new PayCenterRequest(this);
        payOrderRequest.setPayUrl(payInfo);
        payOrderRequest.setShowLoading(false);
        payOrderRequest.asyncRequest(new PayCallback(this, payOrderRequest));
    }

    void startCmbPay(PayCenterRequest payOrderRequest) {
        if (PatchProxy.proxy(new Object[]{payOrderRequest}, this, redirect, false, 20513, new Class[]{PayCenterRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no cmbApi nothing is sent and resultPending stays false.
        if (cmbApi == null) {
            return;
        }
        try {
            cmbapi.CMBRequest cmbRequest = new cmbapi.CMBRequest();
            cmbRequest.requestData = payOrderRequest.getRequestData();
            cmbRequest.CMBJumpAppUrl = payOrderRequest.getCmbJumpUrl();
            cmbRequest.CMBH5Url = payOrderRequest.getH5Url();
            cmbRequest.method = payOrderRequest.getMethod();
            cmbApi.sendReq(cmbRequest);
            // Set after sendReq so a failed send never leaves a pending state for onResume.
            resultPending = true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure building or sending the request opens the order page and closes this
            // screen.
            UrlDispatcher.getInstance().resolveAction(hostContext, "payorder://").dispatch();
            finish();
        }
    }

    @Override
    public final void onResp(cmbapi.CMBResponse cmbPayResponse) {
        if (PatchProxy.proxy(new Object[]{cmbPayResponse}, this, redirect, false, 20514, new Class[]{cmbapi.CMBResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only respCode 0 counts as paid; any other code opens the order page and finishes.
        if ((cmbPayResponse.respCode == 0)) {
            onPaySuccess();
        } else {
            UrlDispatcher.getInstance().resolveAction(hostContext, "payorder://").dispatch();
            finish();
        }
    }

    public void onEventMainThread(YwtPayResult ywtPayResult) {
        if (PatchProxy.proxy(new Object[]{ywtPayResult}, this, redirect, false, 20515, new Class[]{YwtPayResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so the next onResume does not also open the order page for a result
        // already handled.
        resultPending = false;
        if (ywtPayResult == null) {
            UrlDispatcher.getInstance().resolveAction(hostContext, "payorder://").dispatch();
            finish();
        } else {
            if (!StringUtils.isEmpty(ywtPayResult.message)) {
                // A message without "CMBSDKRespCode", or an empty message, changes nothing and
                // leaves the activity open.
                if (ywtPayResult.message.contains("CMBSDKRespCode")) {
                    if (ywtPayResult.message.contains("CMBSDKRespCode=0")) {
                        onPaySuccess();
                    } else {
                        UrlDispatcher.getInstance().resolveAction(hostContext, "payorder://").dispatch();
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 20516, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Returning to the activity with a cmbapi request still pending and no result delivered is
        // treated as not paid: the order page opens and this screen closes.
        if (resultPending) {
            resultPending = false;
            UrlDispatcher.getInstance().resolveAction(hostContext, "payorder://").dispatch();
            finish();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }
    //招行支付操作end

    //支付宝支付：
    class AlipayResultHandler extends Handler {
        public static ChangeQuickRedirect redirect;

        AlipayResultHandler() {
        }

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, redirect, false, 20533, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // The result is built before the what check, so message.obj is cast to a Map for every
            // message.
            AlipayResult alipayResult = new AlipayResult((Map) message.obj);
            // Only messages with what 1000 are reported; all others are ignored.
            if (message.what == 1000) {
                String resultStatus = alipayResult.getResultStatus();
                PayExtData payExtData = new PayExtData();
                payExtData.setOrderInfo(DDPayCenterActivity.this.orderInfo);
                payExtData.setOrderType(DDPayCenterActivity.this.orderType);
                payExtData.setKmerger(DDPayCenterActivity.this.kmerger);
                payExtData.setAlipayCode(resultStatus);
                payExtData.setOther(DDPayCenterActivity.this.other);
                payExtData.setSuccess(false);
                try {
                    // Only a status of exactly "9000" marks success and closes the activity; any
                    // other value, for example null or "1234", posts success false and leaves the
                    // page open for another try.
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.length() > 3 && resultStatus.equals("9000")) {
                        payExtData.setSuccess(true);
                        PayUrlBuilder.postPayCenterStart(DDPayCenterActivity.this.hostContext, payExtData);
                        DDPayCenterActivity.this.finish();
                    } else {
                        PayUrlBuilder.postPayCenterStart(DDPayCenterActivity.this.hostContext, payExtData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PayUrlBuilder.postPayCenterStart(DDPayCenterActivity.this.hostContext, payExtData);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded by the NBS instrumentation before the default key handling
        // runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart is bracketed by begin and end instrumentation calls around the normal restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The state monitor is told of the start before the normal onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The state monitor is told of the stop before the normal onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {
    }
}
