/*
 * Builds a login screen entirely in code and drives a three-step exchange through the inherited
 * doWork and onMessage pair. There are hand-built layouts for exact 240x320 and 320x480 displays
 * and a fallback view for all other sizes. Step 1 sends the username to fetch the account level,
 * and onMessage then either unlocks the login button or hides the form and shows a refusal. Step 2
 * sends the credentials that fit the account's bind type, and step 3 queries user data and opens
 * one of two pay screens. doWork reports each outcome by posting a Message code that onMessage
 * turns into view changes, popups or navigation. The single loginInfo object carries state from
 * step 1 into step 2, and static ConfigStore fields carry the user id and a flag into step 3 and
 * beyond.
 */
package com.brilavia.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AssetImageLoader;
import unnamed.RegisterDialog;
import unnamed.RequestSender;
import unnamed.UserInfoSender;
import unnamed.TitleBarLayout;
import unnamed.LoginLayout320;
import unnamed.DefaultPayActivity;
import unnamed.BrokerActivity;
import unnamed.LoginLayout240;
import unnamed.ImagePaths;
import unnamed.StringResources;
import unnamed.QueryCardClickListener;
import unnamed.LoginFocusListener;
import unnamed.OkButtonTouchListener3;
import unnamed.LoginTouchListener2;
import unnamed.TopBarLayout;
import unnamed.FallbackLayout;
import unnamed.TopBarLayoutBuilder;
import unnamed.BindCardRequest;
import unnamed.QueryUserInfoRequest;

/**
*登录界面：获取账户等级、登录并查询绑定卡号
*/
public class BrilaviaLoginActivity extends BrokerActivity {

	/**
	 * Single request object reused across steps: the level fetch fills its bind type, channel and
	 * other fields, and the login step reads getBindType() from this same object to choose which
	 * credentials to send, so login relies on the level fetch having run first.
	 */
	private BindCardRequest loginInfo = new BindCardRequest();
	private EditText usernameField;
	private EditText passwordField;
	/**
	 * Digit-only code field (view id 24) inside the token block; its text is sent only when the
	 * bind type is 4.
	 */
	private EditText shieldPasswordField;
	/**
	 * Three card-part fields (ids 27–29) get their hints from the level-fetch response, and their
	 * text is sent at login only for bind type 3.
	 */
	private EditText cardPart1Field;
	private EditText cardPart2Field;
	private EditText cardPart3Field;
	/**
	 * Popup views are created lazily by showLoginPopup, so popupTitle, popupMessage and okButton
	 * are null until its first call.
	 */
	private LinearLayout popupLayout;
	private TextView popupTitle;
	private TextView popupMessage;
	private ImageButton okButton;
	/**
	 * Bound in onCreate to the view with id 22; onMessage replaces its text with whichever refusal
	 * applies and shows or hides it.
	 */
	private TextView errorText;
	/**
	 * Bound in onCreate to the container with id 23, the token block; onMessage makes it visible
	 * only for bind type 4.
	 */
	private RelativeLayout formLayout;
	private ImageButton loginButton;
	private ImageButton registerButton;
	private ImageButton closeButton;
	/**
	 * Loads bitmaps and drawables by asset name; popup and button images are requested as
	 * resourcePrefix plus a fixed name.
	 */
	private AssetImageLoader resourceLoader;
	/**
	 * Kept in step with the login button's clickability and image in onMessage: false together
	 * with the greyed "login_sel2" image, true together with the normal one.
	 */
	private boolean loginButtonActive = true;
	/**
	 * Display size in pixels, read in onCreate; layout branches and popup sizes compare it against
	 * exact pairs such as 240x320.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;
	public static boolean isEnabled = true;
	/**
	 * Asset path prefix, set only in the 240x320 and 320x480 branches of onCreate; in the fallback
	 * branches it stays empty, so assets load by bare name.
	 */
	private String resourcePrefix = "";
	/**
	 * Built once by showLoginPopup and reused for every later popup, so sizes chosen on the first
	 * call persist.
	 */
	private PopupWindow popupWindow;
	/**
	 * Holds the response of the most recent login request; it is reassigned on each login attempt.
	 */
	private RegisterDialog lastResult;
	/**
	 * Obtained in onCreate; case 5 of onMessage replaces its text with an empty string after a
	 * successful query.
	 */
	private ClipboardManager clipboardManager;

	/**
	 * These static accessors expose an instance's private views and state to other classes holding
	 * a reference to it; each returns the field as it stands, which is null for a view not yet
	 * created or looked up.
	 */
	public static EditText getUsernameField(BrilaviaLoginActivity base) {
		return base.usernameField;
	}

	public static TextView getErrorText(BrilaviaLoginActivity base) {
		return base.errorText;
	}

	public static String getResourcePrefix(BrilaviaLoginActivity base) {
		return base.resourcePrefix;
	}

	public static AssetImageLoader getResourceLoader(BrilaviaLoginActivity base) {
		return base.resourceLoader;
	}

	public static ImageButton getCloseButton(BrilaviaLoginActivity base) {
		return base.closeButton;
	}

	public static boolean isLoginButtonActive(BrilaviaLoginActivity base) {
		return base.loginButtonActive;
	}

	public static ImageButton getLoginButton(BrilaviaLoginActivity base) {
		return base.loginButton;
	}

	public static ImageButton getOkButton(BrilaviaLoginActivity base) {
		return base.okButton;
	}

	public static TextView getPopupTitle(BrilaviaLoginActivity base) {
		return base.popupTitle;
	}

	public static TextView getPopupMessage(BrilaviaLoginActivity base) {
		return base.popupMessage;
	}

	public static EditText getPasswordField(BrilaviaLoginActivity base) {
		return base.passwordField;
	}

	public static RelativeLayout getFormLayout(BrilaviaLoginActivity base) {
		return base.formLayout;
	}

	public static EditText getShieldPasswordField(BrilaviaLoginActivity base) {
		return base.shieldPasswordField;
	}

	public static ImageButton getRegisterButton(BrilaviaLoginActivity base) {
		return base.registerButton;
	}

	/**
	 * Returns null until showLoginPopup has run once.
	 */
	public static PopupWindow getPopupWindow(BrilaviaLoginActivity base) {
		return base.popupWindow;
	}

