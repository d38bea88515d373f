package com.brilavia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.math.BigDecimal;

import unnamed.AssetImageLoader;
import unnamed.BrokerActivity;
import unnamed.ImagePaths;
import unnamed.OkTouchListener;
import unnamed.OrderFormLayoutLarge;
import unnamed.OrderFormLayoutMedium;
import unnamed.OrderFormLayoutSmall;
import unnamed.OrderFormTouchListener;
import unnamed.OrderFromTouchListener;
import unnamed.PaymentRequest;
import unnamed.PaymentRequestXmlBuilder;
import unnamed.QueryMessageBuilder;
import unnamed.RecordInfo;
import unnamed.SmsCountdownHandler;
import unnamed.SmsCountdownThread;
import unnamed.TopBarLayoutBuilder;
import unnamed.XmlResponse;
import unnamed.XmlResponse2;

/**
 * Payment order screen: shows the order, requests an SMS code (step 1) and submits the card
 * payment (step 2). Results come back through onMessage as codes 3 to 6.
 */
public class BrilaviaOrderFromActivity extends BrokerActivity {
	private boolean smsSent = false;
	private ImageButton backButton;
	private ImageButton confirmButton;
	private Button sendCodeButton;
	private EditText smsCodeInput;
	private TextView maskedPanView;
	private TextView sdkVersionView;
	private TextView appIdView;
	private TextView appSecretView;
	private TextView accessTokenView;
	private TextView redirectUrlView;
	private TextView refreshTokenView;
	private TextView scopeView;
	private TextView extraView;
	private Intent intent;
	private String pan;
	private AssetImageLoader imageLoader;
	private int screenWidth = 0;
	private int screenHeight = 0;
	private String resourcePrefix = "";

	View.OnTouchListener touchListener = new OrderFormTouchListener(this);
	public Handler smsHandler = new SmsCountdownHandler(this);
	public boolean countdownActive = true;
	public PopupWindow failurePopup;
	public TextView popupTitle;
	public TextView popupMessage;
	public ImageButton popupOkButton;
	private RecordInfo recordInfo = new RecordInfo();
	public PopupWindow successPopup;
	public TextView successMessage;
	public ImageView successTitle;
	public ImageButton successOkButton;
	XmlResponse response;
	XmlResponse2 response2;
	private boolean paymentSucceeded = false;

	// Accessors used by the listeners and helpers outside this package.
	public static String getResourcePrefix(BrilaviaOrderFromActivity activity) {
		return activity.resourcePrefix;
	}

	public static AssetImageLoader getImageLoader(BrilaviaOrderFromActivity activity) {
		return activity.imageLoader;
	}

	public static ImageButton getBackButton(BrilaviaOrderFromActivity activity) {
		return activity.backButton;
	}

	public static ImageButton getConfirmButton(BrilaviaOrderFromActivity activity) {
		return activity.confirmButton;
	}

	public static boolean isSmsSent(BrilaviaOrderFromActivity activity) {
		return activity.smsSent;
	}

	public static EditText getSmsCodeInput(BrilaviaOrderFromActivity activity) {
		return activity.smsCodeInput;
	}

	public static Button getSendCodeButton(BrilaviaOrderFromActivity activity) {
		return activity.sendCodeButton;
	}

	public static boolean isPaymentSucceeded(BrilaviaOrderFromActivity activity) {
		return activity.paymentSucceeded;
	}

