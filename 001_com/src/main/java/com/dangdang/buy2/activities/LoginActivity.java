/*
 * Runs the login screen: onCreate passes its launch extras on to LoginH5Activity and finishes,
 * while the other members drive a native login form. The click listener checks name and password
 * and adds a captcha answer when the last LoginRequest failed with code 45, then calls startLogin.
 * Alipay, Tencent and device logins all end in startThirdPartyLogin with an MD5 sign. Static
 * helpers let the callback classes reach the activity's fields. onLoginSuccess requests the cart
 * count, stores the login name and encrypted password, keeps a comma-separated name history in
 * preferences and routes by the action prefix.
 */
package com.dangdang.buy2.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.Md5Utils;
import com.dangdang.helper.CryptoHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.LoginInfo;
import com.dangdang.request.CartCountRequest;
import com.dangdang.request.LoginStateRequest;
import com.dangdang.request.ThirdPartyLoginRequest;
import com.dangdang.request.UserInfoRequest;
import com.dangdang.loginplug.activity.AlipayWebViewActivity;
import com.dangdang.loginplug.request.LoginRequest;
import com.dangdang.loginplug.utils.ThirdPartyConfig;
import com.dangdang.utils.BrowseHistoryManager;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.tencent.weibo.webview.OAuthV1AuthorizeWebView;

import java.io.IOException;
import java.util.Timer;

import org.json.JSONObject;

public class LoginActivity extends NormalActivity {
	View verifyView;
	/**
	 * Only read by the prefix checks in onLoginSuccess; while it stays empty, no prefix matches
	 * and the screen just finishes.
	 */
	private String action = "";
	/**
	 * Passed as the constructor argument when the Tencent authorization object is built in the
	 * pro_tx branch.
	 */
	private String alipayToken = "null";
	private String appId = "YOUR_TENCENT_APP_KEY"; // 应用ID
	private String appSecret = "YOUR_TENCENT_APP_SECRET"; // 授权时，实现与腾讯微博API的交互,应用私钥
	private boolean needJump = false;
	InputMethodManager inputMethodManager;
	ProgressBar progressBar;
	private Drawable defaultDrawable;
	private RelativeLayout focusLayout;
	/**
	 * loginName and loginPwd hold the last submitted credentials; onLoginSuccess reads both and
	 * replaces loginPwd with its encrypted form.
	 */
	private String loginName = "";
	private String loginNameCache = "";
	private String loginPwd = "";
	private String redirectUrl = "";
	String[] loginNames;
	private CheckBox autoLoginBox;
	private SharedPreferences prefs;
	DDApplication app;
	/**
	 * Comma-separated login history with the newest name first, stored under "loginnames"; an
	 * empty string means no history.
	 */
	private String savedLoginNames = "";
	EditText nameInput;
	private com.tencent.weibo.e.b_2 oauthInfo; // 授权信息
	EditText passwordInput;
	Handler handler = new LoginHandler(this);
	ImageView loginButton;
	private Context context;
	LoginInfo loginInfo;
	private TextView tipText = null;
	private String verifyCode = "";
	private String verifyToken = "";

	RelativeLayout verifyLayout;
	private CryptoHelper loginNameCrypto = new CryptoHelper();

	/** 登录按钮单击监听 */
	private final class LoginButtonClickListener implements View.OnClickListener {

