/*
 * Collects three text inputs for a real-name check, sends them as an M003 request, and then either
 * starts the next registration screen or shows a failure popup. onCreate picks a layout by display
 * size, looks up the inputs and buttons by IDs from the layout builder classes, and attaches
 * listener objects that receive this activity. doWork reads the inputs into a fresh
 * TransactionInfo, sends it through PaymentXmlCodec and reports the outcome with message codes 0
 * or 1, which onMessage handles by those same codes. The popup is built on first use and kept for
 * reuse, and static accessors expose private fields to other classes given an instance.
 */
package com.brilavia.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.AlphaNumericKeyListener;
import unnamed.AssetImageLoader;
import unnamed.BrokerActivity;
import unnamed.CardFormLayout;
import unnamed.DefaultResponse;
import unnamed.InputValidator;
import unnamed.LargeRegisterLayoutBuilder;
import unnamed.MediumRegisterLayoutBuilder;
import unnamed.NameInputWatcher;
import unnamed.NavigationTouchListener;
import unnamed.OkButtonTouchListener;
import unnamed.PaymentXmlCodec;
import unnamed.RegisterNextTouchListener;
import unnamed.TopBarLayoutBuilder;
import unnamed.TransactionInfo;

/**
 * BrilaviaRegisterActivity - 実名登録のアクティビティ
 */
public class BrilaviaRegisterActivity extends BrokerActivity {

	private int screenWidth = 0;
	private int screenHeight = 0;
	private String resourcePrefix = "";
	/**
	 * Only read and written through getState and setState; no code in this class branches on it.
	 */
	private int state;

	private AssetImageLoader resourceLoader;

	private ImageButton backButton;
	private ImageButton okButton;
	private EditText nameInput;
	private EditText idInput;
	private EditText panInput;
	private ScrollView scrollView;

	private ImageButton popupOkButton;
	private TextView titleView;
	private TextView messageView;

	/**
	 * Null until showPopup first runs.
	 */
	private PopupWindow popupWindow;

	/**
	 * Replaced by a new instance at the start of every doWork call, so values from an earlier
	 * request never carry over into the next.
	 */
	private TransactionInfo registerData = new TransactionInfo();