	/**
	 * Shows a full-screen modal popup centred over view, building it on first use: a dimmed
	 * backdrop holding a fixed-size box with a title, a message that fills the remaining height,
	 * and an OK button. Callers must set popupTitle and popupMessage text after this call, because
	 * on first use those views do not exist before it.
	 */
	public final void showLoginPopup(Context activity, View view) {
		if (popupWindow == null) {
			LinearLayout layout = new LinearLayout(activity);
			// ARGB colour with alpha 0xaa over black, so the screen behind the popup shows through
			// dimmed.
			layout.setBackgroundColor(0xaa000000);
			layout.setGravity(Gravity.CENTER);
			popupLayout = new LinearLayout(activity);
			popupLayout.setGravity(Gravity.CENTER);
			popupLayout.setOrientation(LinearLayout.VERTICAL);

			popupLayout.setBackgroundDrawable(resourceLoader.loadDrawable(
					this, resourcePrefix
							+ "a00000popupbg2"));

			popupTitle = new TextView(this);

			popupTitle.setId(1);
			popupTitle.setTextSize(30);
			popupTitle.setTextColor(Color.BLACK);
			popupTitle.setGravity(Gravity.CENTER);
			android.widget.LinearLayout.LayoutParams popLp1 = new android.widget.LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			// Top margin in pixels defaults to 20 and shrinks on the two small screens: 10 on
			// 240x320 and 15 on 320x480. Any other size, for example 480x854, keeps 20.
			popLp1.topMargin = 20;
			if ((screenWidth == 240) && (screenHeight == 320))
				popLp1.topMargin = 10;
			else if ((screenWidth == 320) && (screenHeight == 480))
				popLp1.topMargin = 15;
			else if ((screenWidth == 480) && (screenHeight == 800))
				popLp1.topMargin = 20;

			popupLayout.addView(popupTitle, popLp1);
			popupMessage = new TextView(activity);

			popupMessage.setId(2);
			popupMessage.setTextSize(16);
			popupMessage.setTextColor(Color.BLACK);
			android.widget.LinearLayout.LayoutParams popLp2 = new android.widget.LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			popLp2.topMargin = 30;
			popLp2.bottomMargin = 10;
			popLp2.leftMargin = 20;
			popLp2.rightMargin = 20;
			// On 240x320 the message gets a top margin of 20 and side margins of 15. Other sizes
			// keep side margins of 20, with a top margin of 20 on 320x480 and 30 elsewhere.
			if ((screenWidth == 240) && (screenHeight == 320)) {
				popLp2.topMargin = 20;
				popLp2.leftMargin = 15;
				popLp2.rightMargin = 15;
			} else if ((screenWidth == 320) && (screenHeight == 480))
				popLp2.topMargin = 20;
			else if ((screenWidth == 480) && (screenHeight == 800))
				popLp2.topMargin = 30;

			// Weight 1 lets the message take the box height left over after the title and the OK
			// button, which pushes the button to the bottom.
			popLp2.weight = 1;

			popupLayout.addView(popupMessage, popLp2);

			okButton = new ImageButton(activity);

			okButton.setId(3);
			okButton.setBackgroundColor(0);

			okButton.setImageBitmap(resourceLoader.loadBitmap(
					this, resourcePrefix
							+ "a00000ok"));
			okButton.setOnTouchListener(new OkButtonTouchListener3(this));
			android.widget.LinearLayout.LayoutParams popLp3 = new android.widget.LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
					android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
			popLp3.bottomMargin = 10;
			popupLayout.addView(okButton, popLp3);
			// Box size in pixels is 180x180 on 240x320, 250x250 on 320x480, and 350x350 otherwise;
			// the 480x800 case repeats the default, so a 480x854 display also gets 350x350.
			android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
					350, 350);
			if ((screenWidth == 240) && (screenHeight == 320))
				lp = new android.widget.LinearLayout.LayoutParams(180, 180);
			else if ((screenWidth == 320) && (screenHeight == 480))
				lp = new android.widget.LinearLayout.LayoutParams(250, 250);
			else if ((screenWidth == 480) && (screenHeight == 800)) {
				lp = new android.widget.LinearLayout.LayoutParams(350, 350);
			}
			layout.addView(popupLayout, lp);
			// The window spans the whole display and is focusable (third argument true), so while
			// it shows it receives key and touch input instead of the form beneath.
			popupWindow = new PopupWindow(layout, screenWidth, screenHeight,
					true);
		}
		// Runs on every call, after the one-time build, centring the popup with zero offsets in
		// the window that holds view.
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * One listener instance is attached to the close, login and register buttons at the end of
	 * onCreate.
	 */
	View.OnTouchListener touchListener = new LoginTouchListener2(this);
	/**
	 * Set false whenever case 1 of onMessage refuses the account, and true when it accepts bind
	 * type 1 or 4 on channel 110 or 105.
	 */
	boolean loginPermitted = true;