		public final void onClick(View view) {
			switch (view.getId()) {
			case R.id.login_delete:
				nameInput.setText("");
				break;
			case R.id.login_btn_login:
				// Input is trimmed first, so a name or password made only of spaces counts as
				// missing.
				if ("".equals(nameInput.getText().toString().trim())) {
					showTitleToast(getString(R.string.login_no_name), 0);
				} else if ("".equals(passwordInput.getText().toString().trim())) {
					showTitleToast(getString(R.string.login_no_pass), 0);
				} else {
					// loginRequest is null before the first attempt. Error code 45 plus a captcha
					// URL means the server wants a verification code, so the typed code is sent
					// with the previous attempt's error message as its token.
					if (loginRequest != null)
						if (loginRequest.getErrorCode() == 45 && (!TextUtils.isEmpty(loginInfo.getUrl()))) {
							//验证码处理
							verifyCode = verifyInput.getText().toString();
							if (TextUtils.isEmpty(verifyCode)) {
								showTitleToast(getString(R.string.loading_verify_null), 0);
								return;
							}
							verifyToken = loginRequest.getErrorMessage();
						}
					loginName = nameInput.getText().toString().trim();
					loginPwd = passwordInput.getText().toString().trim();
					// With auto-login unchecked, "no" is committed before the request starts; when
					// it is checked, the stored value is left as it is.
					if (!autoLoginBox.isChecked()) {
						SharedPreferences.Editor localEditor = prefs.edit();
						localEditor.putString("autologin", "no");
						localEditor.commit();
					}

					startLogin(loginName, loginPwd);
				}
				break;
			case R.id.pro_alip:
				Intent intent = new Intent(LoginActivity.this, AlipayWebViewActivity.class);
				// The Alipay login page finishes at once without the partner id.
				intent.putExtra("alipayPid", ThirdPartyConfig.alipayPartnerId);
				// Request code 188 is the value onActivityResult matches for the Alipay result.
				startActivityForResult(intent, 100 + 88);
				break;
			case R.id.pro_sina:
				loginBySina();
				break;
			case R.id.pro_tx:
				// If the c_2 step throws, only a stack trace is printed and the unchanged object
				// still goes to the web view under request code 2.
				oauthInfo = new com.tencent.weibo.e.b_2(alipayToken);
				oauthInfo.b(appId);
				oauthInfo.c(appSecret);
				try {
					oauthInfo = com.tencent.weibo.e.c_2.a(oauthInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent tencentIntent = new Intent(LoginActivity.this, OAuthV1AuthorizeWebView.class);
				tencentIntent.putExtra("oauth", oauthInfo);
				startActivityForResult(tencentIntent, 2);
				break;
			case R.id.login_btn_select:
				// The split runs before the emptiness check, but the dialog only opens when the
				// history holds at least one name.
				loginNames = savedLoginNames.split(",");
				if (!TextUtils.isEmpty(savedLoginNames)) {
					new AlertDialog.Builder(LoginActivity.this)
					.setTitle(R.string.login_name)
					.setItems(loginNames, new LoginChoiceClickListener(LoginActivity.this)).create().show();
				}
				break;
			case R.id.login_delete1:
				passwordInput.setText("");
				break;
			case R.id.device_ll:
				//设备登录
				try {
					// The device id is the MD5 of "deviceId,deviceMac" minus its last 10
					// characters, so a 32-character digest leaves a 22-character key. The sign
					// hashes that key with the debug signature. An IOException while reading the
					// signature stops the login and only prints a stack trace.
					final String deviceHash = Md5Utils.encode(app.deviceId + "," + app.deviceMac);
					final String deviceKey = deviceHash.substring(0, deviceHash.length() - 10);
					startThirdPartyLogin(deviceKey, "device", Md5Utils.encode(deviceKey + "," + app.readDebugSignature()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * A new LoginRequest is made on every attempt and replaces the one the click listener checks
	 * for error 45. The verification pair is attached only when a code was entered.
	 */
	private void startLogin(final String userName, final String password) {
		loginRequest = new LoginRequest(this, userName, password);
		if (!TextUtils.isEmpty(verifyCode)) {
			//验证码处理
			loginRequest.setVerify(verifyCode, verifyToken);
		}
		loginRequest.setEnabled(false);
		loginRequest.setShowLoading(false);
		// The progress bar is shown here; LoginMessageCallback handles the response.
		progressBar.setVisibility(View.VISIBLE);
		loginRequest.execute(new LoginMessageCallback(this), false);
	}

	LoginRequest loginRequest;

	/**
	 * One endpoint serves the alipay, qq and device logins. The type string tells the server and
	 * LoginResultCallback which provider the id and sign belong to.
	 */
	private void startThirdPartyLogin(String id, String type, String sign) {
		ThirdPartyLoginRequest thirdPartyLoginRequest = new ThirdPartyLoginRequest(context, id, type, sign);
		thirdPartyLoginRequest.setEnabled(false);
		thirdPartyLoginRequest.execute(new LoginResultCallback(this, thirdPartyLoginRequest, type), false);
	}

	LoginActivity.LoginButtonClickListener loginClickListener;

	/**
	 * A resultCode of -1 is RESULT_OK. Request 1 comes from RegisterActivity, and request 188 from
	 * the Alipay page. Request 2 (Tencent) is handled only when the result is not OK, and it needs
	 * its own result code 1.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (resultCode == -1) {
			if (requestCode == 1) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					loginName = bundle.getString("LOGINNAME");
					loginPwd = bundle.getString("LOGINPWD");
					redirectUrl = bundle.getString("ACTION");
					if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(loginPwd)) {
						nameInput.setText(loginName);
						passwordInput.setText(loginPwd);
						// Registration that returns both a name and a password logs in straight
						// away, with no further tap.
						startLogin(loginName, loginPwd);
					}
				}
			} else if (requestCode == 188 && intent != null) {
				//支付宝登陆
				Bundle extras = intent.getExtras();
				if (extras != null) {
					String userId = extras.getString("mUserId");
					String debugSignature;
					try {
						debugSignature = app.readDebugSignature();
						// The sign is the MD5 of "userId,debugSignature", the same scheme the
						// device and qq logins use.
						String sign = Md5Utils.encode(userId + "," + debugSignature);
						//调用接口
						startThirdPartyLogin(userId, "alipay", sign);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (requestCode == 2) {
			if (resultCode == 1) {
				Bundle extras = intent.getExtras();
				oauthInfo = (com.tencent.weibo.e.b_2) extras.getSerializable("oauth"); // 授权信息
				try {
					// The returned object replaces the field. If this step throws, the exception
					// is printed and the request below still runs.
					oauthInfo = com.tencent.weibo.e.c_2.b(oauthInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
				com.tencent.weibo.a.d api = new com.tencent.weibo.a.d("1.0");
				try {
					String response = api.a(oauthInfo, "json");// http请求
					final JSONObject jsonData = new JSONObject(response);
					final JSONObject data = jsonData.optJSONObject("data");

					// A missing openid gives an empty string, which is still hashed and sent.
					final String qqId = data.optString("openid","");

					startThirdPartyLogin(qqId, "qq", Md5Utils.encode(qqId + "," + app.readDebugSignature()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs after the try block whether or not the request or parsing failed.
				api.a();
			}
		}
		// super receives every result, including those handled above.
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Decodes the captcha off the UI thread and keeps it in a field that onPostExecute reads back
	 * on the UI thread.
	 */
	final class VerifyImageTask extends AsyncTask {
		private Drawable drawable;

		protected final Object doInBackground(final Object[] params) {
			final String[] strings = (String[]) params;
			ImageLoader.getInstance();
			byte[] img = ImageLoader.loadPngBytes(LoginActivity.this, strings[0]);
			// Missing bytes give a null drawable, so onPostExecute falls back to defaultDrawable.
			drawable = img != null ? new BitmapDrawable(BitmapFactory.decodeByteArray(img, 0, img.length)) : null;
			return null;
		}

		protected final void onPostExecute(Object result) {
			super.onPostExecute((Void) result);
			// The spinner is hidden and the image shown whether loading worked or not.
			verifyImage.setBackgroundDrawable(drawable != null ? drawable : defaultDrawable);
			((ProgressBar)findViewById(R.id.codeBar)).setVisibility(View.GONE);
			verifyImage.setVisibility(View.VISIBLE);
		}
	}

	final void loadVerifyImage(String verifyUrl) {
		// 验证码在线显示
		VerifyImageTask task = new VerifyImageTask();
		// Only the first element, the URL, is read by doInBackground.
		task.execute(new String[] { verifyUrl, null, null });

	}

	/**
	 * Sets no content view; every launch is handed to LoginH5Activity with the same extras, and
	 * this activity closes.
	 */
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		app = (DDApplication) getApplication();
		DDApplication.isSupported();
		Intent intent = new Intent(this, LoginH5Activity.class);
		Bundle dataBundle = this.getIntent().getExtras();
		if (dataBundle != null) {
			intent.putExtras(dataBundle);
		}
		this.startActivity(intent);
		this.finish();
	}

	private AlertDialog loginNamesDialog = null;
	private Timer keyboardTimer;

	ImageView verifyImage = null;
	EditText verifyInput = null;
	ImageView verifyUpdateButton;

	public void onPause() {
		super.onPause();
		// Cancelling keeps a pending keyboard task from firing after the screen is paused.
		if (keyboardTimer != null) {
			keyboardTimer.cancel();
			keyboardTimer = null;
		}
		hideKeyboard();
	}

	public void onResume() {
		super.onResume();
		// Focus goes to the name field when it is empty, otherwise to the password field.
		if (TextUtils.isEmpty(nameInput.getText().toString())) {
			nameInput.setFocusable(true);
			nameInput.requestFocus();
			nameInput.setFocusableInTouchMode(true);
		} else {
			passwordInput.setFocusable(true);
			passwordInput.requestFocus();
			passwordInput.setFocusableInTouchMode(true);
		}

		if (keyboardTimer != null) {
			keyboardTimer.cancel();
		}
		// A new Timer is made on each resume because a cancelled java.util.Timer cannot schedule
		// again. The 200 ms delay lets focus settle before LoginShowKeyboardTask runs.
		keyboardTimer = new Timer();
		keyboardTimer.schedule(new LoginShowKeyboardTask(this), 200L);
	}

	private void hideKeyboard() {
		focusLayout.clearFocus();
		nameInput.clearFocus();
		passwordInput.clearFocus();
		inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	/**
	 * These static helpers take the activity as a parameter so the separate callback and listener
	 * classes can work on its fields.
	 */
	static void showHint(LoginActivity activity, int code) {
		BrowseHistoryManager.showHint(activity.mContext, code);
	}

	/** 切换验证码加载进度与验证码图片的显示状态 */
	static void setVerifyLoading(LoginActivity activity, int barVisibility, int imageVisibility) {
		((ProgressBar) activity.findViewById(R.id.codeBar)).setVisibility(barVisibility);
		activity.verifyImage.setVisibility(imageVisibility);
	}

	static void requestUserInfo(LoginActivity activity, Context context) {
		String environment = activity.app.getEnvironment();
		UserInfoRequest userInfoRequest = new UserInfoRequest(context, environment);
		userInfoRequest.setShowLoading(false);
		userInfoRequest.setEnabled(false);
		userInfoRequest.execute(new UserInfoCallback(activity), false);
	}

	/** 显示验证码输入区域并加载验证码图片 */
	static void showVerifyCode(LoginActivity activity, String verifyUrl) {
		// The login button stays disabled until VerifyTextWatcher sees input and calls
		// updateLoginButton. verifyInput is only looked up here, which is why onClick reads it
		// only in the error-45 case.
		activity.verifyLayout.setVisibility(View.VISIBLE);
		activity.loginButton.setOnClickListener(null);
		activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mix_unlogin));
		activity.verifyInput = (EditText) activity.findViewById(R.id.login_verify_input);
		activity.verifyInput.addTextChangedListener(new VerifyTextWatcher(activity));
		activity.verifyUpdateButton = (ImageView) activity.findViewById(R.id.login_verify_update);
		activity.verifyImage = (ImageView) activity.verifyView.findViewById(R.id.verify_image);
		activity.verifyUpdateButton.setOnClickListener(new VerifyRefreshClickListener(activity, verifyUrl));
		activity.loadVerifyImage(verifyUrl);
	}

	// 新浪登录：无操作
	static void loginBySina() {}

	static void requestLoginState(LoginActivity activity, Context context) {
		LoginStateRequest loginStateRequest = new LoginStateRequest(context, true);
		loginStateRequest.setShowLoading(false);
		loginStateRequest.setEnabled(false);
		loginStateRequest.execute(new LoginStateCallback(activity, context), false);
	}

	/** 根据输入内容切换登录按钮的可用状态 */
	static void updateLoginButton(LoginActivity activity) {
		// With the captcha area visible, all three fields must be non-empty; otherwise name and
		// password are enough. Enabling attaches loginClickListener, and disabling removes it
		// along with the drawable.
		if (activity.verifyLayout.getVisibility() == View.VISIBLE) {
			if (activity.nameInput.getText().length() > 0 && activity.passwordInput.getText().length() > 0
					&& activity.verifyInput.getText().length() > 0) {
				activity.loginButton.setOnClickListener(activity.loginClickListener);
				activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mix_login));
			} else {
				activity.loginButton.setOnClickListener(null);
				activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mix_unlogin));
			}
		} else if (activity.nameInput.getText().length() > 0 && activity.passwordInput.getText().length() > 0) {
			activity.loginButton.setOnClickListener(activity.loginClickListener);
			activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mix_login));
		} else {
			activity.loginButton.setOnClickListener(null);
			activity.loginButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.mix_unlogin));
		}
	}

	/**
	 * Starts the cart count request with LoginDataCallback and logs the success event before any
	 * navigation.
	 */
	protected final void onLoginSuccess() {
		CartCountRequest cartProductTotalRequest = new CartCountRequest(this);
		cartProductTotalRequest.setEnabled(false);
		cartProductTotalRequest.setShowLoading(false);
		cartProductTotalRequest.execute(new LoginDataCallback(this, cartProductTotalRequest), false);
		AppLogger.logEvent(this, 1041, 4038, app.getEnvironment(), 0, 0);

		showTitleToast(getString(R.string.login_success), 1);
		app.setAdsShown(true);
		app.setLoginToken(loginName);
		// 保存登录密码
		loginPwd = loginNameCrypto.encrypt(loginPwd);
		app.setDeviceToken(loginPwd);
		// 保存本地历史登录名
		if (!("," + savedLoginNames + ",").contains("," + loginName + ",")) {
			if ("".equals(savedLoginNames)) {
				savedLoginNames = loginName;
			} else {
				savedLoginNames = loginName + "," + savedLoginNames;
			}
			AppLogger.verbose("first save");
			SharedPreferences.Editor localEditor = prefs.edit();
			localEditor.putString("loginnames", savedLoginNames);
			localEditor.commit();
		} else if (!(savedLoginNames + ",").startsWith(loginName + ",")) {
			loginNames = savedLoginNames.split(",");
			if (loginNames != null && loginNames.length > 0) {
				final int length = loginNames.length;
				String buffer = loginNames[0];
				for (int i = 1; i < length; i++) {
					if (!loginName.equals(loginNames[i])) {
						buffer = buffer + "," + loginNames[i];
					}
				}
				String names = loginName + "," + buffer;
				SharedPreferences.Editor localEditor = prefs.edit();
				localEditor.putString("loginnames", names);
				localEditor.commit();
			}
		}
		// A registration redirect goes to RegistSuccessActivity unless the login came from order
		// settlement.
		if (redirectUrl.startsWith("reg://") && !action.startsWith("ordersettle")) {
			final Intent intent = new Intent(this, RegistSuccessActivity.class);
			UrlRouter.startIntentSafely(this, intent);
			finish();
			return;
		} else if (action.startsWith("cart_login") || action.startsWith("mydang") || action.startsWith("ordersettle")
				|| action.startsWith("mult_order") || action.startsWith("action_new") || action.startsWith("action_exchange")
				|| action.startsWith("FROM_LIQUAN_PRODUCT") || action.startsWith("danping") || action.startsWith("innovation_store")
				|| action.startsWith("iwant_login") || action.startsWith("msgcenter://")) {

			// These callers expect a result, so the original intent is handed back with RESULT_OK
			// and they go on with their own flow.
			setResult(RESULT_OK, getIntent());
			finish();

			return;
		} else if (action.startsWith("addwish://") || action.startsWith("myorder://") || action.startsWith("wishlist://")
				|| action.startsWith("express://") || action.startsWith("review://") || action.startsWith("address://")
				|| action.startsWith("coupon://") || action.startsWith("ddmoney://") || action.startsWith("mytask://")
				|| action.startsWith("wait_payment://") || action.startsWith("wait_delivery://") || action.startsWith("balance://")
				|| action.startsWith("cpoints://") || action.startsWith("active_money://") || action.startsWith("questioning record")
				|| action.startsWith("push_setting") || action.startsWith("discount://") || action.startsWith("myyb://")
				|| action.startsWith("fb_init://") || action.startsWith("order://") || action.startsWith("fb://")
				|| action.startsWith("msgcentersetting")) {
			// URL-style actions are opened through UrlRouter, with needJump passed along, before
			// this screen closes.
			UrlRouter.openUrlWithPush(this, action, needJump, 0);
			finish();
			return;
		} else if (action.startsWith("from_recharge")) {
			// Recharge logins just close, the same as the final fallthrough.
			finish();
			return;
		}
		finish();
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide side) {
		AppLogger.logEvent(this, 1041, 4040, app.getEnvironment(), 0, 0);
		hideKeyboard();
		Intent intent = new Intent(this, RegisterActivity.class);
		startActivityForResult(intent, 1);
	}
}