	/**
	 * Builds the result popup on first use and reuses it afterwards. Callers must show it before
	 * touching successTitle, successMessage or successOkButton, because those fields are null
	 * until the first call.
	 */
	private void showSuccessPopup(Context context, View anchor) {
		LinearLayout mainLayout;
		if (this.successPopup == null) {
			mainLayout = new LinearLayout(context);
			// Full-screen translucent black backdrop, centred (gravity 17), behind the popup box.
			mainLayout.setBackgroundColor(-1442840576);
			mainLayout.setGravity(Gravity.CENTER);

			LinearLayout contentLayout = new LinearLayout(context);
			contentLayout.setGravity(Gravity.CENTER);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			contentLayout.setBackgroundDrawable(imageLoader.loadDrawable(this, resourcePrefix + "a00000popupbg4"));

			this.successTitle = new ImageView(context);
			this.successTitle.setBackgroundColor(0);
			this.successTitle.setId(1);
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			titleParams.topMargin = 30;
			// Exact matches only. Any other resolution keeps the default margin of 30.
			if (this.screenWidth == 320 && this.screenHeight == 480) {
				titleParams.topMargin = 23;
			} else if (this.screenWidth == 240 && this.screenHeight == 320) {
				titleParams.topMargin = 17;
			} else if (this.screenWidth == 480 && this.screenHeight == 800) {
				titleParams.topMargin = 30;
			}

			contentLayout.addView(this.successTitle, titleParams);
			this.successMessage = new TextView(context);
			this.successMessage.setId(2);
			this.successMessage.setTextSize(16.0F);
			this.successMessage.setTextColor(-1);
			LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			messageParams.topMargin = 40;
			messageParams.bottomMargin = 10;
			messageParams.leftMargin = 40;
			messageParams.rightMargin = 40;
			if (this.screenWidth == 320 && this.screenHeight == 480) {
				messageParams.topMargin = 30;
				messageParams.leftMargin = 30;
				messageParams.rightMargin = 30;
			} else if (this.screenWidth == 240 && this.screenHeight == 320) {
				messageParams.topMargin = 30;
				messageParams.leftMargin = 15;
				messageParams.rightMargin = 15;
			} else if (this.screenWidth == 480 && this.screenHeight == 800) {
				messageParams.topMargin = 40;
				messageParams.leftMargin = 40;
				messageParams.rightMargin = 40;
			}
			messageParams.weight = 1.0F;

			contentLayout.addView(this.successMessage, messageParams);
			this.successOkButton = new ImageButton(context);
			this.successOkButton.setId(3);
			this.successOkButton.setBackgroundColor(0);
			this.successOkButton.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000ok2"));
			this.successOkButton.setOnTouchListener(new OkTouchListener(this));
			LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			okParams.bottomMargin = 10;
			contentLayout.addView(this.successOkButton, okParams);
			// Box size follows the layout tier chosen in onCreate: 200 for 240x320, 280 for
			// 320x480, 400 for everything else.
			LinearLayout.LayoutParams popupParams = new LinearLayout.LayoutParams(400, 400);
			if (this.screenWidth == 240 && this.screenHeight == 320) {
				popupParams = new LinearLayout.LayoutParams(200, 200);
			} else if (this.screenWidth == 320 && this.screenHeight == 480) {
				popupParams = new LinearLayout.LayoutParams(280, 280);
			} else if (this.screenWidth == 480 && this.screenHeight == 800) {
				popupParams = new LinearLayout.LayoutParams(400, 400);
			}

			mainLayout.addView(contentLayout, popupParams);
			// The window is sized to the screen read in onCreate and is focusable, so it takes
			// input until dismissed.
			this.successPopup = new PopupWindow(mainLayout, this.screenWidth,
					this.screenHeight, true);
		}

		this.successPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	/**
	 * Same build-once pattern as showSuccessPopup. popupTitle, popupMessage and popupOkButton
	 * exist only after the first call.
	 */
	public final void showErrorPopup(Context context, View anchor) {
		LinearLayout mainLayout;
		if (this.failurePopup == null) {
			mainLayout = new LinearLayout(context);
			mainLayout.setBackgroundColor(-1442840576);
			mainLayout.setGravity(Gravity.CENTER);

			LinearLayout contentLayout = new LinearLayout(context);
			contentLayout.setGravity(Gravity.CENTER);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			contentLayout.setBackgroundDrawable(imageLoader.loadDrawable(this, resourcePrefix + "a00000popupbg2"));

			this.popupTitle = new TextView(context);
			this.popupTitle.setId(1);
			this.popupTitle.setTextSize(30.0F);
			this.popupTitle.setTextColor(-16777216);
			LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			titleParams.topMargin = 20;
			if (this.screenWidth == 240 && this.screenHeight == 320) {
				titleParams.topMargin = 10;
			} else if (this.screenWidth == 320 && this.screenHeight == 480) {
				titleParams.topMargin = 15;
			} else if (this.screenWidth == 480 && this.screenHeight == 800) {
				titleParams.topMargin = 20;
			}

			contentLayout.addView(this.popupTitle, titleParams);
			this.popupMessage = new TextView(context);
			this.popupMessage.setId(2);
			this.popupMessage.setTextSize(16.0F);
			this.popupMessage.setTextColor(-16777216);
			// Mask 15 turns on every Linkify type, so web, email, phone and map text in server
			// messages becomes tappable.
			this.popupMessage.setAutoLinkMask(15);
			LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			messageParams.topMargin = 30;
			messageParams.bottomMargin = 10;
			messageParams.leftMargin = 20;
			messageParams.rightMargin = 20;
			if (this.screenWidth == 240 && this.screenHeight == 320) {
				messageParams.topMargin = 20;
				messageParams.leftMargin = 15;
				messageParams.rightMargin = 15;
			} else if (this.screenWidth == 320 && this.screenHeight == 480) {
				messageParams.topMargin = 20;
			} else if (this.screenWidth == 480 && this.screenHeight == 800) {
				messageParams.topMargin = 30;
			}

			messageParams.weight = 1.0F;
			contentLayout.addView(this.popupMessage, messageParams);
			this.popupOkButton = new ImageButton(context);
			this.popupOkButton.setId(3);
			this.popupOkButton.setBackgroundColor(0);
			this.popupOkButton.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000ok"));
			this.popupOkButton.setOnTouchListener(new OrderFromTouchListener(this));
			LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			okParams.bottomMargin = 10;
			contentLayout.addView(this.popupOkButton, okParams);
			LinearLayout.LayoutParams popupParams = new LinearLayout.LayoutParams(350, 350);
			if (this.screenWidth == 240 && this.screenHeight == 320) {
				popupParams = new LinearLayout.LayoutParams(180, 180);
			} else if (this.screenWidth == 320 && this.screenHeight == 480) {
				popupParams = new LinearLayout.LayoutParams(250, 250);
			} else if (this.screenWidth == 480 && this.screenHeight == 800) {
				popupParams = new LinearLayout.LayoutParams(350, 350);
			}

			mainLayout.addView(contentLayout, popupParams);
			this.failurePopup = new PopupWindow(mainLayout, this.screenWidth,
					this.screenHeight, true);
		}

		this.failurePopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public final void onMessage(Message message) {
		// Codes 3 and 4 report the SMS-code request; 5 and 6 report the payment. All are sent from
		// doWork.
		switch (message.what) {
		case 3:
			// Disabling the button and starting the countdown thread stop repeat requests while a
			// code is pending.
			this.smsSent = true;
			this.sendCodeButton.setEnabled(false);
			this.sendCodeButton.setBackgroundDrawable(imageLoader.loadDrawable(this, resourcePrefix + "a00000hqyzmbtn_gray"));
			this.sendCodeButton.setFocusable(false);
			new SmsCountdownThread(this).start();
			this.countdownActive = true;
			break;
		case 4:
			// smsSent is set even on failure. The button is re-enabled with retry text so the user
			// can ask again.
			this.smsSent = true;
			this.showErrorPopup(this, confirmButton);
			// This must follow showErrorPopup, which creates popupOkButton, popupTitle and
			// popupMessage on first use.
			this.popupOkButton.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000ok"));
			this.popupTitle.setText("获取验证码失败");
			this.popupMessage.setText(message.obj.toString());
			this.sendCodeButton.setText("重新获取验证码");
			this.sendCodeButton.setEnabled(true);
			break;
		case 5:
			// Both payment outcomes signal the countdown handler with -1 and clear
			// countdownActive, which case 3 set.
			this.smsHandler.sendEmptyMessage(-1);
			this.countdownActive = false;
			this.paymentSucceeded = true;
			this.showSuccessPopup(this, this.confirmButton);
			this.successOkButton.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000ok2"));
			this.successTitle.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000title_12"));
			// HTML summary built from ConfigStore fields: deviceId is shown as the amount in yuan
			// (red), packageName as the merchant order number (underlined).
			String msg = "您已成功向   " + ConfigStore.sdkVersion
					+ "<br>支付   <font color=RED>" + ConfigStore.deviceId
					+ "</font>  元 <br>商户订单号   <u>" + ConfigStore.packageName
					+ "</u>";
			this.successMessage.setText(Html.fromHtml(msg));
			break;
		case 6:
			this.smsHandler.sendEmptyMessage(-1);
			this.countdownActive = false;
			// A failed payment still uses successPopup. Only the title image and paymentSucceeded
			// tell it apart from case 5.
			this.paymentSucceeded = false;
			this.showSuccessPopup(this, this.confirmButton);
			this.successOkButton.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000ok2"));
			this.successTitle.setImageBitmap(imageLoader.loadBitmap(this, resourcePrefix + "a00000title_13"));
			this.successMessage.setText((CharSequence) message.obj);
		}

	}

	@Override
	public final void doWork(Object message, int step) {
		if (step == 1) {
			QueryMessageBuilder queryBuilder = new QueryMessageBuilder();
			this.prepareRequest("M005", this.recordInfo, queryBuilder);
			// userId is used only in debug mode, and only when it is non-null and not the literal
			// text "null".
			if (ConfigStore.debugEnabled && ConfigStore.userId != null && !ConfigStore.userId.equals("null") && ConfigStore.debugEnabled) {
				this.recordInfo.setCardNumber(ConfigStore.userId);
			}

			this.recordInfo.setName(pan);
			this.recordInfo.setCardType(intent.getStringExtra("phoneNo"));
			java.math.BigDecimal deviceIdDecimal = new BigDecimal(ConfigStore.deviceId);
			// ConfigStore.deviceId is parsed as a decimal amount in yuan and sent as an integer
			// times 100. For example, "12.34" becomes 1234, and "12.345" becomes 1234 because
			// intValue drops the fraction. A non-numeric value throws NumberFormatException.
			this.recordInfo.setAddress(String.valueOf(deviceIdDecimal.multiply(new BigDecimal("100")).intValue()));
			this.recordInfo.setIssuer(ConfigStore.packageName);
			if (ConfigStore.debugEnabled) {
				// Status is 1 when the checked user field is null, otherwise 0. Debug mode checks
				// userAvatar; normal mode checks userName.
				this.recordInfo.setStatus(ConfigStore.userAvatar == null ? 1 : 0);
			} else {
				this.recordInfo.setStatus(ConfigStore.userName == null ? 1 : 0);
			}

			response = queryBuilder.send(this.recordInfo, this);

			// Only code "00" counts as success. The server message goes to the popup as
			// message.obj.
			if (response.getCode().equals("00")) {
				this.sendEmptyMessage(3);
			} else {
				Message msg = new Message();
				msg.obj = response.getMessage();
				msg.what = 4;
				this.sendMessage(msg);
			}
		} else if (step == 2) {
			PaymentRequest paymentRequest = new PaymentRequest();
			PaymentRequestXmlBuilder builder = new PaymentRequestXmlBuilder();
			// remark and issuer are copied from recordInfo, so step 2 relies on step 1 having
			// filled it in this instance.
			this.prepareRequest("M009", paymentRequest, builder);
			if (ConfigStore.debugEnabled && ConfigStore.userId != null) {
				paymentRequest.setUserId(ConfigStore.userId);
			}

			paymentRequest.setCardNumber(this.pan);
			paymentRequest.setPhoneNo(intent.getStringExtra("phoneNo"));
			paymentRequest.setRemark(this.recordInfo.getRemark());
			paymentRequest.setExpiryDate(intent.getStringExtra("date"));
			// Document type code from the intent, 0 when absent.
			paymentRequest.setNumber(intent.getIntExtra("number", 0));
			paymentRequest.setIdNumber(intent.getStringExtra("id"));
			paymentRequest.setHolderName(intent.getStringExtra("holderName"));
			paymentRequest.setCvv2(intent.getStringExtra("cvv2"));
			paymentRequest.setIssuer(this.recordInfo.getIssuer());
			// Same yuan-to-integer conversion as step 1, so both requests carry the same amount.
			paymentRequest.setAmount(String.valueOf(new BigDecimal(ConfigStore.deviceId).multiply(new BigDecimal("100")).intValue()));
			// Taken as typed; an empty field is sent as an empty string.
			paymentRequest.setSmsCode(this.smsCodeInput.getText().toString());
			paymentRequest.setAppId(ConfigStore.appId);
			paymentRequest.setSsoServer(ConfigStore.ssoServer);
			response2 = builder.send(paymentRequest, this);

			if (response2.getCode().equals("00")) {
				Message msg = new Message();
				msg.obj = response2.getMessage();
				msg.what = 5;
				this.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.obj = response2.getMessage();
				msg.what = 6;
				this.sendMessage(msg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The width and height chosen here drive layout, image prefix and popup sizes for the life
		// of the activity.
		this.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		this.screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		this.imageLoader = new AssetImageLoader();

		// 240x320 and 320x480 get their own layouts and image prefixes. Every other size,
		// including 480 wide with 800 or more high, uses the large layout with an empty prefix.
		if (this.screenWidth == 240 && this.screenHeight == 320) {
			this.resourcePrefix = ImagePaths.productId;
			OrderFormLayoutSmall smallLayout = new OrderFormLayoutSmall();
			this.setContentView(smallLayout.buildLayout(this));
		} else if (this.screenWidth == 320 && this.screenHeight == 480) {
			this.resourcePrefix = ImagePaths.page;
			OrderFormLayoutMedium mediumLayout = new OrderFormLayoutMedium();
			this.setContentView(mediumLayout.buildLayout(this));
		} else if (this.screenWidth == 480 && this.screenHeight >= 800) {
			OrderFormLayoutLarge largeLayout = new OrderFormLayoutLarge();
			this.setContentView(largeLayout.buildLayout(this));
		} else {
			OrderFormLayoutLarge largeLayout = new OrderFormLayoutLarge();
			this.setContentView(largeLayout.buildLayout(this));
		}

		// Views are found by OrderFormLayoutLarge ids whichever layout was built, so the small and
		// medium builders must assign the same ids.
		this.extraView = (TextView) this.findViewById(OrderFormLayoutLarge.extraViewId);
		this.backButton = (ImageButton) this.findViewById(TopBarLayoutBuilder.backButtonId);
		this.backButton.setOnTouchListener(this.touchListener);
		this.confirmButton = (ImageButton) this.findViewById(OrderFormLayoutLarge.confirmButtonId);
		this.confirmButton.setOnTouchListener(this.touchListener);
		this.sendCodeButton = (Button) this.findViewById(OrderFormLayoutLarge.sendCodeButtonId);
		this.sendCodeButton.setOnTouchListener(this.touchListener);
		this.smsCodeInput = (EditText) this.findViewById(OrderFormLayoutLarge.smsCodeInputId);
		this.maskedPanView = (TextView) this.findViewById(OrderFormLayoutLarge.maskedPanViewId);
		this.sdkVersionView = (TextView) this.findViewById(OrderFormLayoutLarge.sdkVersionViewId);
		this.sdkVersionView.setText(ConfigStore.sdkVersion);
		this.appIdView = (TextView) this.findViewById(OrderFormLayoutLarge.appIdViewId);
		this.appIdView.setText(ConfigStore.appId);
		this.appSecretView = (TextView) this.findViewById(OrderFormLayoutLarge.appSecretViewId);
		// The "￥" suffix marks these two fields as money amounts.
		this.appSecretView.setText(ConfigStore.appSecret + "￥");
		this.accessTokenView = (TextView) this.findViewById(OrderFormLayoutLarge.accessTokenViewId);
		this.accessTokenView.setText(ConfigStore.accessToken);
		this.redirectUrlView = (TextView) this.findViewById(OrderFormLayoutLarge.redirectUrlViewId);
		this.redirectUrlView.setText(ConfigStore.redirectUrl + "￥");
		this.refreshTokenView = (TextView) this.findViewById(OrderFormLayoutLarge.refreshTokenViewId);
		this.refreshTokenView.setText(ConfigStore.refreshToken);
		this.scopeView = (TextView) this.findViewById(OrderFormLayoutLarge.scopeViewId);
		this.scopeView.setText(ConfigStore.scope);
		this.intent = this.getIntent();
		this.pan = this.intent.getStringExtra("pan");
		// The pan must be non-null and at least 6 characters, or substring throws. For example,
		// "1234567890123456" becomes "1234-56**-****-3456".
		StringBuffer sb = new StringBuffer().append(this.pan.substring(0, 4))
				.append("-").append(this.pan.substring(4, 6))
				.append("**-****-")
				.append(this.pan.substring(this.pan.length() - 4, this.pan.length()));
		this.maskedPanView.setText(sb.toString());
		// The extra view stays hidden unless the launching intent sets "boolean" to true (0 is
		// VISIBLE).
		if (this.intent.getBooleanExtra("boolean", false)) {
			this.extraView.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is Back. The activity finishes, and the event still goes to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.gc();
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
	}
}