	@Override
	public final void onMessage(Message msg) {
		// Codes 1 and 2 end the level fetch with success or failure, 3 follows a successful login,
		// 4 reports a failed login or query, 5 a successful query, and 6 offers a retry dialog.
		switch (msg.what) {
		case 1:
			// arg1 is the bind type and arg2 the channel from the level fetch. The checks run in
			// order, so bind types 3 and 2 are refused whatever the channel, and channel 100 is
			// checked next. For example, arg1=4 with arg2=110 reaches the accepting branch and
			// shows the code block, while arg1=1 with arg2=120 falls to the final refusal.
			if (msg.arg1 == 3) {
				loginPermitted = false;
				this.formLayout.setVisibility(View.GONE);
				this.errorText.setVisibility(View.VISIBLE);
				// Refuses password-card accounts with a request to use another account, hiding the
				// code block and greying the login button.
				this.errorText.setText("对不起，本系统目前不支持口令卡用户，请使用其它账号。");
				loginButton.setClickable(false);
				loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
						this.resourcePrefix + "a00000login_sel2"));
				loginButtonActive = false;
			} else if (msg.arg1 == 2) {
				loginPermitted = false;
				this.formLayout.setVisibility(View.GONE);
				this.errorText.setVisibility(View.VISIBLE);
				this.errorText.setText("对不起，本系统目前不支持数字证书用户，请使用其它账号。");
				loginButton.setClickable(false);
				loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
						this.resourcePrefix + "a00000login_sel2"));
				loginButtonActive = false;
			} else if (msg.arg2 == 100) {
				loginPermitted = false;
				this.formLayout.setVisibility(View.GONE);
				// Channel 100 shows a notice asking users who are not real-name verified to
				// complete verification on an outside site; login stays disabled.
				this.errorText
						.setVisibility(View.VISIBLE);
				this.errorText
						.setText("尊敬的用户：您当前状态是非实名用户，为进一步保障您账户和交易安全，符合用户身份信息登记与认证要求，请前往快钱www.99bill.com完成认证!");
				loginButton.setClickable(false);
				loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
						this.resourcePrefix + "a00000login_sel2"));
				loginButtonActive = false;
			} else if ((msg.arg2 == 110) || (msg.arg2 == 105))
			{
				// Only channels 110 and 105 with bind type 1 or 4 unlock login. Type 1 needs just
				// the password, so the code block stays hidden, and type 4 shows it for the token
				// code. Any other bind type on these channels leaves the views unchanged.
				if (msg.arg1 == 1) {
					loginPermitted = true;
					this.formLayout.setVisibility(View.GONE);
					this.errorText.setText("");
					this.errorText.setVisibility(View.GONE);
					loginButton.setClickable(true);
					loginButton.setImageBitmap(this.resourceLoader.loadBitmap(
							this, this.resourcePrefix + "a00000login"));
					loginButtonActive = true;
				} else if (msg.arg1 == 4) {
					loginPermitted = true;
					this.formLayout.setVisibility(View.VISIBLE);
					this.errorText.setText("");
					this.errorText.setVisibility(View.GONE);
					loginButton.setClickable(true);
					loginButton.setImageBitmap(this.resourceLoader.loadBitmap(
							this, this.resourcePrefix + "a00000login"));
					loginButtonActive = true;
				}
			} else {
				// Every other channel is refused with a message that only ordinary real-name users
				// are supported.
				loginPermitted = false;
				this.formLayout.setVisibility(View.GONE);
				this.errorText
						.setVisibility(View.VISIBLE);
				this.errorText
						.setText("对不起，本系统目前暂时只支持实名普通用户!");
				loginButton.setClickable(false);
				loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
						this.resourcePrefix + "a00000login_sel2"));
				loginButtonActive = false;
			}
			break;
		case 2:
			// A failed level fetch hides the refusal text and the code block, disables login, and
			// shows the server message in the popup. showLoginPopup must come before the setText
			// calls because on first use it creates popupTitle and popupMessage. msg.obj holds the
			// message that the level fetch's failure branch stored there.
			this.errorText.setText("");
			this.errorText.setVisibility(View.GONE);
			this.formLayout.setVisibility(View.GONE);
			loginButton.setClickable(false);
			loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
					this.resourcePrefix + "a00000login_sel2"));
			loginButtonActive = false;
			showLoginPopup(this, loginButton);
			this.popupTitle.setText("等级获取失败");
			this.popupMessage.setText(msg.obj.toString());
			break;
		case 3:
			// Set before the bound-card query starts, because the query branch of doWork attaches
			// ConfigStore.userId only while this flag is true. The final argument 3 matches the
			// code doWork uses for that query.
			ConfigStore.debugEnabled = true;
			this.showProgress(null, "查询绑定卡号", "请稍后......", 3);
			break;
		case 4:
			this.showLoginPopup(this, loginButton);
			this.popupTitle.setText("登录失败");
			// Failed logins and failed queries both put their text under the "msg" key of the
			// Bundle, which is what this line reads; msg.obj is not used here.
			this.popupMessage.setText(msg.getData().getString("msg"));
			break;
		case 5:
			ConfigStore.debugEnabled = true;
			// A non-null, non-empty avatar value copied from the query response opens
			// BrilaviaBindPayActivity; otherwise BrilaviaCreditCardPayActivity_01 opens.
			if ((ConfigStore.userAvatar != null)
					&& (!ConfigStore.userAvatar.equals("")))
				startActivity(new Intent(this, BrilaviaBindPayActivity.class));
			else {
				startActivity(new Intent(this, BrilaviaCreditCardPayActivity_01.class));
			}

			// After the next screen starts, this clears the username, password and token code,
			// blanks the clipboard text and hides the code block, so returning to this screen
			// shows an empty form.
			usernameField.setText("");
			passwordField.setText("");
			shieldPasswordField.setText("");
			clipboardManager.setText("");
			formLayout.setVisibility(View.INVISIBLE);
			break;
		case 6:
			// With the flag false, the query branch of doWork leaves the stored user id off its
			// request. The positive button hands the retry to QueryCardClickListener; the negative
			// button has no listener and only closes the dialog.
			ConfigStore.debugEnabled = false;
			new AlertDialog.Builder(this)
					.setTitle("查询失败")
					.setMessage("查询过程中可能由于网络故障而导致查询失败！")
					.setPositiveButton("重新获取", new QueryCardClickListener(this))
					.setNegativeButton("取消查询", null).show();
		}
	}

	// 1: 获取账户等级, 2: 登录, 3: 查询绑定卡号
	@Override
	public final void doWork(Object message, int what) {
		// Level fetch: prepareRequest tags loginInfo with "M011" and the sender, then the trimmed
		// username becomes the customer id. Code "00" counts as success; any other code goes to
		// onMessage as code 2 with the message in obj.
		if (what == 1) {
			RequestSender requestSender = new RequestSender();
			prepareRequest("M011", loginInfo, requestSender);
			loginInfo.setCustomerId(this.usernameField.getText()
					.toString().trim());
			RegisterDialog registerResult = requestSender.send(loginInfo,
					(BrokerActivity) this);
			if (registerResult.getCode().equals("00")) {
				// On success, the value from getCvv2() becomes ConfigStore.userId, and three
				// response fields become hints on the card-part fields.
				ConfigStore.userId = loginInfo.getCvv2();
				this.cardPart1Field.setHint(loginInfo.getToken());
				this.cardPart2Field.setHint(loginInfo
						.getBankName());
				this.cardPart3Field.setHint(loginInfo.getMebCode());
				Message msg = new Message();
				msg.what = 1;
				// Bind type and channel travel in arg1 and arg2 so that case 1 of onMessage can
				// decide whether login is allowed.
				msg.arg1 = loginInfo.getBindType();
				msg.arg2 = loginInfo.getChannel();
				sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = registerResult
						.getMessage();
				sendMessage(msg);
			}
		} else if (what == 2) {
			RequestSender requestSender = new RequestSender();
			// Login reuses loginInfo, so the bind type tested here is the one the level fetch
			// stored. Each branch sends the trimmed password through setShortPan. Type 4 adds the
			// token code, and type 3 adds the three card-part values through setExpireDate,
			// setCardHolder and setPhone. Any other bind type sends no credential fields.
			prepareRequest("M001", loginInfo, requestSender);
			if (loginInfo.getBindType() == 1) {
				loginInfo.setShortPan(this.passwordField.getText()
						.toString().trim());
			} else if (loginInfo.getBindType() == 4) {
				loginInfo.setShortPan(this.passwordField.getText()
						.toString().trim());
				loginInfo.setValidateCode(this.shieldPasswordField
						.getText().toString().trim());
			} else if (loginInfo.getBindType() == 3) {
				loginInfo.setShortPan(this.passwordField.getText()
						.toString().trim());
				loginInfo.setExpireDate(this.cardPart1Field.getText()
						.toString().trim());
				loginInfo.setCardHolder(this.cardPart2Field.getText()
						.toString().trim());
				loginInfo.setPhone(this.cardPart3Field.getText().toString()
						.trim());
			}
			lastResult = requestSender.send(loginInfo,
					(BrokerActivity) this);
			// Success stores getCvv2() as the user id again and posts code 3, whose handler starts
			// the bound-card query. Failure posts code 4 with the server message under the Bundle
			// key "msg" and the doWork argument in obj.
			if (lastResult.getCode().equals("00")) {
				ConfigStore.userId = loginInfo.getCvv2();
				sendEmptyMessage(3);
			} else {
				Message msg = new Message();
				msg.obj = message;
				Bundle data = new Bundle();
				data.putString("msg", lastResult.getMessage());
				msg.setData(data);
				msg.what = 4;
				sendMessage(msg);
			}
		} else if (what == 3) {
			// The query builds a fresh QueryUserInfoRequest tagged "M007". The user id is added
			// only when one is stored and ConfigStore.debugEnabled is true; cases 3 and 5 of
			// onMessage set that flag, and case 6 and the Back key clear it.
			UserInfoSender userInfoSender = new UserInfoSender();
			QueryUserInfoRequest userInfoRequest = new QueryUserInfoRequest();
			prepareRequest("M007", userInfoRequest, userInfoSender);
			String userId = ConfigStore.userId;
			if ((userId != null) && (ConfigStore.debugEnabled)) {
				userInfoRequest.setUserId(userId);
			}

			DefaultPayActivity result = userInfoSender.send(
					userInfoRequest, this);
			// "00".equals(...) treats a null code as failure instead of throwing. On success the
			// avatar, session key, user id and SSO token are copied from the request object into
			// ConfigStore, where case 5 reads the avatar to pick the next screen.
			if ("00".equals(result.getCode())) {
				ConfigStore.userAvatar = userInfoRequest.getUserAvatar();
				ConfigStore.sessionKey = userInfoRequest.getSessionKey();
				ConfigStore.userId = userInfoRequest.getUserId();
				ConfigStore.ssoToken = userInfoRequest.getSsoToken();
				sendEmptyMessage(5);
			} else {
				// Failure posts code 4 with the message in both obj and the Bundle's "msg" key,
				// the key onMessage reads.
				Message msg = new Message();
				msg.obj = result.getMessage();
				Bundle data = new Bundle();
				data.putString("msg", result.getMessage());
				msg.setData(data);
				msg.what = 4;
				sendMessage(msg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Size comes from the default display in pixels and picks the branch: exact 240x320 and
		// 320x480 get hand-built trees. A 480-wide display at least 800 tall, such as 480x854, and
		// every other size get FallbackLayout's view. The same values choose popup dimensions
		// later.
		this.screenWidth = getWindowManager().getDefaultDisplay()
				.getWidth();
		this.screenHeight = getWindowManager().getDefaultDisplay()
				.getHeight();
		this.resourceLoader = new AssetImageLoader();
		if ((screenWidth == 240) && (screenHeight == 320)) {
			// resourcePrefix takes ImagePaths.productId here, while this branch's own views load
			// from literal "images240_320/" paths.
			this.resourcePrefix = (ImagePaths.productId);
			new LoginLayout240();
			// Root layout: the title bar (id 13) is pinned to the top, a title strip (id 14) sits
			// below it, and a scroll view below the strip holds the form.
			RelativeLayout root = new RelativeLayout(this);
			root.setBackgroundDrawable(this.resourceLoader.loadDrawable(this,
					"images240_320/a00000bg"));

			new TitleBarLayout();
			RelativeLayout titleLayoutContainer = TitleBarLayout
					.buildTitleBar(this);
			titleLayoutContainer.setId(13);
			RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Rule 10 is ALIGN_PARENT_TOP and -1 is RelativeLayout.TRUE. The other numeric rules
			// are the same constants: 3 BELOW an id, 1 RIGHT_OF, 15 CENTER_VERTICAL, 13
			// CENTER_IN_PARENT, 14 CENTER_HORIZONTAL, and 9 and 11 align to the parent's left and
			// right.
			titleLayoutParams.addRule(10, -1);
			root.addView(titleLayoutContainer, titleLayoutParams);
			

			RelativeLayout contentLayoutContainer = new RelativeLayout(this);
			contentLayoutContainer.setId(14);
			contentLayoutContainer.setBackgroundDrawable(resourceLoader
					.loadDrawable(this, "images240_320/a00000titlebg"));

			ImageView titleInfo = new ImageView(this);
			titleInfo.setImageBitmap(resourceLoader.loadBitmap(this,
					"images240_320/a00000title_02"));
			RelativeLayout.LayoutParams titleInfoLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleInfoLp.leftMargin = 10;
			titleInfoLp.addRule(15, -1);

			contentLayoutContainer.addView(titleInfo, titleInfoLp);
			// In this branch the strip is fixed at 20 px high; the 320x480 branch wraps its
			// content instead.
			RelativeLayout.LayoutParams contentLayoutContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, 20);
			
			contentLayoutContainerLp.addRule(3, 13);
			root.addView(contentLayoutContainer, contentLayoutContainerLp);

			ScrollView contentContainer = new ScrollView(this);
			RelativeLayout contentViewContainer = new RelativeLayout(this);

			// Section heading with id 33; the login block (id 15) is placed below it.
			TextView loginMessageTitle = new TextView(this);
			loginMessageTitle.setId(33);
			loginMessageTitle.setText("登录信息");
			loginMessageTitle.setTextColor(Color.rgb(94, 97, 112));
			loginMessageTitle.setTextSize(18);
			loginMessageTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			RelativeLayout.LayoutParams loginMessageTitleLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginMessageTitleLp.leftMargin = 10;
			loginMessageTitleLp.topMargin = 5;
			contentViewContainer.addView(loginMessageTitle, loginMessageTitleLp);
			
			// Login block id 15 stacks the username row (16), a divider (19) below it, and the
			// password row below the divider. The warnings, token block, card block and button row
			// are all positioned relative to id 15.
			RelativeLayout loginContainer = new RelativeLayout(this);

			loginContainer.setId(15);

			loginContainer.setBackgroundDrawable(resourceLoader.loadDrawable(
					this, "images240_320/a00000input_h1"));

			RelativeLayout loginFieldContainer = new RelativeLayout(this);

			loginFieldContainer.setId(16);

			TextView loginFieldContainerIcon = new TextView(this);

			loginFieldContainerIcon.setId(17);
			loginFieldContainerIcon.setText("用户名");
			loginFieldContainerIcon.setTextColor(Color.BLACK);
			loginFieldContainerIcon.setTextSize(16);
			loginFieldContainerIcon.setTypeface(Typeface
					.defaultFromStyle(Typeface.BOLD));
			// Focusable in touch mode, this label can hold focus instead of the username field,
			// whose LoginFocusListener responds to focus changes.
			loginFieldContainerIcon.setFocusable(true);
			loginFieldContainerIcon.setFocusableInTouchMode(true);
			RelativeLayout.LayoutParams loginFieldContainerIconLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginFieldContainerIconLp.leftMargin = 10;
			loginFieldContainerIconLp.rightMargin = 15;
			loginFieldContainerIconLp.addRule(15, -1);
			loginFieldContainer.addView(loginFieldContainerIcon,
					loginFieldContainerIconLp);

			EditText loginField = new EditText(this);

			// onCreate later finds usernameField by id 18 and passwordField by id 21, so these ids
			// must stay unchanged.
			loginField.setId(18);
			loginField.setHint("手机号/Email");
			loginField.setTextSize(16);
			loginField.setBackgroundResource(0);
			loginField.setSingleLine(true);
			RelativeLayout.LayoutParams loginFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginFieldLp.addRule(15, -1);
			loginFieldLp.addRule(1, 17);
			loginFieldContainer.addView(loginField, loginFieldLp);

			RelativeLayout.LayoutParams loginFieldContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginFieldContainerLp.topMargin = 3;
			loginFieldContainerLp.bottomMargin = 3;
			loginContainer.addView(loginFieldContainer, loginFieldContainerLp);
			ImageView loginContainerDivider = new ImageView(this);

			loginContainerDivider.setId(19);

			loginContainerDivider.setImageBitmap(this.resourceLoader
					.loadBitmap(this, "a00000input_line"));
			RelativeLayout.LayoutParams loginContainerDividerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginContainerDividerLp.addRule(3, 16);
			loginContainer.addView(loginContainerDivider,
					loginContainerDividerLp);

			RelativeLayout passwordFieldContainer = new RelativeLayout(this);

			TextView passwordFieldContainerLabel = new TextView(this);

			passwordFieldContainerLabel.setId(20);
			passwordFieldContainerLabel.setText("密 \t 码");
			passwordFieldContainerLabel.setTextColor(Color.BLACK);
			passwordFieldContainerLabel.setTextSize(16);
			passwordFieldContainerLabel.setTypeface(Typeface
					.defaultFromStyle(Typeface.BOLD));
			RelativeLayout.LayoutParams passwordFieldContainerLabelLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			passwordFieldContainerLabelLp.leftMargin = 10;
			passwordFieldContainerLabelLp.rightMargin = 15;
			passwordFieldContainerLabelLp.addRule(15, -1);
			passwordFieldContainer.addView(passwordFieldContainerLabel,
					passwordFieldContainerLabelLp);

			EditText passwordField = new EditText(this);

			passwordField.setId(21);
			passwordField.setHint("密码");
			passwordField.setTextSize(16);
			passwordField.setBackgroundResource(0);
			passwordField.setSingleLine(true);
			// Input type 129 is TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
			// (128), which masks the typed characters.
			passwordField
					.setInputType(129);
			RelativeLayout.LayoutParams passwordFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			passwordFieldLp.addRule(15, -1);
			passwordFieldLp.addRule(1, 20);
			passwordFieldContainer.addView(passwordField, passwordFieldLp);

			RelativeLayout.LayoutParams passwordFieldContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			passwordFieldContainerLp.topMargin = 3;
			passwordFieldContainerLp.bottomMargin = 3;
			passwordFieldContainerLp.addRule(3, 19);
			loginContainer.addView(passwordFieldContainer,
					passwordFieldContainerLp);

			RelativeLayout.LayoutParams loginContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginContainerLp.leftMargin = 8;
			loginContainerLp.rightMargin = 8;
			loginContainerLp.bottomMargin = 10;
			loginContainerLp.topMargin = 6;
			loginContainerLp.addRule(3, 33);
			contentViewContainer.addView(loginContainer, loginContainerLp);

			// Id 34 holds a warning about the gateway payment limit; it starts hidden.
			TextView maxTopUpWarning = new TextView(this);

			maxTopUpWarning.setId(34);
			maxTopUpWarning.setText("网关支付金额超限，请使用快钱支付");
			maxTopUpWarning.setTextSize(16);
			maxTopUpWarning.setTypeface(Typeface.defaultFromStyle(1));
			maxTopUpWarning
					.setTextColor(Color.rgb(202, 131, 103));
			maxTopUpWarning.setVisibility(View.GONE);
			maxTopUpWarning.setBackgroundResource(0);
			RelativeLayout.LayoutParams maxTopUpWarningLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			maxTopUpWarningLayoutPara.topMargin = 5;
			maxTopUpWarningLayoutPara.leftMargin = 15;
			maxTopUpWarningLayoutPara.rightMargin = 15;
			maxTopUpWarningLayoutPara.addRule(3, 15);
			contentViewContainer.addView(maxTopUpWarning,
					maxTopUpWarningLayoutPara);

			// Id 22 starts hidden and is bound to errorText in onCreate; onMessage overwrites this
			// certificate notice with whichever refusal applies and shows it.
			TextView maxTopUpWarning2 = new TextView(this);

			maxTopUpWarning2.setId(22);
			maxTopUpWarning2.setText("尊敬的个人数字证书用户 , 您好 , 很抱歉暂时不能在手机上安装个人证书。");
			maxTopUpWarning2.setTextSize(16);
			maxTopUpWarning2.setTypeface(Typeface.defaultFromStyle(1));
			maxTopUpWarning2
					.setTextColor(Color.rgb(202, 131, 103));
			maxTopUpWarning2.setVisibility(View.GONE);
			maxTopUpWarning2.setBackgroundResource(0);
			RelativeLayout.LayoutParams maxTopUpWarning2LayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			maxTopUpWarning2LayoutPara.topMargin = 5;
			maxTopUpWarning2LayoutPara.leftMargin = 15;
			maxTopUpWarning2LayoutPara.rightMargin = 15;
			maxTopUpWarning2LayoutPara.addRule(3, 15);
			contentViewContainer.addView(maxTopUpWarning2,
					maxTopUpWarning2LayoutPara);

			// Token block id 23 starts hidden and is bound to formLayout; case 1 of onMessage
			// shows it for bind type 4. In this branch it sits directly below the login block (id
			// 15).
			RelativeLayout tokenContainer = new RelativeLayout(this);

			tokenContainer.setId(23);
			tokenContainer.setBackgroundDrawable(this.resourceLoader
					.loadDrawable(this, "images240_320/a00000input_h1"));
			tokenContainer.setVisibility(View.GONE);

			EditText tokenField = new EditText(this);

			tokenField.setId(24);
			tokenField.setHint("请输入您的U盾口令");

			tokenField.setTextSize(16);
			tokenField.setBackgroundResource(0);
			tokenField.setSingleLine(true);
			tokenField.setInputType(129);
			// The token field accepts at most 6 characters, and DigitsKeyListener(false, false)
			// allows only the digits 0–9, with no sign or decimal point.
			tokenField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) });
			tokenField.setKeyListener(new DigitsKeyListener(false, false));
			RelativeLayout.LayoutParams tokenFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tokenFieldLp.leftMargin = 20;
			tokenFieldLp.addRule(13, -1);
			tokenContainer.addView(tokenField, tokenFieldLp);

			RelativeLayout.LayoutParams tokenContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tokenContainerLp.leftMargin = 8;
			tokenContainerLp.rightMargin = 8;
			tokenContainerLp.addRule(3, 15);
			contentViewContainer.addView(tokenContainer, tokenContainerLp);

			// Card block: a hint row (id 25), a divider (id 26) below it, and a row of three
			// fields (ids 27–29) placed left to right with RIGHT_OF. The block starts hidden.
			RelativeLayout cardContainer = new RelativeLayout(this);

			cardContainer.setBackgroundDrawable(this.resourceLoader
					.loadDrawable(this, "images240_320/a00000input_h1"));
			cardContainer.setVisibility(View.GONE);

			RelativeLayout cardNumberField = new RelativeLayout(this);

			cardNumberField.setId(25);
			TextView cardNumberLabel = new TextView(this);

			cardNumberLabel.setHint("请输入密保卡号");
			cardNumberLabel.setTextSize(17);
			RelativeLayout.LayoutParams cardLabelContainer = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			cardLabelContainer.topMargin = 4;
			cardLabelContainer.bottomMargin = 4;
			cardLabelContainer.leftMargin = 10;
			cardLabelContainer.rightMargin = 15;
			cardLabelContainer.addRule(15, -1);
			cardNumberField.addView(cardNumberLabel, cardLabelContainer);

			RelativeLayout.LayoutParams cardNumberFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			cardContainer.addView(cardNumberField, cardNumberFieldLp);

			ImageView cardContainerDivider = new ImageView(this);

			cardContainerDivider.setId(26);

			cardContainerDivider.setImageBitmap(this.resourceLoader
					.loadBitmap(this, "a00000input_line"));
			RelativeLayout.LayoutParams cardContainerDividerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			cardContainerDividerLp.topMargin = 5;
			cardContainerDividerLp.bottomMargin = 5;
			cardContainerDividerLp.addRule(3, 25);
			cardContainer.addView(cardContainerDivider, cardContainerDividerLp);

			RelativeLayout cardFieldContainer = new RelativeLayout(this);

			cardFieldContainer.setVisibility(View.VISIBLE);

			EditText labelPart1 = new EditText(this);

			labelPart1.setId(27);

			labelPart1.setTextSize(16);
			labelPart1.setSingleLine(true);
			// Each card field is 65 px wide, so the row needs 10+65+5+65+5+65 = 205 px, inside the
			// 240−8−8 = 224 px the card block gets after its side margins.
			RelativeLayout.LayoutParams labelPart1Lp = new RelativeLayout.LayoutParams(
					65,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelPart1Lp.bottomMargin = 5;

			labelPart1Lp.leftMargin = 10;

			labelPart1Lp.addRule(15, -1);

			cardFieldContainer.addView(labelPart1, labelPart1Lp);

			EditText labelPart2 = new EditText(this);

			labelPart2.setId(28);

			labelPart2.setTextSize(16);
			labelPart2.setSingleLine(true);
			RelativeLayout.LayoutParams labelPart2LayoutParams = new RelativeLayout.LayoutParams(
					65,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelPart2LayoutParams.leftMargin = 5;
			labelPart2LayoutParams.addRule(15, -1);
			labelPart2LayoutParams.addRule(1, 27);
			cardFieldContainer.addView(labelPart2, labelPart2LayoutParams);

			EditText labelPart3 = new EditText(this);

			labelPart3.setId(29);

			labelPart3.setTextSize(16);
			labelPart3.setSingleLine(true);
			RelativeLayout.LayoutParams labelPart3LayoutParams = new RelativeLayout.LayoutParams(
					65,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelPart3LayoutParams.leftMargin = 5;
			labelPart3LayoutParams.addRule(15, -1);
			labelPart3LayoutParams.addRule(1, 28);
			cardFieldContainer.addView(labelPart3, labelPart3LayoutParams);

			RelativeLayout.LayoutParams cardFieldContainerLp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			cardFieldContainerLp.addRule(3, 26);
			cardContainer.addView(cardFieldContainer, cardFieldContainerLp);

			RelativeLayout.LayoutParams buttonsContainerLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonsContainerLayoutPara.leftMargin = 8;
			buttonsContainerLayoutPara.rightMargin = 8;
			buttonsContainerLayoutPara.addRule(3, 15);
			contentViewContainer.addView(cardContainer,
					buttonsContainerLayoutPara);

			RelativeLayout buttonsContainer = new RelativeLayout(this);

			buttonsContainer.setId(30);
			RelativeLayout.LayoutParams buttonsContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The 70 px top margin below the login block leaves a band where the warnings and the
			// token and card blocks, all anchored below id 15, are drawn when shown.
			buttonsContainerLp.topMargin = 70;
			buttonsContainerLp.addRule(3, 15);
			contentViewContainer.addView(buttonsContainer, buttonsContainerLp);

			// The local loginButton and registerButton shadow the fields of the same names. The
			// fields stay null until the lookups of ids 31 and 32 at the end of onCreate.
			ImageButton loginButton = new ImageButton(this);

			loginButton.setId(31);
			loginButton.setBackgroundColor(0);
			loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
					"images240_320/a00000login"));
			loginButton.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams loginButtonLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginButtonLayoutPara.leftMargin = 5;
			loginButtonLayoutPara.rightMargin = 5;
			loginButtonLayoutPara.addRule(9, -1);
			buttonsContainer.addView(loginButton, loginButtonLayoutPara);

			ImageButton registerButton = new ImageButton(this);

			registerButton.setId(32);
			registerButton.setBackgroundColor(0);
			registerButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
					"images240_320/a00000register"));
			registerButton.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams registerButtonLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			registerButtonLayoutPara.rightMargin = 5;
			registerButtonLayoutPara.addRule(11, -1);
			registerButtonLayoutPara.addRule(1, 31);
			buttonsContainer
					.addView(registerButton, registerButtonLayoutPara);
			// Footer text from StringResources.templateId, centred horizontally below the button
			// row (id 30).
			TextView copyrightLabel = new TextView(this);
			copyrightLabel.setTextSize(16);
			copyrightLabel.setText(StringResources.templateId);
			copyrightLabel.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams copyrightLabelLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			copyrightLabelLp.topMargin = 10;
			copyrightLabelLp.bottomMargin = 30;
			copyrightLabelLp.addRule(3, 30);
			copyrightLabelLp.addRule(14, -1);
			contentViewContainer.addView(copyrightLabel, copyrightLabelLp);
			// The scroll view holds all the form content, so the form can scroll when it is taller
			// than the space below the strip.
			contentContainer.addView(contentViewContainer,
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT));

			RelativeLayout.LayoutParams contentContainerLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			contentContainerLayoutPara.addRule(3, 14);
			root.addView(contentContainer, contentContainerLayoutPara);
			this.setContentView(root);
		} else if ((screenWidth == 320) && (screenHeight == 480))
		{
			// Same view tree and ids as the 240x320 branch, with larger margins and a strip that
			// wraps its content. The card fields are 145 px wide with padding, the button row has
			// a 100 px top margin, and the token block sits below id 22 instead of id 15.
			this.resourcePrefix = (ImagePaths.page);
			new LoginLayout320();
			RelativeLayout root = new RelativeLayout(this);
			root.setBackgroundDrawable(this.resourceLoader.loadDrawable(this,
					"images320_480/a00000bg"));

			new TopBarLayout();
			RelativeLayout titleLayoutContainer = TopBarLayout
					.buildTopBar(this);
			titleLayoutContainer.setId(13);
			RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleLayoutParams.addRule(10, -1);
			root.addView(titleLayoutContainer, titleLayoutParams);

			RelativeLayout contentLayoutContainer = new RelativeLayout(this);

			contentLayoutContainer.setId(14);
			contentLayoutContainer.setBackgroundDrawable(resourceLoader
					.loadDrawable(this, "images320_480/a00000titlebg"));

			ImageView titleInfo = new ImageView(this);
			titleInfo.setImageBitmap(resourceLoader.loadBitmap(this,
					"images320_480/a00000title_02"));
			RelativeLayout.LayoutParams titleInfoLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleInfoLp.leftMargin = 10;
			titleInfoLp.addRule(15, -1);

			contentLayoutContainer.addView(titleInfo, titleInfoLp);
			RelativeLayout.LayoutParams contentLayoutContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			contentLayoutContainerLp.addRule(3, 13);
			root.addView(contentLayoutContainer, contentLayoutContainerLp);

			ScrollView contentContainer = new ScrollView(this);
			RelativeLayout contentViewContainer = new RelativeLayout(this);

			TextView loginMessageTitle = new TextView(this);
			loginMessageTitle.setId(33);
			loginMessageTitle.setText("登录信息");
			loginMessageTitle.setTextColor(Color.rgb(94, 97, 112));
			loginMessageTitle.setTextSize(18);
			loginMessageTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			RelativeLayout.LayoutParams loginMessageTitleLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginMessageTitleLp.leftMargin = 17;
			loginMessageTitleLp.topMargin = 15;
			contentViewContainer.addView(loginMessageTitle, loginMessageTitleLp);
			

			RelativeLayout loginContainer = new RelativeLayout(this);

			loginContainer.setId(15);

			loginContainer.setBackgroundDrawable(resourceLoader.loadDrawable(
					this, "images320_480/a00000input_h1"));

			RelativeLayout loginFieldContainer = new RelativeLayout(this);

			loginFieldContainer.setId(16);

			TextView loginFieldContainerIcon = new TextView(this);

			loginFieldContainerIcon.setId(17);
			loginFieldContainerIcon.setText("用户名");
			loginFieldContainerIcon.setTextColor(Color.BLACK);
			loginFieldContainerIcon.setTextSize(16);
			loginFieldContainerIcon.setTypeface(Typeface
					.defaultFromStyle(Typeface.BOLD));
			loginFieldContainerIcon.setFocusable(true);
			loginFieldContainerIcon.setFocusableInTouchMode(true);
			RelativeLayout.LayoutParams loginFieldContainerIconLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginFieldContainerIconLp.leftMargin = 10;
			loginFieldContainerIconLp.rightMargin = 15;
			loginFieldContainerIconLp.addRule(15, -1);
			loginFieldContainer.addView(loginFieldContainerIcon,
					loginFieldContainerIconLp);

			EditText loginField = new EditText(this);

			loginField.setId(18);
			loginField.setHint("手机号/Email");
			loginField.setTextSize(16);
			loginField.setBackgroundResource(0);
			loginField.setSingleLine(true);
			RelativeLayout.LayoutParams loginFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginFieldLp.addRule(15, -1);
			loginFieldLp.addRule(1, 17);
			loginFieldContainer.addView(loginField, loginFieldLp);

			RelativeLayout.LayoutParams loginFieldContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginFieldContainerLp.topMargin = 3;
			loginFieldContainerLp.bottomMargin = 8;
			loginContainer.addView(loginFieldContainer, loginFieldContainerLp);
			ImageView loginContainerDivider = new ImageView(this);

			loginContainerDivider.setId(19);

			loginContainerDivider.setImageBitmap(this.resourceLoader
					.loadBitmap(this, "images320_480/a00000input_line"));
			RelativeLayout.LayoutParams loginContainerDividerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginContainerDividerLp.addRule(3, 16);
			loginContainer.addView(loginContainerDivider,
					loginContainerDividerLp);

			RelativeLayout passwordFieldContainer = new RelativeLayout(this);

			TextView passwordFieldContainerLabel = new TextView(this);

			passwordFieldContainerLabel.setId(20);
			passwordFieldContainerLabel.setText("密     码");
			passwordFieldContainerLabel.setTextColor(Color.BLACK);
			passwordFieldContainerLabel.setTextSize(16);
			passwordFieldContainerLabel.setTypeface(Typeface
					.defaultFromStyle(Typeface.BOLD));
			RelativeLayout.LayoutParams passwordFieldContainerLabelLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			passwordFieldContainerLabelLp.leftMargin = 10;
			passwordFieldContainerLabelLp.rightMargin = 17;
			passwordFieldContainerLabelLp.addRule(15, -1);
			passwordFieldContainer.addView(passwordFieldContainerLabel,
					passwordFieldContainerLabelLp);

			EditText passwordField = new EditText(this);

			passwordField.setId(21);
			passwordField.setHint("密码");
			passwordField.setTextSize(16);
			passwordField.setBackgroundResource(0);
			passwordField.setSingleLine(true);
			passwordField
					.setInputType(129);
			RelativeLayout.LayoutParams passwordFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			passwordFieldLp.addRule(15, -1);
			passwordFieldLp.addRule(1, 20);
			passwordFieldContainer.addView(passwordField, passwordFieldLp);

			RelativeLayout.LayoutParams passwordFieldContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			passwordFieldContainerLp.topMargin = 5;
			passwordFieldContainerLp.bottomMargin = 5;
			passwordFieldContainerLp.addRule(3, 19);
			loginContainer.addView(passwordFieldContainer,
					passwordFieldContainerLp);
			RelativeLayout.LayoutParams loginContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginContainerLp.leftMargin = 8;
			loginContainerLp.rightMargin = 8;
			loginContainerLp.bottomMargin = 10;
			loginContainerLp.topMargin = 6;
			loginContainerLp.addRule(3, 33);
			contentViewContainer.addView(loginContainer, loginContainerLp);

			TextView maxTopUpWarning = new TextView(this);

			maxTopUpWarning.setId(34);
			maxTopUpWarning.setText("网关支付金额超限，请使用快钱支付");
			maxTopUpWarning.setTextSize(16);
			maxTopUpWarning.setTypeface(Typeface.defaultFromStyle(1));
			maxTopUpWarning
					.setTextColor(Color.rgb(202, 131, 103));
			maxTopUpWarning.setVisibility(View.GONE);
			maxTopUpWarning.setBackgroundResource(0);
			RelativeLayout.LayoutParams maxTopUpWarningLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			maxTopUpWarningLayoutPara.topMargin = 5;
			maxTopUpWarningLayoutPara.leftMargin = 15;
			maxTopUpWarningLayoutPara.rightMargin = 15;
			maxTopUpWarningLayoutPara.addRule(3, 15);
			contentViewContainer.addView(maxTopUpWarning,
					maxTopUpWarningLayoutPara);

			TextView maxTopUpWarning2 = new TextView(this);

			maxTopUpWarning2.setId(22);
			maxTopUpWarning2.setText("尊敬的个人数字证书用户 , 您好 , 很抱歉暂时不能在手机上安装个人证书。");
			maxTopUpWarning2.setTextSize(16);
			maxTopUpWarning2.setTypeface(Typeface.defaultFromStyle(1));
			maxTopUpWarning2
					.setTextColor(Color.rgb(202, 131, 103));
			maxTopUpWarning2.setVisibility(View.GONE);
			maxTopUpWarning2.setBackgroundResource(0);
			RelativeLayout.LayoutParams maxTopUpWarning2LayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			maxTopUpWarning2LayoutPara.topMargin = 5;
			maxTopUpWarning2LayoutPara.leftMargin = 15;
			maxTopUpWarning2LayoutPara.rightMargin = 15;
			maxTopUpWarning2LayoutPara.addRule(3, 15);
			contentViewContainer.addView(maxTopUpWarning2,
					maxTopUpWarning2LayoutPara);

			RelativeLayout tokenContainer = new RelativeLayout(this);

			tokenContainer.setId(23);
			tokenContainer.setBackgroundDrawable(this.resourceLoader
					.loadDrawable(this, "images320_480/a00000input_h1"));
			tokenContainer.setVisibility(View.GONE);

			EditText tokenField = new EditText(this);

			tokenField.setId(24);
			tokenField.setHint("请输入您的U盾口令");

			tokenField.setTextSize(16);
			tokenField.setBackgroundResource(0);
			tokenField.setSingleLine(true);
			tokenField.setInputType(129);
			tokenField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					6) });
			tokenField.setKeyListener(new DigitsKeyListener(false, false));
			RelativeLayout.LayoutParams tokenFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tokenFieldLp.leftMargin = 20;
			tokenFieldLp.addRule(13, -1);
			tokenContainer.addView(tokenField, tokenFieldLp);

			RelativeLayout.LayoutParams tokenContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tokenContainerLp.leftMargin = 8;
			tokenContainerLp.rightMargin = 8;
			// In this branch the token block is anchored below the certificate notice (id 22), not
			// directly below the login block.
			tokenContainerLp.addRule(3, 22);
			contentViewContainer.addView(tokenContainer, tokenContainerLp);

			RelativeLayout cardContainer = new RelativeLayout(this);

			cardContainer.setBackgroundDrawable(this.resourceLoader
					.loadDrawable(this, "images320_480/a00000input_h1"));
			cardContainer.setVisibility(View.GONE);

			RelativeLayout cardNumberField = new RelativeLayout(this);

			cardNumberField.setId(25);
			TextView cardNumberLabel = new TextView(this);

			cardNumberLabel.setHint("请输入密保卡号");
			cardNumberLabel.setTextSize(17);
			RelativeLayout.LayoutParams cardLabelContainer = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			cardLabelContainer.topMargin = 4;
			cardLabelContainer.bottomMargin = 4;
			cardLabelContainer.leftMargin = 10;
			cardLabelContainer.rightMargin = 15;
			cardLabelContainer.addRule(15, -1);
			cardNumberField.addView(cardNumberLabel, cardLabelContainer);

			RelativeLayout.LayoutParams cardNumberFieldLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			cardContainer.addView(cardNumberField, cardNumberFieldLp);

			ImageView cardContainerDivider = new ImageView(this);

			cardContainerDivider.setId(26);

			cardContainerDivider.setImageBitmap(this.resourceLoader
					.loadBitmap(this, "images320_480/a00000input_line"));
			RelativeLayout.LayoutParams cardContainerDividerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			cardContainerDividerLp.topMargin = 5;
			cardContainerDividerLp.bottomMargin = 5;
			cardContainerDividerLp.addRule(3, 25);
			cardContainer.addView(cardContainerDivider, cardContainerDividerLp);

			RelativeLayout cardFieldContainer = new RelativeLayout(this);

			cardFieldContainer.setVisibility(View.VISIBLE);

			EditText labelPart1 = new EditText(this);

			labelPart1.setId(27);

			labelPart1.setTextSize(16);
			labelPart1.setSingleLine(true);
			labelPart1.setPadding(0, 3, 0, 3);
			RelativeLayout.LayoutParams labelPart1Lp = new RelativeLayout.LayoutParams(
					145,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelPart1Lp.bottomMargin = 5;

			labelPart1Lp.leftMargin = 10;

			labelPart1Lp.addRule(15, -1);

			cardFieldContainer.addView(labelPart1, labelPart1Lp);

			EditText labelPart2 = new EditText(this);

			labelPart2.setId(28);

			labelPart2.setTextSize(16);
			labelPart2.setSingleLine(true);
			labelPart2.setPadding(0, 3, 0, 3);
			RelativeLayout.LayoutParams labelPart2LayoutParams = new RelativeLayout.LayoutParams(
					145,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelPart2LayoutParams.bottomMargin = 5;
			labelPart2LayoutParams.leftMargin = 5;
			labelPart2LayoutParams.addRule(15, -1);
			labelPart2LayoutParams.addRule(1, 27);
			cardFieldContainer.addView(labelPart2, labelPart2LayoutParams);

			EditText labelPart3 = new EditText(this);

			labelPart3.setId(29);

			labelPart3.setTextSize(16);
			labelPart3.setSingleLine(true);
			labelPart3.setPadding(0, 3, 0, 3);
			RelativeLayout.LayoutParams labelPart3LayoutParams = new RelativeLayout.LayoutParams(
					145,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			labelPart3LayoutParams.leftMargin = 5;
			labelPart3LayoutParams.addRule(15, -1);
			labelPart3LayoutParams.addRule(1, 28);
			cardFieldContainer.addView(labelPart3, labelPart3LayoutParams);

			RelativeLayout.LayoutParams cardFieldContainerLp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			cardFieldContainerLp.addRule(3, 26);
			cardContainer.addView(cardFieldContainer, cardFieldContainerLp);

			RelativeLayout.LayoutParams buttonsContainerLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			buttonsContainerLayoutPara.leftMargin = 8;
			buttonsContainerLayoutPara.rightMargin = 8;
			buttonsContainerLayoutPara.addRule(3, 15);
			contentViewContainer.addView(cardContainer,
					buttonsContainerLayoutPara);

			RelativeLayout buttonsContainer = new RelativeLayout(this);

			buttonsContainer.setId(30);
			RelativeLayout.LayoutParams buttonsContainerLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// 100 px band between the login block and the buttons in this branch.
			buttonsContainerLp.topMargin = 100;
			buttonsContainerLp.addRule(3, 15);
			contentViewContainer.addView(buttonsContainer, buttonsContainerLp);

			ImageButton loginButton = new ImageButton(this);

			loginButton.setId(31);
			loginButton.setBackgroundColor(0);
			loginButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
					"images320_480/a00000login"));
			loginButton.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams loginButtonLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			loginButtonLayoutPara.leftMargin = 5;
			loginButtonLayoutPara.rightMargin = 5;
			loginButtonLayoutPara.addRule(9, -1);
			buttonsContainer.addView(loginButton, loginButtonLayoutPara);

			ImageButton registerButton = new ImageButton(this);

			registerButton.setId(32);
			registerButton.setBackgroundColor(0);
			registerButton.setImageBitmap(this.resourceLoader.loadBitmap(this,
					"images320_480/a00000register"));
			registerButton.setPadding(0, 0, 0, 0);
			RelativeLayout.LayoutParams registerButtonLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			registerButtonLayoutPara.rightMargin = 5;
			registerButtonLayoutPara.addRule(11, -1);
			registerButtonLayoutPara.addRule(1, 31);
			buttonsContainer
					.addView(registerButton, registerButtonLayoutPara);
			TextView copyrightLabel = new TextView(this);
			copyrightLabel.setTextSize(16);
			copyrightLabel.setText(StringResources.templateId);
			copyrightLabel.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams copyrightLabelLp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			copyrightLabelLp.topMargin = 10;
			copyrightLabelLp.bottomMargin = 30;
			copyrightLabelLp.addRule(3, 30);
			copyrightLabelLp.addRule(14, -1);
			contentViewContainer.addView(copyrightLabel, copyrightLabelLp);
			contentContainer.addView(contentViewContainer,
					new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT));

			RelativeLayout.LayoutParams contentContainerLayoutPara = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);
			contentContainerLayoutPara.addRule(3, 14);
			root.addView(contentContainer, contentContainerLayoutPara);
			this.setContentView(root);
		} else if ((screenWidth == 480) && (screenHeight >= 800)) {
			// The 480-wide branch and the final else produce the same view. resourcePrefix stays
			// empty here, so popup and button images load by bare asset name.
			new FallbackLayout();
			this.setContentView(FallbackLayout.buildFallbackView(this));
		} else {
			new FallbackLayout();
			this.setContentView(FallbackLayout.buildFallbackView(this));
		}
		// The wiring from here on is shared by every branch. Views are found by id in whichever
		// tree was set, so that tree must contain TopBarLayoutBuilder.backButtonId and ids 18,
		// 21–24 and 27–32. findViewById returns null for a missing id, and the listener calls
		// below would then throw.
		clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		this.closeButton = (ImageButton) findViewById(TopBarLayoutBuilder.backButtonId);
		this.closeButton.setOnTouchListener(this.touchListener);
		this.loginButton = (ImageButton) findViewById(31);
		this.loginButton.setOnTouchListener(this.touchListener);
		this.registerButton = (ImageButton) findViewById(32);
		this.registerButton.setOnTouchListener(this.touchListener);
		this.usernameField = ((EditText) findViewById(18));
		// Only the username field gets a focus listener; LoginFocusListener receives this
		// activity.
		this.usernameField.setOnFocusChangeListener(new LoginFocusListener(
				this));
		this.passwordField = ((EditText) findViewById(21));

		// errorText and formLayout are the certificate notice (22) and the token block (23) built
		// above, not separate widgets.
		this.errorText = ((TextView) findViewById(22));
		this.formLayout = ((RelativeLayout) findViewById(23));

		this.shieldPasswordField = ((EditText) findViewById(24));

		// The card-part fields get their hints in the level fetch and supply their values at login
		// for bind type 3.
		this.cardPart1Field = ((EditText) findViewById(27));

		this.cardPart2Field = ((EditText) findViewById(28));

		this.cardPart3Field = ((EditText) findViewById(29));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Clearing the flag keeps a later query from attaching the
		// stored userId. Returning true for every key means no key event reaches the default
		// Activity handling, so only Back closes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ConfigStore.debugEnabled = false;
			// System.gc() only requests a collection; finish() then ends the activity.
			System.gc();
			finish();
		}
		return true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Like the Back handler, this requests a garbage collection once the screen is no longer
		// visible; the runtime may ignore the request.
		System.gc();
	}
}
