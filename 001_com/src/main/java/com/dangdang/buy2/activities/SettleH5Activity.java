package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.PayExtData;
import com.dangdang.buy2.paycenter.AlipayResult;
import com.dangdang.buy2.paycenter.DDPayCenterActivity;
import com.dangdang.buy2.paycenter.PayUrlBuilder;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.business.praise.BaseJsonRequest;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.core.config.CategoryConfig;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.AppConfig;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.PayCenterData;
import com.dangdang.model.YwtPayResult;
import com.dangdang.request.ApiRequest;
import com.dangdang.core.utils.CommonPrefs;
import com.dangdang.request.PayCenterRequest;
import com.dangdang.utils.FirstProPreferences;
import com.dangdang.utils.Md5Utils;
import com.dangdang.utils.SchemeUrlUtils;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements CMBEventHandler so that cmbApi.handleIntent in onCreate can deliver responses to
 * onResp.
 */
@NBSInstrumented
public class SettleH5Activity extends BaseWebActivity implements cmbapi.CMBEventHandler {
    /**
     * Passed to each PatchProxy.proxy call. When the returned result reports isSupported, the
     * calling method skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    String                            babyUrl;
    cmbapi.CMBApi cmbApi;
    int payCenterType;
    String kmerger;
    String                            orderInfo;
    String                            other;
    /**
     * Set true by sendCmbRequest only after sendReq returns, and cleared by onEventMainThread. If
     * it is still true when onResume runs, the payment is treated as failed.
     */
    boolean                           resultPending;
    WebView                           webView;
    Handler handler                   = new Handler();
    boolean                           isEbook                         = false;
    String                            productId                       = "";
    int                               ebookType                       = 1;
    boolean                           fromDetail                      = false;
    long                              startTime                       = 0;
    boolean                           enableLoading                   = true;
    private String                    payChannel;
    private String                    presale;
    private String                    auctionPay;
    private String                    finishFlag;
    private boolean                   ywtMode;
    private String 					  merchantPreSale;
    /**
     * Starts empty. onCreate replaces it with the intent's "url" extra and, outside ywt mode, with
     * the built checkout URL. errorLayoutOnClick reloads whatever value it holds.
     */
    private String                    url                            = "";
    /**
     * Becomes "0" when the "shop_id" extra is missing or empty, so the URL always carries a
     * shop_id value.
     */
    private String                    shopId                         = "";
    /**
     * Set during the WebView setup in onCreate. hideMask dereferences it, so it must run after
     * that setup.
     */
    private View                      maskView                       = null;