	/**
	 * Builds the popup only on the first call and keeps it, so later calls just show it again. The
	 * title and message must therefore be set after each call, as onMessage does. The window
	 * covers the full screen size read in onCreate and is created focusable.
	 */
	public final void showPopup(Context context, View view) {
		if (popupWindow == null) {
			LinearLayout.LayoutParams layoutParams = null;

			LinearLayout ownerLayout = new LinearLayout(context);
			// The high alpha byte makes the full-screen backdrop semi-transparent black behind the
			// centered panel.
			ownerLayout.setBackgroundColor(0xAA000000);
			ownerLayout.setGravity(Gravity.CENTER);

			LinearLayout popupLayout = new LinearLayout(context);
			popupLayout.setGravity(Gravity.CENTER);
			popupLayout.setOrientation(LinearLayout.VERTICAL);
			Drawable backgroundDrawable = resourceLoader.loadDrawable(this,
					resourcePrefix + "a00000popupbg2");
			popupLayout.setBackgroundDrawable(backgroundDrawable);

			titleView = new TextView(context);
			titleView.setId(1);
			titleView.setTextSize(30);
			titleView.setTextColor(0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = 20;
			// Only the exact sizes 240x320 and 320x480 change the margin. Any other size, such as
			// 480x854, keeps the default of 20, which the 480x800 branch also sets.
			if (screenWidth == 240 && screenHeight == 320) {
				layoutParams.topMargin = 10;
			} else if (screenWidth == 320 && screenHeight == 480) {
				layoutParams.topMargin = 15;
			} else if (screenWidth == 480 && screenHeight == 800) {
				layoutParams.topMargin = 20;
			}
			popupLayout.addView(titleView, layoutParams);

			messageView = new TextView(context);
			messageView.setId(2);
			messageView.setTextSize(16);
			messageView.setTextColor(0xFF000000);
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = 30;
			layoutParams.bottomMargin = 10;
			layoutParams.leftMargin = 20;
			layoutParams.rightMargin = 20;
			if (screenWidth == 240 && screenHeight == 320) {
				layoutParams.topMargin = 20;
				layoutParams.leftMargin = 15;
				layoutParams.rightMargin = 15;
			} else if (screenWidth == 320 && screenHeight == 480) {
				layoutParams.topMargin = 20;
			} else if (screenWidth == 480 && screenHeight == 800) {
				layoutParams.topMargin = 30;
			}
			// A weight of 1 lets the message take the space left between the title and the OK
			// button in the fixed-size panel.
			layoutParams.weight = 1;
			popupLayout.addView(messageView, layoutParams);

			popupOkButton = new ImageButton(context);
			popupOkButton.setId(3);
			popupOkButton.setBackgroundColor(0);
			popupOkButton.setImageBitmap(resourceLoader.loadBitmap(this,
					resourcePrefix + "a00000ok"));
			popupOkButton
					.setOnTouchListener(new OkButtonTouchListener(this));
			layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layoutParams.bottomMargin = 10;

			popupLayout.addView(popupOkButton, layoutParams);

			// Panel size follows the same rule: 180x180 on 240x320, 250x250 on 320x480, and
			// 350x350 on every other size.
			layoutParams = new LinearLayout.LayoutParams(350, 350);
			if (screenWidth == 240 && screenHeight == 320) {
				layoutParams = new LinearLayout.LayoutParams(180, 180);
			} else if (screenWidth == 320 && screenHeight == 480) {
				layoutParams = new LinearLayout.LayoutParams(250, 250);
			} else if (screenWidth == 480 && screenHeight == 800) {
				layoutParams = new LinearLayout.LayoutParams(350, 350);
			}
			ownerLayout.addView(popupLayout, layoutParams);
			popupWindow = new PopupWindow(ownerLayout, screenWidth,
					screenHeight, true);
		}
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	@Override
	public final void onMessage(Message msg) {
		switch (msg.what) {
		case 0: // 実名登録せよ
			// The extras are read from registerData as doWork filled it: the order number holds
			// the trimmed nameInput text, the amount holds idInput and the currency holds
			// panInput. For example, holderName carries the idInput text and pan carries the
			// nameInput text.
			Intent intent = new Intent(this, BrilaviaNextRegisterActivity.class);
			intent.putExtra("checkMsg", registerData.getPayerPhone());
			intent.putExtra("holderName", registerData.getAmount());
			intent.putExtra("id", registerData.getCurrency());
			intent.putExtra("bankId", registerData.getPayerName());
			intent.putExtra("pan", registerData.getOrderNo());
			startActivity(intent);
			break;
		case 1: // 実名登録失敗
			// showPopup must come before the two setText calls, because it creates the text views
			// on first use.
			registerData.setPayerName(null);
			showPopup(this, okButton);
			titleView.setText("\u5b9e\u540d\u8ba4\u8bc1\u5931\u8d25!");
			messageView.setText(msg.obj.toString());
			break;
		}
	}

	@Override
	public final void doWork(Object param, int key) {
		// Runs for every key, including keys the switch ignores.
		registerData = new TransactionInfo();
		switch (key) {
		case 0: // 実名認証サーバーに実名認証のリクエストを送る
			
			PaymentXmlCodec registerCodec = new PaymentXmlCodec();
			// 添加公共参数
			prepareRequest("M003", registerData,
					registerCodec);
			// 注册相应的参数
			registerData.setOrderNo(nameInput.getText().toString().trim());
			registerData.setAmount(idInput.getText().toString().trim());
			registerData.resetStatus();
			registerData.setCurrency(panInput.getText().toString().trim());
			
			// get response from server
			DefaultResponse serverResponse = registerCodec.send(
					registerData, this);
			
			// Only the code "00" counts as success. Any other code sends message 1 carrying the
			// server's message text, which onMessage shows in the popup.
			if (serverResponse.getCode().equals("00")) {
				sendEmptyMessage(0);
			} else {
				Message fail = new Message();
				fail.what = 1;
				fail.obj = serverResponse.getMessage();
				sendMessage(fail);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 准备
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		resourceLoader = new AssetImageLoader();
		
		// ---- レイアウト読み込み
		if (screenWidth == 240 && screenHeight == 320) {
			// resourcePrefix is set only for the exact sizes 240x320 and 320x480. For all other
			// sizes it stays empty, and the popup resource names are then used without a prefix.
			resourcePrefix = InputValidator.productId;
			CardFormLayout rflb = new CardFormLayout();
			setContentView(rflb.buildCardLayout(this));
		} else if (screenWidth == 320 && screenHeight == 480) {
			resourcePrefix = InputValidator.page;
			MediumRegisterLayoutBuilder mrlb = new MediumRegisterLayoutBuilder();
			setContentView(mrlb.buildView(this));
		} else if (screenWidth == 480 && screenHeight >= 800) {
			// Width 480 with height 800 or more, and every unmatched size, both use the large
			// layout, e.g. 480x854 and 720x1280.
			LargeRegisterLayoutBuilder lrlb = new LargeRegisterLayoutBuilder();
			setContentView(lrlb.buildView(this));
		} else {
			LargeRegisterLayoutBuilder lrlb = new LargeRegisterLayoutBuilder();
			setContentView(lrlb.buildView(this));
		}
		
		// ---- UI部品参照
		backButton = (ImageButton) findViewById(TopBarLayoutBuilder.backButtonId);
		// touchListener is already set here, because field initializers run when the activity is
		// constructed, before onCreate.
		backButton.setOnTouchListener(touchListener);
		// IDs for all inputs come from LargeRegisterLayoutBuilder whichever builder built the
		// screen, so the small and medium layouts must use the same IDs or these lookups return
		// null.
		okButton = (ImageButton) findViewById(LargeRegisterLayoutBuilder.nextButtonId);
		okButton.setOnTouchListener(touchListener);
		nameInput = (EditText) findViewById(LargeRegisterLayoutBuilder.orderNoId);
		idInput = (EditText) findViewById(LargeRegisterLayoutBuilder.amountId);
		// The watcher is attached to idInput only.
		idInput.addTextChangedListener(new NameInputWatcher(this));
		scrollView = (ScrollView) findViewById(LargeRegisterLayoutBuilder.scrollViewId);
		// リスナー登録
		scrollView
				.setOnTouchListener(new RegisterNextTouchListener(this));
		panInput = (EditText) findViewById(LargeRegisterLayoutBuilder.panId);
		panInput.setKeyListener(new AlphaNumericKeyListener(this));
		
	}
	
	
	/**
	 * Created at construction with this activity and shared by the back and OK buttons.
	 */
	View.OnTouchListener touchListener = new NavigationTouchListener(
			this);
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, yet the key event is still passed on to the superclass.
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

	public static int getState(BrilaviaRegisterActivity activity) {
		return activity.state;
	}

	/**
	 * Returns the value just stored.
	 */
	public static int setState(BrilaviaRegisterActivity activity, int state){
		activity.state = state;
		return activity.state;
	}
	
	public static String getResourcePrefix(BrilaviaRegisterActivity activity) {
		return activity.resourcePrefix;
	}
	
	public static EditText getIdInput(BrilaviaRegisterActivity activity){
		return activity.idInput;
	}
	
	public static AssetImageLoader getResourceLoader(BrilaviaRegisterActivity activity) {
		return activity.resourceLoader;
	}
	
	public static ImageButton getOkButton(BrilaviaRegisterActivity activity) {
		return activity.okButton;
	}
	public static EditText getNameInput(BrilaviaRegisterActivity activity) { 
		return activity.nameInput; 
	}
	
	public static ImageButton getPopupOkButton(BrilaviaRegisterActivity activity) { 
		return activity.popupOkButton; 
	}
	public static TextView getTitleView(BrilaviaRegisterActivity activity) { 
		return activity.titleView; 
	}

	public static TextView getMessageView(BrilaviaRegisterActivity activity) { 
		return activity.messageView; 
	}

	public static EditText getPanInput(BrilaviaRegisterActivity activity) { 
		return activity.panInput; 
	}
	
	public static ImageButton getBackButton(BrilaviaRegisterActivity activity) { 
		return activity.backButton; 
	}

	/**
	 * Returns null until showPopup has run once.
	 */
	public static PopupWindow getPopupWindow(BrilaviaRegisterActivity activity) { 
		return activity.popupWindow; 
	}
	
	
	
}
