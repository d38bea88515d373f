/*
 * Runs the screen for paying with a card already bound to the user. onCreate picks a layout by
 * screen size, wires the touch listeners and shows the bound card from ConfigStore as a masked
 * number and bank logo. It only marks the card usable when its bank code appears in the
 * '#'-separated list in ConfigStore.ssoToken. doWork sends an "M005" request (status 0) and then
 * an "M010" payment request (status 1), and posts the outcome as message codes 0 to 3. onMessage
 * handles those codes by starting a countdown or showing one of two popups. The public static view
 * fields are shared with other classes and are cleared in onDestroy only by the instance that owns
 * them.
 */
package com.brilavia.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import unnamed.BindPayTouchListener;
import unnamed.BindPaySubmitListener;
import unnamed.SmsCodeTouchListener;
import unnamed.AssetImageLoader;
import unnamed.BindCardsTouchListener;
import unnamed.BackTouchListener;
import unnamed.LoginTouchListener;
import unnamed.OrderInfoTouchListener;
import unnamed.KeyboardFocusListener;
import unnamed.ScrollOnClickListener;
import unnamed.XmlResponse;
import unnamed.MediumLayoutBuilder;
import unnamed.PaymentResult;
import unnamed.RecordInfo;
import unnamed.BrokerActivity;
import unnamed.NumericKeypad;
import unnamed.CountdownThread;
import unnamed.MessageHandler;
import unnamed.ButtonImageTouchListener;
import unnamed.PayLayoutBuilder;
import unnamed.ConfirmButtonTouchListener;
import unnamed.SmallLayoutBuilder;
import unnamed.ImagePaths;
import unnamed.PaymentRequestSender;
import unnamed.TopBarLayoutBuilder;
import unnamed.PaymentRequest;
import unnamed.QueryMessageBuilder;

/**
 * 微支付绑卡支付
 *
 */
public class BrilaviaBindPayActivity extends BrokerActivity {
    /**
     * Bound to the view with smsButtonId; case 0 of onMessage turns its background gray and starts
     * a CountdownThread.
     */
    private Button submitButton = null;
    private boolean loading = false;
    /**
     * Set true after an M005 reply arrives, whether it succeeded (case 0) or failed (case 1).
     */
    private boolean requested = false;
    private ImageButton helpButton = null;
    private Toast toast;
    /**
     * Hidden whenever ConfigStore.debugEnabled is set, both in onCreate and after the back key
     * closes the hint panel.
     */
    public static Button optionButton = null;
    private TextView priceView = null;
    private TextView payAmountView = null;
    private LinearLayout bankListLayout = null;
    /**
     * Filled and sent by doWork status 0; after a "00" reply its remark becomes payRequest's
     * token.
     */
    private RecordInfo bindRequest = new RecordInfo();
    /**
     * The submit image button; also the anchor view that every popup in this class is shown at.
     */
    public static ImageButton anchorButton = null;
    public static boolean enabled = true;
    /**
     * Screen size read in onCreate; only the exact pairs 240x320, 320x480 and 480x800 get special
     * sizes, and every other size uses the default values.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private TextView cardTitleView = null;
    private EditText codeInput = null;
    private EditText cvvInput = null;
    private ScrollView scrollView = null;
    public static LinearLayout panelLayout = null;
    public static TextView hintView = null;
    private TextView cardNumberView = null;
    /**
     * Card number from ConfigStore or the "shortPan" extra; the formatting code needs at least 10
     * characters because it reads substring(6, 10).
     */
    private String maskedPan = null;
    /**
     * The error popup from buildPopupView; any older one is dismissed before a new one replaces
     * it.
     */
    private PopupWindow bankPopup = null;
    /**
     * Index-aligned with the bitmap array in loadBankLogo (30 entries each), so a code added here
     * needs an image at the same position there.
     */
    private String[] bankCodes = {
            "ABC", "BDL", "BCOM", "BEA", "BOB", "BJRCB", "BOC", "CZB", "CBHB", "HSB", "CCB",
            "HZB", "CEB", "CIB", "NBCB", "CITIC", "PAB", "CMB", "MAS", "POST", "CMBC", "PPC",
            "GDB", "RCB", "HXB", "ICBC", "NJCB", "SDB", "SHB", "SPDB"};
    private PaymentRequest payRequest = new PaymentRequest();
    private ImageView bankLogoView = null;
    /**
     * Set false whenever no card is bound, none is selected, or the card's bank is not in the
     * supported list.
     */
    private boolean bankSupported = true;
    /**
     * Null whenever there is no usable card.
     */
    private String bankCode;
    /**
     * Receives an empty message with what = -1 just before a result popup is shown in onMessage.
     */
    public Handler handler = new MessageHandler(this);
    /**
     * Prepended to every image name; it stays empty unless the screen is 240x320
     * (ImagePaths.productId) or 320x480 (ImagePaths.page).
     */
    private String resourcePrefix = "";

