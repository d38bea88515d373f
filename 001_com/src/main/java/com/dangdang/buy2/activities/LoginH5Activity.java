package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.LoginInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.AsyncLoginRequest;
import com.dangdang.request.CartCountRequest;
import com.dangdang.utils.DDBusinessUtils;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLDecoder;

@Deprecated
@NBSInstrumented
public class LoginH5Activity extends NormalActivity {

	/**
	 * Checked by every PatchProxy.proxy call below; each call passes its own method index
	 * (4806–4821).
	 */
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Base URLs end in '?' so that query parameters can be appended directly; the pairs are chosen
	 * in onCreate.
	 */
	public static String wxLoginTestUrl = "http://wxh5test.shop.example/touch/login.php?";
	public static String wxRegisterTestUrl = "http://wxh5test.shop.example/touch/register.php?";
	public static String sthLoginUrl = "http://sth5login.shop.example/login.php?";
	public static String sthRegisterUrl = "http://sth5login.shop.example/register.php?";
	public static String h5LoginUrl = "http://h5login.shop.example/login.php?";
	public static String h5RegisterUrl = "http://h5login.shop.example/register.php?";
	/**
	 * Set once in onCreate from one of the three URL pairs; onResume reuses loginUrl for the
	 * WeChat token reload.
	 */
	private String loginUrl;
	private String registerUrl;

	/**
	 * Lower-cased in onCreate and never null, so finishLogin can call startsWith on it without a
	 * check.
	 */
	private String action = "";
	private boolean isFromNativeReg = false;
	/**
	 * Only ever set to true, when a loginsuccess URL carries isregister=1; finishLogin reads it to
	 * choose the toast and the route.
	 */
	private boolean isRegister = false;
	String loginType = "";
	private String userName = "";

	private boolean loginTransferFlag = false;
	private boolean isPushMsg;

	/**
	 * Cleared in onCreate and after each use in onResume, so a token is consumed at most once.
	 */
	public static String pendingWeixinToken = "";