    /**
     * Handed to AliPayRunnable by startAlipay. Only messages with what 1000 are acted on, and
     * message.obj is read as a Map of Alipay result fields.
     */
    class PayResultHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 6498, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            AlipayResult alipayResult = new AlipayResult((Map) message.obj);
            if (message.what == 1000) {
                String resultStatus = alipayResult.getResultStatus();
                PayExtData payExtData = new PayExtData();
                payExtData.setOrderInfo(SettleH5Activity.this.orderInfo);
                payExtData.setOrderType(String.valueOf(SettleH5Activity.this.payCenterType));
                payExtData.setKmerger(SettleH5Activity.this.kmerger);
                payExtData.setAlipayCode(resultStatus);
                payExtData.setOther(SettleH5Activity.this.other);
                payExtData.setSuccess(false);
                try {
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.length() > 3 && resultStatus.equals("9000")) {
                        payExtData.setSuccess(true);
                        PayUrlBuilder.postPayCenterStart(SettleH5Activity.this.mContext, payExtData);
                        SettleH5Activity.this.finish();
                    } else {
                        UrlDispatcher.getInstance().resolveAction(SettleH5Activity.this.mContext, "payorder://").execute();
                        SettleH5Activity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    UrlDispatcher.getInstance().resolveAction(SettleH5Activity.this.mContext, "payorder://").execute();
                    SettleH5Activity.this.finish();
                }
            }
        }
    }

    /**
     * Registered in onCreate under the name "WebViewJavascriptBridge". The page calls send with a
     * JSON string; because bridge calls do not arrive on the UI thread, view changes are posted
     * with runOnUiThread.
     */
    @NBSInstrumented
    class SettleJSObj extends BaseWebActivity.InJavaScriptLocalObj {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JavascriptInterface
        public void send(String data, Object obj) {
            if (PatchProxy.proxy(new Object[]{data, obj}, this, changeQuickRedirect, false, 6499, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                JSONObject init = NBSJSONObjectInstrumentation.init(data);
                if (!JSONObject.NULL.equals(init)) {
                    AppLogger.debug("settleH5", "obj" + (!(init instanceof JSONObject) ? init.toString() : NBSJSONObjectInstrumentation.toString(init)));
                    // The data parameter is reused to hold "hidden_navi". Only the exact value "1"
                    // hides the title bar.
                    data = init.optString("hidden_navi");
                    if (!TextUtils.isEmpty(data) && data.equals("1")) {
                        SettleH5Activity.this.runOnUiThread(new HideTitleBarRunnable(this));
                    }
                    ProvinceStore provinceStore = new ProvinceStore(SettleH5Activity.this.getApplicationContext());
                    String optString = init.optString("province_name", "");
                    // The address fields are stored only when province_name is non-empty. Missing
                    // city, town or quarter keys are stored as "". A "firstpro" of "1" sets the
                    // tag that onCreate checks before adding is_received to the URL.
                    if (!StringUtils.isEmpty(optString)) {
                        provinceStore.setProvince(optString);
                        provinceStore.setCity(init.optString("city_name", ""));
                        provinceStore.setTown(init.optString("town_name", ""));
                        provinceStore.setStreet(init.optString("quarter_name", ""));
                        if ("1".equals(init.optString("firstpro"))) {
                            FirstProPreferences.setFirstProTag(1);
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or a failure while storing is printed and ignored, so the page
                // gets no error back.
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty body, so no title operation is applied for any side on this page.
     */
    @Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
	}

    /**
     * The steps run in a fixed order. cmbApi is created and handed the launch intent first, so a
     * response carried in that intent reaches onResp. Next the URL-building block fills url, and
     * the WebView block loads url, so the two blocks cannot be swapped. The finish trigger and the
     * loading stub come last.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
		// When the call is patched, the create instrumentation is still closed before returning,
		// so the trace started just above is ended.
		if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 6456, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
		super.onCreate(bundle);
		startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_settle_h5);
        payChannel = PayUrlBuilder.getPayChannelCode(this);
        cmbApi = cmbapi.CMBApiFactory.createCMBAPI(this, payChannel);
        cmbApi.handleIntent(getIntent(), this);
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6457, new Class[0], Void.TYPE).isSupported) {
        	// At this point url is still the field's initial "", so the buffer starts empty and a
        	// host is appended next.
        	StringBuffer stringBuffer = new StringBuffer(this.url);
            Intent intent = getIntent();
        	String str;
        	if (TextUtils.isEmpty(intent.getStringExtra("shop_id"))) {
        		shopId = "0";
        	} else {
        		shopId = intent.getStringExtra("shop_id");
        	}
            babyUrl = getIntent().getStringExtra("baby_url");
            presale = getIntent().getStringExtra("presale");
			isEbook = getIntent().getBooleanExtra("is_ebook_extra", false);
            productId = getIntent().getStringExtra("ProductId");
            ebookType = getIntent().getIntExtra("EBookType", 1);
            auctionPay = getIntent().getStringExtra("auction_pay");
			payCenterType = getIntent().getIntExtra("pay_center_type", 0);
            finishFlag = getIntent().getStringExtra("pay_center_finish_flag");
            ywtMode = getIntent().getBooleanExtra("yiwangtong", false);
            url = getIntent().getStringExtra("url");
            merchantPreSale = getIntent().getStringExtra("merchantPreSale");
        	// In ywt mode the intent's url is loaded unchanged, and orderInfo is taken from its
        	// "order_info" query parameter. None of the checkout parameters are added.
        	if (ywtMode) {
                setTitleBarVisibility(View.VISIBLE);
                orderInfo = SchemeUrlUtils.parseParams(url).get("order_info");
        	} else {
                // An explicit PAY_CENTER_KMERGER extra wins. Otherwise kmerger becomes "1" only
                // when the finish flag names this class, which is the value openPayCenter puts on
                // its intent.
                if (getIntent().getStringExtra("PAY_CENTER_KMERGER") != null) {
                    kmerger = getIntent().getStringExtra("PAY_CENTER_KMERGER");
                } else if (finishFlag != null && finishFlag.equals("com.dangdang.buy2.activities.SettleH5Activity")) {
                    kmerger = "1";
                }
        		int intExtra = getIntent().getIntExtra("sourcePageId", 0);
                fromDetail = intent.getBooleanExtra("isFromDetailForH5Settle", false);
        		if (!PatchProxy.proxy(new Object[]{stringBuffer}, this, patchRedirect, false, 6476, new Class[]{StringBuffer.class}, Void.TYPE).isSupported) {
        			if (CategoryConfig.schemeUrlMap == null || CategoryConfig.schemeUrlMap.size() <= 0) {
        				appendCheckoutHost(stringBuffer);
        			} else {
                        str = CategoryConfig.schemeUrlMap.get("mcheckout://");
        				if (StringUtils.isEmpty(str)) {
        					appendCheckoutHost(stringBuffer);
        				} else {
        					stringBuffer.append(str + "?");
        				}
        			}
        		}
                stringBuffer.append("token=" + StringUtils.getToken(this.mContext));
                stringBuffer.append("&shop_id=" + shopId);
        		stringBuffer.append("&action=get_order_flow");
        		stringBuffer.append("&has_weixin=1");
        		stringBuffer.append("&imei=" + StringUtils.getImei());
        		stringBuffer.append("&imsi=" + StringUtils.getImsi());
        		stringBuffer.append("&macaddress=" + StringUtils.getMacAddress());
        		// Seconds since the epoch, minus the server time offset. For example, a device
        		// clock of 1,700,000,100 s with an offset of 100 gives 1,700,000,000.
        		long time = (System.currentTimeMillis() / 1000) - StringUtils.getServerTimeOffset(this.mContext);
                stringBuffer.append("&user_client=" + "android");
                stringBuffer.append("&client_version=" + StringUtils.getClientVersion(this.mContext));
        		stringBuffer.append("&timestamp=" + time);
        		// The MD5 input is "get_order_flow,<time>,<security no>,<token>". It uses the same
        		// time value that was appended as timestamp.
        		stringBuffer.append("&time_code=" + Md5Utils.md5("get_order_flow," + time + "," + ApiRequest.TIME_CODE_SECURITY_NO + "," + StringUtils.getToken(this.mContext)));
                stringBuffer.append("&udid=" + StringUtils.getUdid(this.mContext));
                StringBuilder unionIdBuilder = new StringBuilder("&union_id=");
                // A patched result is used as-is. Otherwise a stored alliance_id is used if it was
                // saved less than 86,400,000 ms ago: saved 3 hours ago it is used, saved 25 hours
                // ago it is ignored. An empty or expired value falls back to
                // StringUtils.getUnionId.
                PatchProxyResult unionIdProxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6468, new Class[0], String.class);
                String unionId;
                if (unionIdProxy.isSupported) {
                    unionId = (String) unionIdProxy.result;
                } else {
                    unionId = "";
                    // a stored alliance id is only used for one day after it was saved
                    if (new Date().getTime() - CommonPrefs.getInstance(this).getLong("alliance_id_init_time") < 86400000L) {
                        unionId = CommonPrefs.getInstance(this).getString("alliance_id");
                    }
                    if (TextUtils.isEmpty(unionId)) {
                        unionId = StringUtils.getUnionId(this.mContext);
                    }
                }
                stringBuffer.append(unionIdBuilder.append(unionId).toString());
                stringBuffer.append("&permanent_id=" + StringUtils.getPermanentId(this.mContext));
        		// sourcePageId is added only when the extra is present and non-zero.
        		if (intExtra != 0) {
        			stringBuffer.append("&");
        			stringBuffer.append("sourcePageId=" + intExtra);
        		}
        		// Appends the current milliseconds as a bare, unnamed parameter, so each built URL
        		// differs from the previous one.
        		stringBuffer.append("&" + System.currentTimeMillis());
                // The stored "ads" value is added, prefixed with "ddapp_android|", only when
                // non-empty.
                str = KvStore.getInstance().getString("ads", "");
        		if (!TextUtils.isEmpty(str)) {
                    stringBuffer.append("&order_follow_source=ddapp_android|" + str);
        		}
        		// While the first-pro tag is 0, is_received=1 and the saved time are sent. Once
        		// the bridge's send stores tag 1, later URLs omit both.
        		if (FirstProPreferences.getFirstProTag() == 0) {
        			long firstProTime = FirstProPreferences.getFirstProTime();
        			stringBuffer.append("&is_received=" + 1);
        			stringBuffer.append("&received_date=" + firstProTime);
        		}
                // babyUrl, presale and auctionPay are appended after "&" as raw query text and are
                // not encoded here.
                if (!TextUtils.isEmpty(babyUrl)) {
                    stringBuffer.append("&");
                    stringBuffer.append(babyUrl);
                }
                if (!TextUtils.isEmpty(presale)) {
                    stringBuffer.append("&");
                    stringBuffer.append(presale);
                }
                if (!TextUtils.isEmpty(auctionPay)) {
                    stringBuffer.append("&");
                    stringBuffer.append(auctionPay);
                }
                // hasYwtApp is 1 or 0 depending on whether cmbApi reports its app as installed.
                if (this.cmbApi.isCMBAppInstalled()) {
                    stringBuffer.append("&");
                    stringBuffer.append("hasYwtApp=1");
                } else {
                    stringBuffer.append("&");
                    stringBuffer.append("hasYwtApp=0");
                }
                // merchantPreSale is appended as given whenever it is not blank.
                if (!StringUtils.isBlank(merchantPreSale)) {
					stringBuffer.append(merchantPreSale);
                }
                url = stringBuffer.toString();
        	}
        }
		// WebView setup. It needs url from the block above.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6458, new Class[0], Void.TYPE).isSupported) {
            initListener();
			if (ywtMode) {
                // In ywt mode the back-click listener is replaced, and the title differs between
                // the two modes.
                listener = new SettleH5BackClickListener(this);
                setTitleInfo("支付中心");
            } else {
                setTitleInfo("订单结算");
            }
            ((ViewStub) findViewById(R.id.masklayout)).inflate();
            maskView = findViewById(R.id.mask);
            maskView.setTag("mask");
            maskView.setClickable(true);
            webView = (WebView) findViewById(R.id.settle_h5);
            WebSettings settings = webView.getSettings();
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Saved passwords and file-URL cross-origin access are turned off. JavaScript and DOM
            // storage are turned on for the page and the bridge.
            settings.setSavePassword(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUserAgentString(settings.getUserAgentString() + ";dangdang-android/" + StringUtils.getClientVersion(this.mContext));
        	// The mixed-content setter exists only from Lollipop, so older devices keep their
        	// default.
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        	}
            StringUtils.configWebView(webView);
        	// The bridge is added only on API 17 and above. On those versions the page can reach
        	// only methods annotated with @JavascriptInterface, such as send.
        	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                webView.addJavascriptInterface(new SettleJSObj(), "WebViewJavascriptBridge");
        	}
        	this.webView.getSettings().setSavePassword(false);
            webView.setWebChromeClient(new SettleH5ChromeClient(this));
            WebView view = this.webView;
            SettleWebViewClient webViewClient = new SettleWebViewClient(this);
            if (!(view instanceof WebView)) {
                view.setWebViewClient(webViewClient);
            } else {
                // The client is installed through NBSWebLoadInstrument so that page loads are
                // measured.
                NBSWebLoadInstrument.setWebViewClient(view, webViewClient);
            }
            // The load is also reported to SensorsDataAutoTrackHelper, and the same pairing is
            // used for every loadUrl in this class.
            webView.loadUrl(this.url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, this.url);
        }
        // The trigger is keyed by this class's name and removed in finish, so it stays registered
        // only while this activity is alive.
        DDApplication.getInstance().registerTrigger(SettleH5Activity.class.getName(), new SettleH5FinishCallback(this));
        ((ViewStub) findViewById(R.id.viewstub_loading)).inflate();
        NBSAppInstrumentation.activityCreateEndIns();
	}

    /**
     * Hides the mask only if it is not already GONE.
     */
    public final void hideMask() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6460, new Class[0], Void.TYPE).isSupported && maskView.getVisibility() != View.GONE) {
            maskView.setVisibility(View.GONE);
		}
    }

	@Override
	public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6461, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
        if (resultPending) {
			resultPending = false;
        	UrlDispatcher.getInstance().resolveAction(this.mContext, "payorder://").execute();
            finish();
        }
        if (AppConfig.enabled) {
			AppConfig.enabled = false;
            if (webView != null) {
                WebView view = this.webView;
                String str = "javascript:shareReturnHandler()";
                view.loadUrl(str);
                SensorsDataAutoTrackHelper.loadUrl2(view, str);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public final void onResp(cmbapi.CMBResponse payResultResponse) {
		if (!PatchProxy.proxy(new Object[]{payResultResponse}, this, patchRedirect, false, 6462, new Class[]{cmbapi.CMBResponse.class}, Void.TYPE).isSupported) {
			if (payResultResponse.respCode == 0) {
				onPaySuccess();
			} else {
    			UrlDispatcher.getInstance().resolveAction(mContext, "payorder://").execute();
				finish();
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6463, new Class[0], Void.TYPE).isSupported) {
			if (webView == null) {
				super.onBackPressed();
				return;
			}
			if (StringUtils.isEmpty(webView.getUrl())) {
				super.onBackPressed();
				return;
			} else if (webView.getUrl().contains("MB_EUserP_PayOK")) {
				onPaySuccess();
				return;
			} else if (TextUtils.isEmpty(backButtonAction)) {
				if (webView.canGoBack()) {
					webView.goBack();
					return;
				}
				if (ywtMode) {
					UrlDispatcher.getInstance().resolveAction(mContext, "payorder://").execute();
					finish();
				}
				super.onBackPressed();
				return;
			} else {
                WebView view = this.webView;
                String str = "javascript:" + backButtonAction;
                view.loadUrl(str);
                SensorsDataAutoTrackHelper.loadUrl2(view, str);
				return;
			}
		}
	}

	/**
	 * The trigger is removed only after super.finish. When the call is patched, neither step
	 * happens.
	 */
	@Override
	public void finish() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6464, new Class[0], Void.TYPE).isSupported) {
			super.finish();
			DDApplication.getInstance().removeTrigger(SettleH5Activity.class.getName());
		}
	}

	/**
	 * Schedules LoadUrlRunnable on the UI thread when a WebView exists. Without a patch it returns
	 * false in every case, even when the load is scheduled.
	 */
	@Override
	public final boolean callJs(String str) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 6466, new Class[]{String.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		if (webView != null) {
			runOnUiThread(new LoadUrlRunnable(this, str));
		}
		return false;
	}

	/**
	 * Reloads this.url, which is the built checkout URL outside ywt mode, after dismissing the
	 * error layout and before the base handler runs.
	 */
	@Override
	public void errorLayoutOnClick() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6467, new Class[0], Void.TYPE).isSupported) {
			dismissErrorLayout();
            WebView view = this.webView;
            String str = this.url;
            view.loadUrl(str);
            SensorsDataAutoTrackHelper.loadUrl2(view, str);
			super.errorLayoutOnClick();
		}
	}

	/**
	 * Marks the order successful from the shared fields, hands it to the pay center and closes the
	 * page. Every success path in this class goes through here.
	 */
	final void onPaySuccess() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6473, new Class[0], Void.TYPE).isSupported) {
            PayExtData payExtData = new PayExtData();
			payExtData.setOrderInfo(orderInfo);
			payExtData.setOrderType(String.valueOf(payCenterType));
			payExtData.setKmerger(kmerger);
			payExtData.setOther(other);
			payExtData.setSuccess(true);
			PayUrlBuilder.postPayCenterStart(mContext, payExtData);
			finish();
		}
	}

	/**
	 * A null result counts as failure. A message containing "CMBSDKRespCode=0" counts as success,
	 * and any other CMBSDKRespCode counts as failure. An empty message, or one without
	 * CMBSDKRespCode, only clears resultPending, so onResume will not route it either.
	 */
	public void onEventMainThread(YwtPayResult ywtPayResult) {
		boolean z = false;
		if (!PatchProxy.proxy(new Object[]{ywtPayResult}, this, patchRedirect, false, 6475, new Class[]{YwtPayResult.class}, Void.TYPE).isSupported) {
			resultPending = false;
			if (ywtPayResult == null) {
    			UrlDispatcher.getInstance().resolveAction(mContext, "payorder://").execute();
				finish();
			} else if (!StringUtils.isEmpty(ywtPayResult.message) && ywtPayResult.message.contains("CMBSDKRespCode")) {
				if (ywtPayResult.message.contains("CMBSDKRespCode=0")) {
					z = true;
				}
				if (z) {
					onPaySuccess();
				} else {
    				UrlDispatcher.getInstance().resolveAction(mContext, "payorder://").execute();
					finish();
				}
			}
		}
	}

	/**
	 * Reports the stop to the monitor before the base handling.
	 */
	@Override
	protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	private void appendCheckoutHost(StringBuffer stringBuffer) {
		if (!PatchProxy.proxy(new Object[]{stringBuffer}, this, patchRedirect, false, 6477, new Class[]{StringBuffer.class}, Void.TYPE).isSupported) {
            stringBuffer.append("https://");
            stringBuffer.append(StringUtils.getMobileHost(this.mContext));
			stringBuffer.append("/h5_checkout.php?");
    	}
	}

    /**
     * Gives the base class the page-specific right-hand title icon, unless a patch supplies a
     * view.
     */
    @Override
    public final <T extends View> T findTitleRightView() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6478, new Class[0], View.class);
    	if (proxy.isSupported) {
            return (T) proxy.result;
        }
    	return findViewById(R.id.normal_title_right_h5_icon);
    }

    /**
     * Supplies UserInfoRequest as the refresh request, unless a patch returns another.
     */
    @Override
    public final BaseJsonRequest getRefreshRequest() {
    	PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6479, new Class[0], BaseJsonRequest.class);
    	if (proxy.isSupported) {
            return (BaseJsonRequest) proxy.result;
        }
    	return new UserInfoRequest(this);
    }

	/**
	 * Records the key action and then defers entirely to the base class.
	 */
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
	protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
	}

	static void sendCmbRequest(SettleH5Activity activity, PayCenterRequest request) {
		if (!PatchProxy.proxy(new Object[]{request}, activity, patchRedirect, false, 6471, new Class[]{PayCenterRequest.class}, Void.TYPE).isSupported && activity.cmbApi != null) {
			try {
				cmbapi.CMBRequest cmbRequest = new cmbapi.CMBRequest();
				cmbRequest.requestData = request.getRequestData();
				cmbRequest.CMBJumpAppUrl = request.getCmbJumpUrl();
				cmbRequest.CMBH5Url = request.getH5Url();
				cmbRequest.method = request.getMethod();
				activity.cmbApi.sendReq(cmbRequest);
				activity.resultPending = true;
			} catch (Exception e) {
				e.printStackTrace();
				UrlDispatcher.getInstance().resolveAction(activity.mContext, "payorder://").execute();
				activity.finish();
			}
		}
	}

	/**
	 * Does nothing for null wxData. If WeChat is not installed it shows a toast and leaves the
	 * page open. Otherwise it builds a PayReq whose extData is the JSON of a PayExtData carrying
	 * payOrderInfo and settle=true, then finishes without waiting for the result.
	 */
	static void startWeixinPay(SettleH5Activity activity, PayCenterData.WXData wxData, String payOrderInfo) {
		if (!PatchProxy.proxy(new Object[]{wxData, payOrderInfo}, activity, patchRedirect, false, 6474, new Class[]{PayCenterData.WXData.class, String.class}, Void.TYPE).isSupported && wxData != null) {
			IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), wxData.appId);
			if (!wxApi.isWXAppInstalled()) {
				ToastManager.with(activity.mContext).show("请安装微信");
				return;
			}
			wxApi.registerApp(wxData.appId);
			PayReq req = new PayReq();
			req.appId = wxData.appId;
			req.partnerId = wxData.partnerId;
			req.prepayId = wxData.prepayId;
			req.nonceStr = wxData.nonceStr;
			req.timeStamp = wxData.timeStamp;
			req.packageValue = wxData.packageValue;
			req.sign = wxData.sign;
			PayExtData payExtData = new PayExtData();
			payExtData.setOrderInfo(payOrderInfo);
			payExtData.setOrderType(String.valueOf(activity.payCenterType));
			payExtData.setKmerger(activity.kmerger);
			payExtData.setOther(activity.other);
			payExtData.setSettle(true);
			req.extData = NBSGsonInstrumentation.toJson(new Gson(), payExtData);
			wxApi.sendReq(req);
			activity.finish();
		}
	}

	/**
	 * PayResultHandler uses the no-argument Handler constructor, which binds to the calling
	 * thread's Looper, so this must be called from a thread that has one, such as the main thread.
	 * The payment itself runs on BackgroundExecutor, and its result comes back through that
	 * handler.
	 */
	static void startAlipay(SettleH5Activity activity, PayCenterData payCenterData) {
		if (!PatchProxy.proxy(new Object[]{payCenterData}, activity, patchRedirect, false, 6470, new Class[]{PayCenterData.class}, Void.TYPE).isSupported && payCenterData != null) {
			PayResultHandler resultHandler = activity.new PayResultHandler();
			if (!PatchProxy.proxy(new Object[]{payCenterData, resultHandler}, activity, patchRedirect, false, 6472, new Class[]{PayCenterData.class, PayResultHandler.class}, Void.TYPE).isSupported) {
				AliPayRunnable alipayRunnable = new AliPayRunnable(activity, payCenterData, resultHandler);
				BackgroundExecutor.getInstance().execute(alipayRunnable);
			}
		}
	}

	/**
	 * Uses orderParams as the pay URL, and the asynchronous result goes to PaymentCallback
	 * together with the request.
	 */
	static void requestYwtPay(SettleH5Activity activity, String orderParams) {
		if (!PatchProxy.proxy(new Object[]{orderParams}, activity, patchRedirect, false, 6469, new Class[]{String.class}, Void.TYPE).isSupported) {
			PayCenterRequest request = new PayCenterRequest(activity);
			request.setPayUrl(orderParams);
			request.asyncRequest(new PaymentCallback(activity, request));
		}
	}

	/**
	 * The finish flag is added only when babyUrl is empty, and the ebook extras only when isEbook
	 * is true. isFromSettle is always true. This page finishes as soon as the pay center is
	 * started.
	 */
	static void openPayCenter(SettleH5Activity activity, String payCenterFlag, String payCenterOther) {
		if (!PatchProxy.proxy(new Object[]{payCenterFlag, payCenterOther}, activity, patchRedirect, false, 6459, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			Intent intent = new Intent(activity, DDPayCenterActivity.class);
			intent.putExtra("pay_center_flag", payCenterFlag);
			intent.putExtra("PAY_CENTER_OTHER", payCenterOther);
			if (TextUtils.isEmpty(activity.babyUrl)) {
				intent.putExtra("pay_center_finish_flag", SettleH5Activity.class.getName());
			}
			intent.putExtra("isFromDetailForPayCenter", activity.fromDetail);
			if (activity.isEbook) {
				intent.putExtra("EBookType", activity.ebookType);
				intent.putExtra("is_ebook_extra", activity.isEbook);
				intent.putExtra("ProductId", activity.productId);
			}
			intent.putExtra("isFromSettle", true);
			PayUrlBuilder.startPayCenter(activity, intent);
			activity.finish();
		}
	}

	/**
	 * The share result goes to SettleShareListener, which is bound to this activity.
	 */
	static void startShare(SettleH5Activity activity, String shareData) {
		if (!PatchProxy.proxy(new Object[]{shareData}, activity, patchRedirect, false, 6465, new Class[]{String.class}, Void.TYPE).isSupported) {
			new ShareRequest(shareData, activity.mContext, new SettleShareListener(activity)).share();
		}
	}
}