    /**
     * Result popup, built on the first showPopup call and reused afterwards, so its sizes come
     * from the screen size at that time.
     */
    public PopupWindow popupWindow;
    public ImageView popupTitleView;
    public TextView popupMessageView;
    public ImageButton popupOkButton;
    /**
     * True after the success popup and false after the failure popup.
     */
    private boolean popupShown = false;
    /**
     * Set true when the countdown starts and false when a payment result popup is shown.
     */
    public boolean ready = true;

    /**
     * Created in onCreate; every image load goes through it, so no drawing code may run before
     * onCreate.
     */
    private AssetImageLoader resourceLoader;

    private NumericKeypad settings = new NumericKeypad();

    /**
     * Builds, only when popupWindow is still null, a full-screen dim backdrop (0xAA000000) holding
     * a box with a title image (id 1), a message text (id 2) and an OK button (id 3), then shows
     * it centred. Callers set the title bitmap and text after this returns. For example, on
     * 320x480 the title gets topMargin 23, the message gets margins 30/30/30 and the box is
     * 280x280.
     */
    private void showPopup(Context context, View parent) {
        if (popupWindow == null) {
            LinearLayout ll = new LinearLayout(context);
            ll.setBackgroundColor(0xAA000000);
            ll.setGravity(Gravity.CENTER);

            LinearLayout ll1 = new LinearLayout(context);
            ll1.setGravity(Gravity.CENTER);
            ll1.setOrientation(LinearLayout.VERTICAL);
            ll1.setBackgroundDrawable(resourceLoader.loadDrawable(this, resourcePrefix + "a00000popupbg4"));

            popupTitleView = new ImageView(context);
            popupTitleView.setBackgroundColor(Color.TRANSPARENT);
            popupTitleView.setId(1);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = 30;
            if (screenWidth == 320 && screenHeight == 480) {
                params.topMargin = 23;
            } else if (screenWidth == 240 && screenHeight == 320) {
                params.topMargin = 17;
            } else if (screenWidth == 480 && screenHeight == 800) {
                params.topMargin = 30;
            }
            ll1.addView(popupTitleView, params);

            popupMessageView = new TextView(context);
            popupMessageView.setId(2);
            popupMessageView.setTextSize(16.0f);
            popupMessageView.setTextColor(Color.WHITE);
            LinearLayout.LayoutParams tverparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tverparams.topMargin = 40;
            tverparams.bottomMargin = 10;
            tverparams.leftMargin = 40;
            tverparams.rightMargin = 40;
            if (screenWidth == 320 && screenHeight == 480) {
                tverparams.topMargin = 30;
                tverparams.leftMargin = 30;
                tverparams.rightMargin = 30;
            } else if (screenWidth == 240 && screenHeight == 320) {
                tverparams.topMargin = 30;
                tverparams.leftMargin = 15;
                tverparams.rightMargin = 15;
            } else if (screenWidth == 480 && screenHeight == 800) {
                tverparams.topMargin = 40;
                tverparams.leftMargin = 40;
                tverparams.rightMargin = 40;
            }
            // Weight 1 lets the message fill the box's spare height, so the OK button sits at the
            // bottom.
            tverparams.weight = 1;
            ll1.addView(popupMessageView, tverparams);

            popupOkButton = new ImageButton(context);
            popupOkButton.setId(3);
            popupOkButton.setBackgroundColor(Color.TRANSPARENT);
            popupOkButton.setImageBitmap(resourceLoader.loadBitmap(this, resourcePrefix + "a00000ok2"));
            popupOkButton.setOnTouchListener(new ConfirmButtonTouchListener(this));
            LinearLayout.LayoutParams okbtnparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            okbtnparams.bottomMargin = 10;
            ll1.addView(popupOkButton, okbtnparams);

            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(400, 400);
            if (screenWidth == 240 && screenHeight == 320) {
                lparams = new LinearLayout.LayoutParams(200, 200);
            } else if (screenWidth == 320 && screenHeight == 480) {
                lparams = new LinearLayout.LayoutParams(280, 280);
            } else if (screenWidth == 480 && screenHeight == 800) {
                lparams = new LinearLayout.LayoutParams(400, 400);
            }
            ll.addView(ll1, lparams);
            // The popup covers the whole screen and is focusable, so it takes touches and keys
            // until it is dismissed.
            popupWindow = new PopupWindow(ll, screenWidth, screenHeight, true);
        }
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public final void onMessage(Message msg) {
        switch (msg.what) {
            case 0:
                requested = true;
                submitButton.setBackgroundDrawable(resourceLoader.loadDrawable(this, resourcePrefix + "a00000hqyzmbtn_gray"));
                loading = true;
                new CountdownThread(this).start();
                ready = true;
                break;
            case 1:
                requested = true;
                buildPopupView(msg.obj.toString());
                break;
            case 2:
                ready = false;
                handler.sendEmptyMessage(-1);
                popupShown = true;
                showPopup(this, anchorButton);
                popupOkButton.setImageBitmap(resourceLoader.loadBitmap(this, resourcePrefix + "a00000ok2"));
                popupTitleView.setImageBitmap(resourceLoader.loadBitmap(this, resourcePrefix + "a00000title_12"));
                // Html.fromHtml renders the <br> breaks, the red amount taken from
                // ConfigStore.deviceId and the underlined order number from
                // ConfigStore.packageName.
                String text = "您已成功向   " + ConfigStore.sdkVersion +
                        "<br>支付   <font color=RED>" + ConfigStore.deviceId +
                        "</font>  元 " + "<br>商户订单号   <u>" + ConfigStore.packageName + "</u>";
                popupMessageView.setText(Html.fromHtml(text));
                break;
            case 3:
                ready = false;
                handler.sendEmptyMessage(-1);
                popupShown = false;
                showPopup(this, anchorButton);
                popupOkButton.setImageBitmap(resourceLoader.loadBitmap(this, resourcePrefix + "a00000ok2"));
                popupTitleView.setImageBitmap(resourceLoader.loadBitmap(this, resourcePrefix + "a00000title_13"));
                // The failure text is the message string that doWork status 1 put in msg.obj.
                popupMessageView.setText((CharSequence) msg.obj);
                break;
        }
    }

    @Override
    public final void doWork(Object paramObj, int status) {
        if (status == 0) {
            QueryMessageBuilder queryBuilder = new QueryMessageBuilder();
            prepareRequest("M005", bindRequest, queryBuilder);
            // The card number is only taken from ConfigStore.userId in debug mode, and only when
            // it is neither null nor the literal text "null".
            if (ConfigStore.debugEnabled && ConfigStore.userId != null && !ConfigStore.userId.equals("null")) {
                if (ConfigStore.debugEnabled) {
                    bindRequest.setCardNumber(ConfigStore.userId);
                }
            }
            bindRequest.setBirthday(maskedPan);
            BigDecimal bigDecimal = new BigDecimal(ConfigStore.deviceId);
            // Amount is ConfigStore.deviceId times 100, truncated to int; for example "12.34"
            // gives 1234 and "0.015" gives 1. Text that is not a number makes the BigDecimal
            // constructor throw NumberFormatException.
            bindRequest.setAddress(String.valueOf(bigDecimal.multiply(new BigDecimal("100")).intValue()));
            bindRequest.setIssuer(ConfigStore.packageName);
            if (ConfigStore.debugEnabled) {
                // Status 0 means a bound card exists, using the same source onCreate reads:
                // userAvatar in debug mode, userName otherwise.
                bindRequest.setStatus(ConfigStore.userAvatar != null ? 0 : 1);
            } else {
                bindRequest.setStatus(ConfigStore.userName != null ? 0 : 1);
            }
            XmlResponse response = queryBuilder.send(bindRequest, this);
            // Only the code "00" counts as success; any other code sends its message text to
            // onMessage case 1.
            if (response.getCode().equals("00")) {
                // payRequest's token is set only here, so a payment (status 1) needs a successful
                // status 0 first.
                payRequest.setToken(bindRequest.getRemark());
                this.sendEmptyMessage(0);
                return;
            }
            Message msg = new Message();
            msg.obj = response.getMessage();
            msg.what = 1;
            sendMessage(msg);
        } else if (status == 1) {
            PaymentRequestSender paysender = new PaymentRequestSender();
            prepareRequest("M010", payRequest, paysender);
            payRequest.setShortPan(maskedPan);
            // The CVV and verification code are sent exactly as typed, without trimming or checks.
            payRequest.setCvv2(cvvInput.getText().toString());
            payRequest.setValidateCode(codeInput.getText().toString());
            payRequest.setProductName("HTC Desire G7");
            payRequest.setTotal(ConfigStore.ssoServer);
            BigDecimal bigDecimal = new BigDecimal(ConfigStore.deviceId);
            // Same conversion as the M005 amount, so "12.34" is sent as 1234.
            payRequest.setAmt(String.valueOf(bigDecimal.multiply(new BigDecimal("100")).intValue()));
            payRequest.setOrderId(ConfigStore.packageName);
            if (ConfigStore.debugEnabled && ConfigStore.userId != null && !ConfigStore.userId.equals("null")) {
                if (ConfigStore.debugEnabled) {
                    payRequest.setCustomerId(ConfigStore.userId);
                }
            }
            PaymentResult result = paysender.send(payRequest, this);
            // "00" shows the success popup (case 2); anything else passes the reply message to
            // case 3.
            if (result.getCode().equals("00")) {
                this.sendEmptyMessage(2);
                return;
            }
            Message msg = new Message();
            msg.obj = result.getMessage();
            msg.what = 3;
            sendMessage(msg);
        }
    }

    /**
     * Public entry to the bank check, used by onCreate and applyBankFromIntent after a card is
     * read.
     */
    public static boolean checkBankSupported(String bankCode) {
        return isKnownBank(bankCode);
    }

    /**
     * Splits ConfigStore.ssoToken on '#' and looks for an exact, case-sensitive match; with
     * "ABC#CCB", "CCB" is known but "ccb" is not. bankCode must be non-null, because equals is
     * called on it.
     */
    private static boolean isKnownBank(String bankCode) {
        boolean known = false;
        String[] targetBankIds = ConfigStore.ssoToken.split("#");
        for (String id : targetBankIds) {
            if (bankCode.equals(id)) {
                known = true;
                break;
            }
        }
        return known;
    }

    /**
     * Every call loads all 30 images and then returns the one at bankCode's index in bankCodes. A
     * null or unlisted code gets the generic "a00000bank_all" image, which MAS, PPC and RCB also
     * use.
     */
    private Bitmap loadBankLogo(String bankCode) {
        Bitmap resId;
        Bitmap[] bitmaps = new Bitmap[]{
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_abc"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_bdl"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_bcom"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_bea"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_bob"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_bjrcb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_boc"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_czb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_cbhb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_hsb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_ccb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_hzb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_ceb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_cib"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_nbcb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_citic"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_pab"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_cmb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_all"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_post"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_cmbc"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_all"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_gdb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_all"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_hxb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_icbc"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_njcb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_sdb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_shb"),
                resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_spdb")};
        for (int i = 0; i < bankCodes.length; i++) {
            if (bankCodes[i].equals(bankCode)) {
                resId = bitmaps[i];
                return resId;
            }
        }
        resId = resourceLoader.loadBitmap(this, resourcePrefix + "a00000bank_all");
        return resId;
    }

    /**
     * Shows an error popup with black 20sp text on the "popupbg2" background and an OK button. The
     * box is 350x350 by default, 180x180 on 240x320 and 250x250 on 320x480.
     */
    private View buildPopupView(String message) {
        LinearLayout ll = new LinearLayout(this);
        ll.setBackgroundColor(0xAA000000);
        ll.setGravity(Gravity.CENTER);
        LinearLayout ll1 = new LinearLayout(this);
        ll1.setBackgroundDrawable(resourceLoader.loadDrawable(this, resourcePrefix + "a00000popupbg2"));
        ll1.setOrientation(LinearLayout.VERTICAL);
        ll1.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView tvprice = new TextView(this);
        tvprice.setText(message);
        tvprice.setTextSize(20.0f);
        tvprice.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams tverparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tverparams.topMargin = 60;
        tverparams.bottomMargin = 10;
        tverparams.leftMargin = 20;
        tverparams.rightMargin = 20;
        if (screenWidth == 240 && screenHeight == 320) {
            tverparams.topMargin = 40;
        } else if (screenWidth == 320 && screenHeight == 480) {
            tverparams.topMargin = 40;
        } else if (screenWidth == 480 && screenHeight == 800) {
            tverparams.topMargin = 60;
        }
        tverparams.weight = 1;
        ll1.addView(tvprice, tverparams);
        final ImageButton okbtn = new ImageButton(this);
        okbtn.setBackgroundColor(Color.TRANSPARENT);
        okbtn.setImageBitmap(resourceLoader.loadBitmap(this, resourcePrefix + "a00000ok"));
        okbtn.setOnTouchListener(new ButtonImageTouchListener(this, okbtn));
        LinearLayout.LayoutParams okbtnparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        okbtnparams.bottomMargin = 10;
        ll1.addView(okbtn, okbtnparams);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(350, 350);
        if (screenWidth == 240 && screenHeight == 320) {
            lparams = new LinearLayout.LayoutParams(180, 180);
        } else if (screenWidth == 320 && screenHeight == 480) {
            lparams = new LinearLayout.LayoutParams(250, 250);
        } else if (screenWidth == 480 && screenHeight == 800) {
            lparams = new LinearLayout.LayoutParams(350, 350);
        }
        ll.addView(ll1, lparams);

        // Dismissing first keeps at most one error popup open when errors repeat.
        if (bankPopup != null) {
            bankPopup.dismiss();
        }
        bankPopup = new PopupWindow(ll, screenWidth, screenHeight, true);
        bankPopup.showAtLocation(anchorButton, Gravity.CENTER, 0, 0);
        return ll;
    }

    @Override
    protected void onActivityResult(int code, int status, Intent intent) {
        switch (status) {
            case Activity.RESULT_CANCELED:
                bankSupported = true;
                if (ConfigStore.debugEnabled) {
                    if (ConfigStore.userAvatar != null) {
                        applyBankFromIntent(intent);
                    } else {
                        bankLogoView.setVisibility(View.INVISIBLE);
                        cardNumberView.setText("暂无绑定卡");
                        bankCode = null;
                        bankSupported = false;
                    }
                } else if (ConfigStore.userName != null) {
                    applyBankFromIntent(intent);
                } else {
                    bankLogoView.setVisibility(View.INVISIBLE);
                    cardNumberView.setText("暂无绑定卡");
                    bankCode = null;
                    bankSupported = false;
                }
                break;
        }
    }

    /**
     * A null intent leaves the current card as it is. A "bankId" extra equal to the text "null"
     * clears the card and shows a no-selected-card message. Otherwise the card is shown, for
     * example shortPan "6222021234" as "6222-02**-****-1234". An unsupported bank then overrides
     * the logo and text.
     */
    private void applyBankFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if ("null".equals(intent.getStringExtra("bankId"))) {
            bankLogoView.setVisibility(View.INVISIBLE);
            cardNumberView.setText("暂无选定绑定卡");
            bankCode = null;
            bankSupported = false;
            return;
        }
        // Trimmed so that whitespace around the extra does not break the exact match in
        // isKnownBank or the logo lookup.
        bankCode = intent.getStringExtra("bankId").trim();
        maskedPan = intent.getStringExtra("shortPan");
        bankLogoView.setImageBitmap(loadBankLogo(bankCode));
        bankLogoView.setVisibility(View.VISIBLE);
        StringBuffer buffer = new StringBuffer();
        buffer.append(maskedPan.substring(0, 4)).append("-")
                .append(maskedPan.substring(4, 6)).append("**-****-")
                .append(maskedPan.substring(6, 10));
        cardNumberView.setText(buffer.toString());
        if (!checkBankSupported(bankCode)) {
            bankLogoView.setVisibility(View.INVISIBLE);
            cardNumberView.setText("暂不支持您最近绑定的卡");
            bankCode = null;
            bankSupported = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        resourceLoader = new AssetImageLoader();

        if (screenWidth == 240 && screenHeight == 320) {
            resourcePrefix = ImagePaths.productId;
            new SmallLayoutBuilder();
            setContentView(SmallLayoutBuilder.productId(this));
        } else if (screenWidth == 320 && screenHeight == 480) {
            resourcePrefix = ImagePaths.page;
            new MediumLayoutBuilder();
            setContentView(MediumLayoutBuilder.result(this));
        } else if (screenWidth == 480 && screenHeight >= 800) {
            new PayLayoutBuilder();
            setContentView(PayLayoutBuilder.buildLayout(this));
        } else {
            new PayLayoutBuilder();
            setContentView(PayLayoutBuilder.buildLayout(this));
        }
        // Every layout must use these same ids, or findViewById returns null and the listener
        // setup below fails.
        scrollView = (ScrollView) findViewById(PayLayoutBuilder.scrollViewId);
        anchorButton = (ImageButton) findViewById(PayLayoutBuilder.submitButtonId);
        submitButton = (Button) findViewById(PayLayoutBuilder.smsButtonId);
        optionButton = (Button) findViewById(PayLayoutBuilder.switchButtonId);
        bankListLayout = (LinearLayout) findViewById(PayLayoutBuilder.cardRowId);
        panelLayout = (LinearLayout) findViewById(PayLayoutBuilder.smsRowId);
        helpButton = (ImageButton) findViewById(TopBarLayoutBuilder.backButtonId);
        cardTitleView = (TextView) findViewById(PayLayoutBuilder.orderInfoId);
        cardNumberView = (TextView) findViewById(PayLayoutBuilder.cardNumberId);
        payAmountView = (TextView) findViewById(PayLayoutBuilder.bankNameId);
        priceView = (TextView) findViewById(PayLayoutBuilder.amountId);
        priceView.setText(ConfigStore.redirectUrl + "￥");
        payAmountView.setText(ConfigStore.callbackName);
        hintView = (TextView) findViewById(PayLayoutBuilder.hiddenTextId);
        bankLogoView = (ImageView) findViewById(PayLayoutBuilder.bankIconId);
        codeInput = (EditText) findViewById(PayLayoutBuilder.smsCodeInputId);
        cvvInput = (EditText) findViewById(PayLayoutBuilder.cvvInputId);
        scrollView.setOnTouchListener(new BindPayTouchListener(this));
        anchorButton.setOnTouchListener(new BindPaySubmitListener(this));
        submitButton.setOnTouchListener(new SmsCodeTouchListener(this));
        bankListLayout.setOnTouchListener(new BindCardsTouchListener(this));
        helpButton.setOnTouchListener(new BackTouchListener(this));
        optionButton.setOnTouchListener(new LoginTouchListener(this));
        cardTitleView.setOnTouchListener(new OrderInfoTouchListener(this));
        // Reset so that the first back key press finishes the activity instead of closing the hint
        // panel.
        NumericKeypad.hintShown = false;

        // TYPE_NULL stops the system keyboard from opening for the CVV field;
        // KeyboardFocusListener handles focus changes instead.
        cvvInput.setInputType(InputType.TYPE_NULL);
        cvvInput.setOnFocusChangeListener(new KeyboardFocusListener(this));
        cvvInput.setOnClickListener(new ScrollOnClickListener(this));

        if (ConfigStore.debugEnabled) {
            if (ConfigStore.userAvatar != null) {
                // The first '#'-separated piece of userAvatar is the card number and the first
                // piece of sessionKey is the bank code; the non-debug branch reads userName and
                // signature the same way.
                String[] cardInfo = ConfigStore.userAvatar.split("#");
                String[] pubInfo = ConfigStore.sessionKey.split("#");
                bankCode = pubInfo[0];
                maskedPan = cardInfo[0];
                StringBuffer buffer = new StringBuffer();
                buffer.append(cardInfo[0].substring(0, 4)).append("-")
                        .append(cardInfo[0].substring(4, 6)).append("**-****-")
                        .append(cardInfo[0].substring(6, 10));
                bankLogoView.setImageBitmap(loadBankLogo(pubInfo[0]));
                cardNumberView.setText(buffer.toString());
                if (!checkBankSupported(bankCode)) {
                    bankLogoView.setVisibility(View.INVISIBLE);
                    cardNumberView.setText("暂不支持您最近绑定的卡");
                    bankCode = null;
                    bankSupported = false;
                }
            } else {
                bankLogoView.setVisibility(View.INVISIBLE);
                cardNumberView.setText("暂无绑定卡");
                bankCode = null;
                bankSupported = false;
            }
        } else if (ConfigStore.userName != null) {
            String[] cardInfo = ConfigStore.userName.split("#");
            String[] pubInfo = ConfigStore.signature.split("#");
            // This writes a note to the debug log without the userName and signature values.
            Log.d("test", "interface data111 present");
            bankCode = pubInfo[0];
            maskedPan = cardInfo[0];
            StringBuffer buffer = new StringBuffer();
            buffer.append(cardInfo[0].substring(0, 4)).append("-")
                    .append(cardInfo[0].substring(4, 6)).append("**-****-")
                    .append(cardInfo[0].substring(6, 10));
            bankLogoView.setImageBitmap(loadBankLogo(pubInfo[0]));
            cardNumberView.setText(buffer.toString());
            if (!checkBankSupported(bankCode)) {
                bankLogoView.setVisibility(View.INVISIBLE);
                cardNumberView.setText("暂不支持您最近绑定的卡");
                bankCode = null;
                bankSupported = false;
            }
        } else {
            bankLogoView.setVisibility(View.INVISIBLE);
            cardNumberView.setText("暂无绑定卡");
            bankCode = null;
            bankSupported = false;
        }
        if (ConfigStore.debugEnabled) {
            optionButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (anchorButton != null && anchorButton.getContext() == this) {
            anchorButton = null;
            optionButton = null;
            panelLayout = null;
            hintView = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.gc();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!NumericKeypad.hintShown) {
                ((InputMethodManager) this
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                System.gc();
                finish();
                return super.onKeyDown(keyCode, event);
            } else {
                anchorButton.setVisibility(View.VISIBLE);
                optionButton.setVisibility(View.VISIBLE);
                panelLayout.setVisibility(View.VISIBLE);
                if (ConfigStore.debugEnabled) {
                    optionButton.setVisibility(View.INVISIBLE);
                }
                hintView.setVisibility(View.GONE);
                // Id 73 (36 + 37) must exist and be a LinearLayout, or the cast fails.
                LinearLayout layout = (LinearLayout) findViewById(36 + 37);
                // X stays fixed while Y moves from 0 to half the parent's height over 200 ms, and
                // then the layout is set GONE.
                Animation hide = new TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, -0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.5f);
                hide.setDuration(200);
                layout.setAnimation(hide);
                layout.setVisibility(View.GONE);
                NumericKeypad.hintShown = false;
            }
        }
        return true;
    }
}