	// Refreshes the cart count badge after login
	static void sendCartCount(LoginH5Activity activity, int count) {
		// The count goes to DDBusinessUtils.sendCartCountMsg with false as the last argument; the
		// body runs only when PatchProxy does not claim the call.
		if (!PatchProxy.proxy(new Object[]{count}, activity, patchRedirect, false, 4821, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			DDBusinessUtils.sendCartCountMsg(activity.mContext, count, false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		NBSTraceEngine.startTracing(this.getClass().getName());
		// When PatchProxy handles creation, only the trace end is recorded and no layout, web view
		// or URL is set up.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4806, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
		} else {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.activity_h5_login);
			Bundle bundle = this.getIntent().getExtras();
			if (bundle != null) {
				this.loginTransferFlag = bundle.getBoolean("LOGIN_TRANSFER_FLAG", false);
				// A missing ACTION extra becomes "" and any value is lower-cased, so later prefix
				// checks such as "ordersettle" ignore the case of the extra.
				this.action = bundle.getString("ACTION") != null ? bundle.getString("ACTION") : "";
				this.action = this.action.toLowerCase();
				this.isFromNativeReg = bundle.getBoolean("isFromNativeRegReq");
			}

			AppLogger.debug("m_action:" + this.action + "    isNativeRegReq:" + this.isFromNativeReg);
			this.isPushMsg = this.getIntent().getBooleanExtra("IS_PUSH_MSG", false);
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4809, new Class[0], Void.TYPE).isSupported) {
				this.webView = (WebView) this.findViewById(R.id.activity_h5_login_webview);
				this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				this.webView.getSettings().setDomStorageEnabled(true);
				this.webView.getSettings().setJavaScriptEnabled(true);
				this.webView.getSettings().setSavePassword(false);
				this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
				this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

				StringUtils.configureWebView(this.webView);
				this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

				this.webView.setWebChromeClient(new WebChromeClient());
				LoginH5WebViewClient localLoginH5WebViewClient = new LoginH5WebViewClient(this);
				if (!(this.webView instanceof WebView)) {
					this.webView.setWebViewClient(localLoginH5WebViewClient);
				} else {
					NBSWebLoadInstrument.setWebViewClient(this.webView, localLoginH5WebViewClient);
				}

				// With no network, or with flag "4", the h5 pair is used; flag "0" gives the sth
				// pair; any other flag gives the wxh5test pair. Example: flag "0" with network
				// loads sthLoginUrl + "udid=…&appkey=2002&client_version=…".
				if (!NetworkUtils.isNetworkAvailable(this.getApplicationContext()) || "4".equals(DataHelper.getDomainFlag(this.mContext))) {
					this.loginUrl = h5LoginUrl;
					this.registerUrl = h5RegisterUrl;
				} else if ("0".equals(DataHelper.getDomainFlag(this.mContext))) {
					this.loginUrl = sthLoginUrl;
					this.registerUrl = sthRegisterUrl;
				} else {
					this.loginUrl = wxLoginTestUrl;
					this.registerUrl = wxRegisterTestUrl;
				}

				// A request coming from native registration opens the register page, and every
				// other case opens the login page.
				StringBuffer sb = new StringBuffer(this.isFromNativeReg ? this.registerUrl : this.loginUrl);
				sb.append("udid=" + StringUtils.getUdid(this.mContext));
				sb.append("&appkey=2002");
				sb.append("&client_version=" + StringUtils.getClientVersion(this.mContext));
				AppLogger.info("add:" + sb.toString());
				WebView rr = this.webView;
				String tt = sb.toString();
				rr.loadUrl(tt);
				// The same URL is also passed to SensorsDataAutoTrackHelper.loadUrl2 after the
				// real load.
				SensorsDataAutoTrackHelper.loadUrl2(rr, tt);

				findViewById(R.id.img_x).setOnClickListener(new LoginH5CloseClickListener(this));
			}

			this.loadingView = this.findViewById(R.id.loading);
			// The WeChat flag and third-party-login flag are reset on every creation, so the
			// weixin branch of handleLoginUrl is the only place that sets the flag to
			// onWeixinLogin.
			KvStore.putWithId("shareFlag", "weixinlogin", (Object) "");
			DataHelper.setH5ThirdLoginFlag(this.mContext, false);
			pendingWeixinToken = "";
			NBSAppInstrumentation.activityCreateEndIns();
		}
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4807, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
		} else {
			super.onResume();
			// Only a non-empty static token triggers a reload; it is cleared afterwards even when
			// PatchProxy handles the reload.
			if (!TextUtils.isEmpty(LoginH5Activity.pendingWeixinToken)) {
				String token = LoginH5Activity.pendingWeixinToken;
				if (!PatchProxy.proxy(new Object[]{token}, this, patchRedirect, false, 4819, new Class[]{String.class}, Void.TYPE).isSupported) {
					// The token always goes to the login URL, never the register URL, with the
					// same udid, appkey and client_version parameters that onCreate uses.
					String url = this.loginUrl + "udid=" + StringUtils.getUdid(this.mContext) + "&appkey=2002&client_version=" + StringUtils.getClientVersion(this.mContext) + "&weixin_token=" + token;
					AppLogger.debug("fetchWXAcessCodeUrl：" + this.loginUrl);
					this.showLoadingDialog();
					if (this.handler != null) {
						// The load is posted with a 1000 ms delay while the non-cancelable loading
						// dialog stays up; nothing is loaded if handler is null.
						this.handler.postDelayed(new LoginH5LoadUrlTask(this, url), 1000L);
					}
				}

				LoginH5Activity.pendingWeixinToken = "";
			}
			NBSAppInstrumentation.activityResumeEndIns();
		}
	}

	/**
	 * Read by onKeyDown to choose how far back to go; an empty value falls through to a plain
	 * goBack.
	 */
	String currentUrl = "";
	WebView webView;

	private void showLoadingDialog() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4810, new Class[0], Void.TYPE).isSupported) {
			// A new dialog is built on each call and replaces any earlier reference, even when the
			// activity is finishing and the dialog is never shown.
			this.loadingDialog = (new AlertDialog.Builder(this)).create();
			if (this.isFinishing()) {
				return;
			}

			this.loadingDialog.show();
			this.loadingDialog.setCancelable(false);
			// The custom layout is set after show(), because AlertDialog installs its own content
			// when first shown and would replace an earlier setContentView.
			this.loadingDialog.getWindow().setContentView(R.layout.h5_login_pb);
			this.loadingDialog.setOnKeyListener(new LoginH5KeyListener(this));
		}
	}

	/**
	 * Created with the activity, so onResume can post to it without a prior setup call.
	 */
	Handler handler = new LoginH5Handler(this);
	LoginInfo loginInfo;
	String nickname;
	String headImgUrl = "";
	AlertDialog loadingDialog;
	AsyncLoginRequest loginRequest;
	View loadingView;

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
	}

	/**
	 * Returns true when the URL was consumed here, and false for any URL it does not recognise.
	 */
	public final boolean handleLoginUrl(String url) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, patchRedirect, false, 4811, new Class[]{String.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		} else {
			// Hides the soft keyboard first, only when a focused view still has a window token,
			// then finishes the screen.
			if (url.startsWith("loginback://")) {
				if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4818, new Class[0], Void.TYPE).isSupported && !this.isFinishing()) {
					InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
					if (imm != null) {
						View v = this.getCurrentFocus();
						if (v != null && v.getWindowToken() != null) {
							imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
				}

				this.finish();
				return true;
			} else if (url.startsWith("loginsuccess://")) {
				try {
					String _url = URLDecoder.decode(url);
					AppLogger.debug("swichURL-d");
					String arrContent[] = _url.split("loginsuccess://");
					// A URL whose split on the prefix gives any length other than 2 (no body, or
					// the prefix repeated) is consumed without parsing anything.
					if (arrContent == null || arrContent.length != 2) {
						return true;
					}
					arrContent = _url.split("loginsuccess://")[1].split("&");
					for (String ele : arrContent) {
						if (ele.startsWith("sessionID")) {
							// Only the text between the first and second '=' is used as the value;
							// a pair with nothing after '=' is skipped.
							String[] params = ele.split("=");
							if (params.length >= 2) {
								AppLogger.debug("tokenId received");
								StringUtils.saveSessionId(this.mContext, params[1]);
							}
						} else if (ele.startsWith("isregister")) {
							String[] params = ele.split("=");
							if (params.length >= 2 && "1".equals(params[1])) {
								this.isRegister = true;
							}
						} else if (ele.startsWith("type")) {
							String[] params = ele.split("=");
							if (params.length >= 2) {
								this.loginType = params[1];
							}
						} else if (ele.startsWith("username")) {
							String[] params = ele.split("=");
							if (params.length >= 2) {
								this.userName = params[1];
							}
						} else if (ele.startsWith("nickname")) {
							String[] params = ele.split("=");
							if (params.length >= 2) {
								this.nickname = params[1];
							}
						} else if (ele.startsWith("headimgurl")) {
							String[] params = ele.split("=");
							if (params.length >= 2) {
								this.headImgUrl = params[1];
							}
						}
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					e.printStackTrace();
				}

				// A login request starts only when the stored login status is non-empty and not
				// "0"; otherwise any loading dialog is dismissed and nothing else happens.
				if (!TextUtils.isEmpty(StringUtils.getLoginStatus(this.mContext)) && !"0".equals(StringUtils.getLoginStatus(this.mContext))) {
					AppLogger.debug("loginType:" + this.loginType);
					if (this.isFinishing()) {
						return true;
					}

					if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4812, new Class[0], Void.TYPE).isSupported)
						return true;

					if (this.isFinishing()) {
						return true;
					}

					this.showLoadingDialog();
					// The dialog from showLoadingDialog stays up during the POST request, because
					// the request's own toast and loading UI are turned off.
					this.loginRequest = new AsyncLoginRequest(this);
					this.loginRequest.setRequestPost(true);
					if (PatchProxy.proxy(new Object[]{this.loginRequest}, this, patchRedirect, false, 4813, new Class[]{AsyncLoginRequest.class}, Void.TYPE).isSupported)
						return true;

					this.loginRequest.setShowToast(false);
					this.loginRequest.setShowLoading(false);
					this.loginRequest.asyncRequest(new LoginH5RefreshCallback(this), false);
				} else {
					if (this.loadingDialog != null && this.loadingDialog.isShowing() && !this.isFinishing()) {
						this.loadingDialog.dismiss();
					}
				}
				return true;
			} else if (url.startsWith("loginthird://type=weixin")) {
				if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4808, new Class[0], Void.TYPE).isSupported) {
					return true;
				}

				// The flag is set before the WeChat check, so it stays "onWeixinLogin" even when
				// WeChat is not installed and only a toast is shown.
				KvStore.putWithId("shareFlag", "weixinlogin", (Object) "onWeixinLogin");
				IWXAPI api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID");
				if (!api.isWXAppInstalled()) {
					ToastManager.getInstance(this.mContext).show("请安装微信");
				} else {
					SendAuth.Req req = new SendAuth.Req();
					// Asks for the user-info scope; the state string "shop" is sent with the
					// request.
					req.scope = "snsapi_userinfo";
					req.state = "shop";
					api.sendReq(req);
				}
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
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

	/**
	 * Runs its steps in order: an async cart-count request, an event log, a success toast unless
	 * this was a registration, and saving the login status and name.
	 */
	public final void finishLogin() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4814, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4820, new Class[0], Void.TYPE).isSupported) {
			CartCountRequest mRequest = new CartCountRequest(this);
			mRequest.setShowToast(false);
			mRequest.setShowLoading(false);
			mRequest.asyncRequest(new LoginH5ResponseCallback(this, mRequest), false);
		}

		AppLogger.logEvent(this, 1041, 4038, DataHelper.getCostomId(this.mContext), 0);
		if (!this.isRegister) {
			ToastManager.getInstance(this.mContext).show(this.getString(R.string.login_success));
		}

		DataHelper.setUserLoginStatus(this.mContext, true);

		// Overwrites any username parsed from the loginsuccess URL with the nickname that
		// DataHelper has stored.
		this.userName = DataHelper.getUserNickname(this.mContext);

		AppLogger.debug("strName:" + this.userName);
		DataHelper.saveLoginName(this.mContext, this.userName);

		// A registration goes to RegistSuccessActivity unless the action starts with
		// "ordersettle"; in that case it falls through to the transfer or result branches.
		if (this.isRegister && !this.action.startsWith("ordersettle")) {
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4816, new Class[0], Void.TYPE).isSupported) {
				UrlRouter.openIntent(this, new Intent(this, RegistSuccessActivity.class));
				this.finish();
			}
		} else if (this.loginTransferFlag) {
			// With the transfer flag set, the lower-cased ACTION is resolved and dispatched, with
			// isPushMsg passed along, before this screen closes.
			UrlDispatcher.getInstance().resolveAction(this.mContext, this.action).dispatch(this.isPushMsg);
			this.finish();
		} else {
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4815, new Class[0], Void.TYPE).isSupported) {
				// Returns the original intent to the caller with RESULT_OK, unless PatchProxy
				// handles this step, in which case the screen stays open.
				this.setResult(Activity.RESULT_OK, this.getIntent());
				this.finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
		PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, patchRedirect, false, 4817, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		} else {
			// Back is handled here only when the web view has history; otherwise the default
			// handling runs, for example closing the screen.
			if (keyCode == KeyEvent.KEYCODE_BACK && this.webView != null && this.webView.canGoBack()) {
				if (!TextUtils.isEmpty(this.currentUrl) && this.currentUrl.startsWith("https://graph.qq.com/")) {
					// Pages under graph.qq.com go back one entry, while ptlogin2 and auth.alipay
					// pages skip two entries with goBackOrForward(-2).
					this.webView.goBackOrForward(-1);
				} else if (!TextUtils.isEmpty(this.currentUrl) && this.currentUrl.startsWith("http://xui.ptlogin2.qq.com")) {
					this.webView.goBackOrForward(-2);
				} else if (!TextUtils.isEmpty(this.currentUrl) && this.currentUrl.startsWith("https://auth.alipay.com")) {
					this.webView.goBackOrForward(-2);
				} else {
					this.webView.goBack();
				}
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
	}
}
