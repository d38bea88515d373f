/*
 * Runs a credit-card entry screen: it picks a layout by exact screen size, fills a scrolling line
 * of supported banks from '#'-separated codes in ConfigStore.ssoToken, and wires up the card
 * number, expiry, CVV2, holder-name, ID and phone fields. doWork with task 0 copies the trimmed
 * field texts into a BankCardInfo and sends it under request code "M006". It posts message 0 on a
 * "00" reply and message 1 carrying the reply text otherwise, and these are the two codes
 * onMessage handles: 0 starts BrilaviaOrderFromActivity with the entered values, 1 shows a lazily
 * built error popup. Several views live in static fields: onCreate sets them, and onDestroy clears
 * only those that still belong to the closing instance.
 */
package com.brilavia.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import unnamed.AssetImageLoader;
import unnamed.BankCardInfo;
import unnamed.BindCardMessageBuilder;
import unnamed.BindCardResponse;
import unnamed.BrokerActivity;
import unnamed.CardPayTouchListener;
import unnamed.CreditCardTouchListener;
import unnamed.AlphaNumericKeyListener;
import unnamed.InputValidator;
import unnamed.LayoutFactoryMedium;
import unnamed.LayoutFactorySmall;
import unnamed.NameFocusListener;
import unnamed.NameLengthWatcher;
import unnamed.NextStepClickListener;
import unnamed.NumericKeypad;
import unnamed.OkTouchListener;
import unnamed.PayHandler;
import unnamed.ResourceIds;
import unnamed.ScrollTicker;
import unnamed.ScrollTouchListener;
import unnamed.TextConstants;
import unnamed.TopBarLayoutBuilder;

public class BrilaviaCreditCardPayActivity_01 extends BrokerActivity {
    /**
     * Parallel to bankNames: index i in both arrays is the same bank, and both hold 30 entries.
     * lookupBankName depends on this alignment, so an entry must be added or removed in both
     * arrays at the same position.
     */
    private String[] bankCodes;
    private String[] bankNames;
    public Handler uiHandler2;
    private PopupWindow authErrorPopup;
    private ImageButton backButton;
    /**
     * Side output of lookupBankName, rewritten on every call; onCreate reads it right after a
     * lookup to decide whether that code's name joins the bank list.
     */
    private boolean bankRecognized;
    private TextView bankNameText;
    private TextView bankListText;
    private TextView tipText;
    private RelativeLayout contentLayout;
    private HorizontalScrollView tabScroll;
    private ScrollView bodyScroll;
    /**
     * Comes from the "number" extra in onActivityResult (0 when absent). It is sent both as the
     * request status in doWork and as the "number" extra of the order screen.
     */
    private int cardTypeIndex;
    private EditText cardNumberEdit;
    private EditText expiryEdit;
    private EditText holderNameEdit;
    private EditText idNumberEdit;
    private EditText phoneEdit;
    private ImageButton confirmButton;
    private TextView agreementText;
    private PopupWindow promptPopup;
    private ImageView titleImage;
    private ImageButton errorOkButton;
    private boolean keyboardEnabled;
    private TextView errorMessageText;
    private TextView errorTitleText;
    private AssetImageLoader imageResources;
    /**
     * Prefix put before every image name loaded for the popups. It stays empty except on 240x320
     * and 320x480 screens, so other screens load the bare names.
     */
    private String layoutFolder;
    public int pendingState;
    /**
     * Only its card type is used here. After a "00" reply it holds the trimmed phone text, which
     * onMessage forwards as the "phoneNo" extra.
     */
    private BankCardInfo paymentRequest;
    private NumericKeypad sessionState;
    /**
     * Both sizes stay 0 until onCreate reads the display. The popups compare them exactly against
     * 240x320, 320x480 and 480x800, so any other size gets the default dimensions.
     */
    private int screenHeight;
    private int screenWidth;
    public int lastRequest;
    public int lastStatus;
    public int loadingCount;
    /**
     * Has no initializer, so it reads 0 until the static setter assigns it.
     */
    private int selectedBankIndex;
    private EditText cvv2Edit;
    /**
     * One CreditCardTouchListener instance is shared by the back button, content layout, body
     * scroll, submit button, hint text and bank-name text.
     */
    View.OnTouchListener touchListener;

    /**
     * These statics are shared by every instance of the class. A second instance's onCreate
     * overwrites them, which is why onDestroy checks ownership before clearing them.
     */
    public static boolean initialized;
    public static TextView hintText;
    public static ToggleButton protocolToggle;
    public static ImageButton submitButton;
    public static RelativeLayout headerLayout;
    public static RelativeLayout bodyLayout;
    public static RelativeLayout footerLayout;
    public static RelativeLayout keyboardLayout;

    static {
        // Runs once when the class loads, before any instance exists.
        BrilaviaCreditCardPayActivity_01.initialized = true;
    }

    public BrilaviaCreditCardPayActivity_01() {
        super();
        this.bankNames = new String[]{"农业银行", "大连银行", "交通银行", "东亚银行", "北京银行", "北京农村商业银行", "中国银行", "浙商银行", "渤海银行", "徽商银行", "中国建设银行", "杭州银行", "中国光大银行", "兴业银行", "宁波银行", "中信银行", "平安银行", "招商银行", "MAS系统", "中国邮政储蓄", "中国民生银行", "预付费卡", "广东发展银行", "农信银中心", "华夏银行", "中国工商银行", "南京银行", "深圳发展银行", "上海银行", "上海浦东发展银行"};
        this.bankCodes = new String[]{"ABC", "BDL", "BCOM", "BEA", "BOB", "BJRCB", "BOC", "CZB", "CBHB", "HSB", "CCB", "HZB", "CEB", "CIB", "NBCB", "CITIC", "PAB", "CMB", "MAS", "POST", "CMBC", "PPC", "GDB", "RCB", "HXB", "ICBC", "NJCB", "SDB", "SHB", "SPDB"};
        // Bound to this instance at construction, before onCreate runs.
        this.uiHandler2 = new PayHandler(this);
        this.bankRecognized = true;
        this.keyboardEnabled = true;
        this.cardTypeIndex = 0;
        this.sessionState = new NumericKeypad();
        this.paymentRequest = new BankCardInfo();
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.layoutFolder = "";
        this.pendingState = -2;
        this.lastStatus = 0;
        this.loadingCount = 0;
        this.lastRequest = -1;
        this.touchListener = new CreditCardTouchListener(this);
    }

    /**
     * Returns the value just stored, because a Java assignment expression yields the assigned
     * value; setKeyboardEnabled works the same way.
     */
    public static int setSelectedBankIndex(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01, final int selectedBankIndex) {
        return brilaviaCreditCardPayActivity01.selectedBankIndex = selectedBankIndex;
    }

    public static ScrollView getBodyScroll(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.bodyScroll;
    }

    /**
     * Builds the error popup on the first call only; later calls reuse the same window and just
     * show it again. The title and message text views are created here, so callers must call this
     * before setting their text.
     */
    private void showAuthErrorPopup(final Context context, final View view) {
        if (this.authErrorPopup == null) {
            final LinearLayout linearLayout = new LinearLayout(context);
            // Backdrop colour for the full-screen layer; showPromptPopup uses the same constant.
            linearLayout.setBackgroundColor(-1442840576);
            linearLayout.setGravity(Gravity.CENTER);
            final LinearLayout linearLayout2 = new LinearLayout(context);
            linearLayout2.setGravity(Gravity.CENTER);
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            // The image name is layoutFolder followed by the asset name, so each screen size can
            // load its own set of images.
            linearLayout2.setBackgroundDrawable(this.imageResources.loadDrawable(this, String.valueOf(this.layoutFolder) + "a00000popupbg2"));
            (this.errorTitleText = new TextView(context)).setId(1);
            this.errorTitleText.setTextSize(30.0f);
            this.errorTitleText.setTextColor(-16777216);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 20;
            // Only the three known sizes get their own margin. Any other screen keeps the 20 set
            // above, and 480x800 repeats that same value.
            if (this.screenWidth == 240 && this.screenHeight == 320) {
                layoutParams.topMargin = 10;
            } else if (this.screenWidth == 320 && this.screenHeight == 480) {
                layoutParams.topMargin = 15;
            } else if (this.screenWidth == 480 && this.screenHeight == 800) {
                layoutParams.topMargin = 20;
            }
            linearLayout2.addView(this.errorTitleText, layoutParams);
            (this.errorMessageText = new TextView(context)).setId(2);
            this.errorMessageText.setTextSize(16.0f);
            this.errorMessageText.setTextColor(-16777216);
            final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = 30;
            layoutParams2.bottomMargin = 10;
            layoutParams2.leftMargin = 20;
            layoutParams2.rightMargin = 20;
            if (this.screenWidth == 240 && this.screenHeight == 320) {
                layoutParams2.topMargin = 20;
                layoutParams2.leftMargin = 15;
                layoutParams2.rightMargin = 15;
            } else if (this.screenWidth == 320 && this.screenHeight == 480) {
                layoutParams2.topMargin = 20;
            } else if (this.screenWidth == 480 && this.screenHeight == 800) {
                layoutParams2.topMargin = 30;
            }
            // Weight 1 lets the message take whatever height is left between the title and the OK
            // button inside the fixed-size box.
            layoutParams2.weight = 1.0f;
            linearLayout2.addView(this.errorMessageText, layoutParams2);
            (this.errorOkButton = new ImageButton(context)).setId(3);
            this.errorOkButton.setBackgroundColor(0);
            this.errorOkButton.setImageBitmap(this.imageResources.loadBitmap(this, String.valueOf(this.layoutFolder) + "a00000ok"));
            this.errorOkButton.setOnTouchListener(new OkTouchListener(this));
            final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.bottomMargin = 10;
            linearLayout2.addView(this.errorOkButton, layoutParams3);
            // The box size depends on the screen: 180x180 on 240x320, 250x250 on 320x480, and
            // 350x350 otherwise. For example, a 720x1280 screen matches no branch and keeps
            // 350x350.
            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(350, 350);
            if (this.screenWidth == 240 && this.screenHeight == 320) {
                layoutParams4 = new LinearLayout.LayoutParams(180, 180);
            } else if (this.screenWidth == 320 && this.screenHeight == 480) {
                layoutParams4 = new LinearLayout.LayoutParams(250, 250);
            } else if (this.screenWidth == 480 && this.screenHeight == 800) {
                layoutParams4 = new LinearLayout.LayoutParams(350, 350);
            }
            linearLayout.addView(linearLayout2, layoutParams4);
            // The window covers the whole screen. The true argument makes it focusable, unlike the
            // prompt popup below.
            this.authErrorPopup = new PopupWindow(linearLayout, this.screenWidth, this.screenHeight, true);
        }
        // Every call shows the same instance, so the title and message keep their last text until
        // the caller overwrites them.
        this.authErrorPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Static counterpart of showAuthErrorPopup for the agreement prompt. It is built once per
     * activity and shown on every call, and it stores the views it creates back into the given
     * activity's fields.
     */
    public static void showPromptPopup(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01, final Context context, final View view) {
        if (brilaviaCreditCardPayActivity01.promptPopup == null) {
            final RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setBackgroundColor(-1442840576);
            relativeLayout.setGravity(Gravity.CENTER);
            final RelativeLayout relativeLayout2 = new RelativeLayout(context);
            relativeLayout2.setGravity(Gravity.CENTER);
            relativeLayout2.setBackgroundDrawable(brilaviaCreditCardPayActivity01.imageResources.loadDrawable(brilaviaCreditCardPayActivity01, String.valueOf(brilaviaCreditCardPayActivity01.layoutFolder) + "a00000popupbg3"));
            brilaviaCreditCardPayActivity01.titleImage = new ImageView(context);
            brilaviaCreditCardPayActivity01.titleImage.setId(1);
            brilaviaCreditCardPayActivity01.titleImage.setImageBitmap(brilaviaCreditCardPayActivity01.imageResources.loadBitmap(brilaviaCreditCardPayActivity01, String.valueOf(brilaviaCreditCardPayActivity01.layoutFolder) + "a00000title_04"));
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 130;
            if (brilaviaCreditCardPayActivity01.screenWidth == 240 && brilaviaCreditCardPayActivity01.screenHeight == 320) {
                layoutParams.topMargin = 60;
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 320 && brilaviaCreditCardPayActivity01.screenHeight == 480) {
                layoutParams.topMargin = 78;
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 480 && brilaviaCreditCardPayActivity01.screenHeight == 800) {
                layoutParams.topMargin = 130;
            }
            // Rule 10 is ALIGN_PARENT_TOP and rule 14 is CENTER_HORIZONTAL, so the title sits at
            // the top centre of the box.
            layoutParams.addRule(10);
            layoutParams.addRule(14);
            relativeLayout2.addView(brilaviaCreditCardPayActivity01.titleImage, layoutParams);
            // The scroll view is always created and always passed to CardPayTouchListener below,
            // but it only joins the layout on 320x480 screens.
            final ScrollView scrollView = new ScrollView(context);
            scrollView.setId(4);
            scrollView.setVerticalScrollBarEnabled(false);
            brilaviaCreditCardPayActivity01.agreementText = new TextView(context);
            brilaviaCreditCardPayActivity01.agreementText.setId(2);
            brilaviaCreditCardPayActivity01.agreementText.setText((CharSequence) new TextConstants().text31);
            brilaviaCreditCardPayActivity01.agreementText.setMovementMethod(ScrollingMovementMethod.getInstance());
            // Mask 15 combines all four Linkify flags (web, email, phone, map), so any of these in
            // the agreement text become links.
            brilaviaCreditCardPayActivity01.agreementText.setAutoLinkMask(15);
            brilaviaCreditCardPayActivity01.agreementText.setTextSize(16.0f);
            brilaviaCreditCardPayActivity01.agreementText.setTextColor(-1);
            brilaviaCreditCardPayActivity01.agreementText.setLinksClickable(true);
            brilaviaCreditCardPayActivity01.agreementText.setVerticalScrollBarEnabled(true);
            final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams2.topMargin = 30;
            layoutParams2.leftMargin = 30;
            layoutParams2.rightMargin = 30;
            if (brilaviaCreditCardPayActivity01.screenWidth == 240 && brilaviaCreditCardPayActivity01.screenHeight == 320) {
                layoutParams2.topMargin = 15;
                layoutParams2.leftMargin = 20;
                layoutParams2.rightMargin = 20;
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 320 && brilaviaCreditCardPayActivity01.screenHeight == 480) {
                layoutParams2.topMargin = 20;
                layoutParams2.leftMargin = 20;
                layoutParams2.rightMargin = 20;
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 480 && brilaviaCreditCardPayActivity01.screenHeight == 800) {
                layoutParams2.topMargin = 30;
            }
            // Rule 3 is BELOW; anchor id 1 is the title image, so the agreement text starts under
            // the title.
            layoutParams2.addRule(3, 1);
            // On 320x480 the text goes inside the scroll view with id 4; on other screens it is
            // added directly with id 2.
            if (brilaviaCreditCardPayActivity01.screenWidth == 320 && brilaviaCreditCardPayActivity01.screenHeight == 480) {
                scrollView.addView(brilaviaCreditCardPayActivity01.agreementText);
                relativeLayout2.addView(scrollView, layoutParams2);
            } else {
                relativeLayout2.addView(brilaviaCreditCardPayActivity01.agreementText, layoutParams2);
            }
            (brilaviaCreditCardPayActivity01.confirmButton = new ImageButton(context)).setId(3);
            brilaviaCreditCardPayActivity01.confirmButton.setBackgroundColor(0);
            brilaviaCreditCardPayActivity01.confirmButton.setImageBitmap(brilaviaCreditCardPayActivity01.imageResources.loadBitmap(brilaviaCreditCardPayActivity01, String.valueOf(brilaviaCreditCardPayActivity01.layoutFolder) + "a00000ok2"));
            brilaviaCreditCardPayActivity01.confirmButton.setOnTouchListener(new CardPayTouchListener(brilaviaCreditCardPayActivity01, scrollView));
            final RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams3.bottomMargin = 100;
            layoutParams3.topMargin = 20;
            if (brilaviaCreditCardPayActivity01.screenWidth == 240 && brilaviaCreditCardPayActivity01.screenHeight == 320) {
                layoutParams3.bottomMargin = 50;
                layoutParams3.topMargin = 10;
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 320 && brilaviaCreditCardPayActivity01.screenHeight == 480) {
                layoutParams3.bottomMargin = 60;
                layoutParams3.topMargin = 10;
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 480 && brilaviaCreditCardPayActivity01.screenHeight == 800) {
                layoutParams3.bottomMargin = 100;
            }
            // The button's BELOW anchor must match whichever view was actually added: id 4 for the
            // scroll view, id 2 for the bare text.
            if (brilaviaCreditCardPayActivity01.screenWidth == 320 && brilaviaCreditCardPayActivity01.screenHeight == 480) {
                layoutParams3.addRule(3, 4);
            } else {
                layoutParams3.addRule(3, 2);
            }
            layoutParams3.addRule(14);
            relativeLayout2.addView(brilaviaCreditCardPayActivity01.confirmButton, layoutParams3);
            // The box is 200x250 on 240x320, 280x380 on 320x480, and 430x600 on 480x800 and any
            // other size.
            RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(430, 600);
            if (brilaviaCreditCardPayActivity01.screenWidth == 240 && brilaviaCreditCardPayActivity01.screenHeight == 320) {
                layoutParams4 = new RelativeLayout.LayoutParams(200, 250);
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 320 && brilaviaCreditCardPayActivity01.screenHeight == 480) {
                layoutParams4 = new RelativeLayout.LayoutParams(280, 380);
            } else if (brilaviaCreditCardPayActivity01.screenWidth == 480 && brilaviaCreditCardPayActivity01.screenHeight == 800) {
                layoutParams4 = new RelativeLayout.LayoutParams(430, 600);
            }
            relativeLayout.addView(relativeLayout2, layoutParams4);
            // Built without the focusable flag that authErrorPopup passes.
            brilaviaCreditCardPayActivity01.promptPopup = new PopupWindow(relativeLayout, brilaviaCreditCardPayActivity01.screenWidth, brilaviaCreditCardPayActivity01.screenHeight);
        }
        brilaviaCreditCardPayActivity01.promptPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Order matters here: showAuthErrorPopup creates errorTitleText and errorMessageText on first
     * use, so the texts can only be set after it returns. The title "鉴权失败" means authentication
     * failed.
     */
    public static void showAuthError(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01, final View view, final String text) {
        brilaviaCreditCardPayActivity01.showAuthErrorPopup((Context)brilaviaCreditCardPayActivity01, view);
        brilaviaCreditCardPayActivity01.errorTitleText.setText((CharSequence)"鉴权失败");
        brilaviaCreditCardPayActivity01.errorMessageText.setText((CharSequence)text);
    }

    public static boolean setKeyboardEnabled(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01, final boolean keyboardEnabled) {
        return brilaviaCreditCardPayActivity01.keyboardEnabled = keyboardEnabled;
    }

    /**
     * Reads only the first two characters as the month. For example, "07/25" gives 7 and returns
     * true, while "13/25" and "00/25" return false. A string shorter than two characters throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static boolean isValidMonth(final String s) {
        final int int1 = Integer.parseInt(s.substring(0, 2));
        return int1 <= 12 && int1 > 0;
    }

    public static int getScreenWidth(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.screenWidth;
    }

    /**
     * Linear, case-sensitive search of bankCodes. For example, "CMB" is found at index 17 and
     * returns 招商银行. An unknown code such as "cmb" returns "信息未识别" (not recognized) and sets
     * bankRecognized to false.
     */
    private String lookupBankName(final String s) {
        for (int i = 0; i < this.bankCodes.length; ++i) {
            if (this.bankCodes[i].equals(s)) {
                this.bankRecognized = true;
                return this.bankNames[i];
            }
        }
        this.bankRecognized = false;
        return "信息未识别";
    }

    // Pads the bank list with spaces on both sides and starts the scrolling ticker.
    private void dismissProgress() {
        // Puts 35 spaces before the text and 75 after it, so the ticker can scroll the list in
        // from blank space and out to blank space. A 20-character list becomes 130 characters
        // long.
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 35; ++i) {
            sb.append(" ");
        }
        sb.append(this.bankListText.getText());
        for (int j = 0; j < 75; ++j) {
            sb.append(" ");
        }
        this.bankListText.setText((CharSequence)sb.toString());
        // Each call starts a new ticker; onCreate calls this once, after bankListText has its
        // text.
        new ScrollTicker(this).start();
    }

    public static int getScreenHeight(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.screenHeight;
    }

    public static EditText getCvv2Edit(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.cvv2Edit;
    }

    public static NumericKeypad getSessionState(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.sessionState;
    }

    public static EditText getHolderNameEdit(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.holderNameEdit;
    }

    public static int getSelectedBankIndex(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.selectedBankIndex;
    }

    public static HorizontalScrollView getTabScroll(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.tabScroll;
    }

    public static boolean isKeyboardEnabled(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.keyboardEnabled;
    }

    public static String getLayoutFolder(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.layoutFolder;
    }

    public static AssetImageLoader getImageResources(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.imageResources;
    }

    public static ImageButton getBackButton(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.backButton;
    }

    public static RelativeLayout getContentLayout(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.contentLayout;
    }

    public static int getCardTypeIndex(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.cardTypeIndex;
    }

    public static EditText getCardNumberEdit(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.cardNumberEdit;
    }

    public static EditText getExpiryEdit(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.expiryEdit;
    }

    public static EditText getIdNumberEdit(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.idNumberEdit;
    }

    public static EditText getPhoneEdit(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.phoneEdit;
    }

    public static ImageButton getConfirmButton(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.confirmButton;
    }

    public static TextView getAgreementText(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.agreementText;
    }

    public static PopupWindow getPromptPopup(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.promptPopup;
    }

    public static ImageButton getErrorOkButton(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.errorOkButton;
    }

    public static PopupWindow getAuthErrorPopup(final BrilaviaCreditCardPayActivity_01 brilaviaCreditCardPayActivity01) {
        return brilaviaCreditCardPayActivity01.authErrorPopup;
    }

    /**
     * Handles the two codes doWork posts: 0 after a "00" reply, and 1 with the reply message
     * otherwise. Any other code is ignored.
     */
    @Override
    public final void onMessage(final Message message) {
        // An answer that comes after the screen was destroyed (its shared views released) is dropped.
        if (this.isDestroyed()) {
            return;
        }
        switch (message.what) {
            case 0: {
                // Forwards the raw (untrimmed) field texts, except phoneNo, which is the trimmed
                // phone text stored in paymentRequest when the reply succeeded.
                final Intent intent = new Intent((Context)this, BrilaviaOrderFromActivity.class);
                intent.putExtra("phoneNo", this.paymentRequest.getCardType());
                intent.putExtra("cvv2", this.cvv2Edit.getText().toString());
                intent.putExtra("date", this.expiryEdit.getText().toString());
                // The document-type index picked in onActivityResult, 0 if nothing was picked.
                intent.putExtra("number", this.cardTypeIndex);
                intent.putExtra("id", this.idNumberEdit.getText().toString());
                intent.putExtra("holderName", this.holderNameEdit.getText().toString());
                intent.putExtra("pan", this.cardNumberEdit.getText().toString());
                intent.putExtra("price", "");
                // Reads the static toggle, which belongs to the most recently created instance.
                intent.putExtra("boolean", BrilaviaCreditCardPayActivity_01.protocolToggle.isChecked());
                this.startActivity(intent);
                break;
            }
            case 1: {
                // The popup is anchored to the static submit button, so it relies on onCreate
                // having set that field.
                this.showAuthErrorPopup((Context)this, (View)BrilaviaCreditCardPayActivity_01.submitButton);
                this.errorTitleText.setText((CharSequence)"鉴权失败");
                // A reply with no message gets a generic network-failure text asking the user to
                // retry.
                if (message.obj == null) {
                    this.errorMessageText.setText((CharSequence)"对不起，网络故障请重试！");
                }
                else {
                    this.errorMessageText.setText((CharSequence)message.obj.toString());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only task 0 is handled; every other task number does nothing. It fills a fresh BankCardInfo,
     * and the reply's code decides which message is posted back for onMessage.
     */
    @Override
    public final void doWork(final Object o, final int n) {
        if (n == 0) {
            final BindCardMessageBuilder bindCardMessageBuilder = new BindCardMessageBuilder();
            final BankCardInfo bankCardInfo = new BankCardInfo();
            // prepareRequest receives the request code "M006" together with the new card info and
            // message builder, before the field values are filled in.
            this.prepareRequest("M006", bankCardInfo, bindCardMessageBuilder);
            // The bank id is set only when ConfigStore.userId is non-null and
            // ConfigStore.debugEnabled is true.
            if (ConfigStore.userId != null && ConfigStore.debugEnabled) {
                bankCardInfo.setBankId(ConfigStore.userId);
            }
            // Each setter receives one trimmed field text; the mapping follows these lines as
            // written (phone into setCardType, ID into setPhone, holder name into setBankLogo,
            // expiry into setBankCode, CVV2 into setAuthBank).
            bankCardInfo.setShortPan(this.cardNumberEdit.getText().toString().trim());
            bankCardInfo.setBankName("");
            bankCardInfo.setCardType(this.phoneEdit.getText().toString().trim());
            bankCardInfo.setStatus(this.cardTypeIndex);
            bankCardInfo.setPhone(this.idNumberEdit.getText().toString().trim());
            bankCardInfo.setBankLogo(this.holderNameEdit.getText().toString().trim());
            bankCardInfo.setBankCode(this.expiryEdit.getText().toString().trim());
            bankCardInfo.setAuthBank(this.cvv2Edit.getText().toString().trim());
            // A checked protocol toggle sends retry count 0 and an unchecked one sends 1.
            if (BrilaviaCreditCardPayActivity_01.protocolToggle.isChecked()) {
                bankCardInfo.setRetryCount(0);
            }
            else {
                bankCardInfo.setRetryCount(1);
            }
            final BindCardResponse send = bindCardMessageBuilder.send(bankCardInfo, this);
            // Putting the literal first means a null code counts as failure instead of throwing.
            if ("00".equals(send.getCode())) {
                // Saves the phone text so onMessage can forward it after the request has finished.
                this.paymentRequest.setCardType(bankCardInfo.getCardType());
                this.sendEmptyMessage(0);
            }
            else {
                // The reply's message goes in obj; onMessage falls back to a network-failure text
                // if it is null.
                final Message message = new Message();
                message.obj = send.getMessage();
                message.what = 1;
                this.sendMessage(message);
            }
        }
    }

    /**
     * Ignores the request and result codes and acts on any returned intent that carries data.
     */
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // A cancelled or data-less return leaves the picked type and its index unchanged.
        if (intent == null) {
            return;
        }
        this.bankNameText.setText((CharSequence)intent.getStringExtra("type"));
        // The hint is the type plus "号码" (number). If the "type" extra is missing, getStringExtra
        // gives null and the hint reads "null号码".
        this.idNumberEdit.setHint((CharSequence)(intent.getStringExtra("type") + "号码"));
        this.cardTypeIndex = intent.getIntExtra("number", 0);
    }

    /**
     * Reads the screen size first, because the layout choice, layoutFolder and every popup size
     * depend on it. Then it looks up the views, attaches the listeners and starts the bank-list
     * ticker.
     */
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        Log.d("BrilaviaCreditCardPayActivity_01", "onCreate");
        this.screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
        this.screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        this.imageResources = new AssetImageLoader();
        // Only an exact 240x320 or 320x480 gets its own layout factory and image folder. Every
        // other size, including 480 wide and 800 or more high, uses the ResourceIds layout with
        // the empty folder.
        if (this.screenWidth == 240 && this.screenHeight == 320) {
            this.layoutFolder = InputValidator.productId;
            this.setContentView(new LayoutFactorySmall().buildLayout(this));
        } else if (this.screenWidth == 320 && this.screenHeight == 480) {
            this.layoutFolder = InputValidator.page;
            this.setContentView(new LayoutFactoryMedium().buildLayout(this));
        } else if (this.screenWidth == 480 && this.screenHeight >= 800) {
            this.setContentView(new ResourceIds().buildLayout(this));
        }
        else {
            this.setContentView(new ResourceIds().buildLayout(this));
        }
        // These statics now point at this instance's views and replace any earlier instance's
        // views.
        headerLayout = (RelativeLayout)findViewById(ResourceIds.headerLayoutId);

        bodyLayout = (RelativeLayout)findViewById(ResourceIds.bodyLayoutId);

        footerLayout = (RelativeLayout)findViewById(ResourceIds.footerLayoutId);

        BrilaviaCreditCardPayActivity_01.keyboardLayout = (RelativeLayout)this.findViewById(ResourceIds.keyboardLayoutId);

        this.tabScroll = (HorizontalScrollView)this.findViewById(ResourceIds.tabScrollId);
        this.tabScroll.setOnTouchListener(new ScrollTouchListener(this));

        this.backButton = (ImageButton)findViewById(TopBarLayoutBuilder.backButtonId);
        this.backButton.setOnTouchListener(this.touchListener);

        this.bankListText = (TextView)this.findViewById(ResourceIds.bankListTextId);
        final StringBuffer sb = new StringBuffer();
        sb.append("该商户目前支持的信用卡银行有：");
        // For example, "ICBC#XYZ#CCB" gives "…：中国工商银行、中国建设银行"; XYZ is unknown and skipped. An
        // empty token splits into one empty code, which matches nothing, leaving only the prefix.
        final String[] split = ConfigStore.ssoToken.split("#");
        for (int length = split.length, i = 0, j = 0; i < length; ++i) {
            // The first call only sets bankRecognized; the second call below fetches the name to
            // append.
            this.lookupBankName(split[i]);
            if (this.bankRecognized) {
                // j counts the names listed so far and decides whether a "、" separator
                // goes before the name.
                if (j > 0) {
                    sb.append("、");
                }
                sb.append(this.lookupBankName(split[i]));
                ++j;
            }
        }
        this.bankListText.setText((CharSequence)sb.toString());


        //set content layout.
        this.contentLayout = (RelativeLayout)findViewById(ResourceIds.bodyLayoutId);
        this.contentLayout.setOnTouchListener(this.touchListener);

        this.bodyScroll = (ScrollView)this.findViewById(ResourceIds.bodyScrollId);
        this.bodyScroll.setOnTouchListener(this.touchListener);

        BrilaviaCreditCardPayActivity_01.submitButton = (ImageButton)findViewById(ResourceIds.submitButtonId);
        submitButton.setOnTouchListener(this.touchListener);

        BrilaviaCreditCardPayActivity_01.protocolToggle = (ToggleButton)this.findViewById(ResourceIds.protocolToggleId);

        BrilaviaCreditCardPayActivity_01.hintText = (TextView)this.findViewById(ResourceIds.hintTextId);
        BrilaviaCreditCardPayActivity_01.hintText.setOnTouchListener( touchListener);

        this.tipText = (TextView)this.findViewById(ResourceIds.tipTextId);
        // The greeting text is set but the view is hidden straight away.
        this.tipText.setText("XX  您好 , 请进完成以下信息行支付");
        this.tipText.setVisibility(View.GONE);

        this.bankNameText = (TextView)this.findViewById(ResourceIds.bankNameTextId);
        this.bankNameText.setOnTouchListener(this.touchListener);

        this.cardNumberEdit = (EditText)this.findViewById(ResourceIds.cardNumberEditId);
        this.expiryEdit = (EditText)this.findViewById(ResourceIds.expiryEditId);
        // Resets the shared flag so the first back press on this screen closes it, rather than
        // hiding a keypad hint.
        NumericKeypad.hintShown=false;

        this.cvv2Edit = (EditText)this.findViewById(ResourceIds.cvv2EditId);
        // TYPE_NULL stops the system soft keyboard from treating this field as text input; focus
        // and click go to the two listeners set next.
        this.cvv2Edit.setInputType(InputType.TYPE_NULL);
        this.cvv2Edit.setOnFocusChangeListener(new NameFocusListener(this));
        this.cvv2Edit.setOnClickListener(new NextStepClickListener(this));
        this.holderNameEdit = (EditText)this.findViewById(ResourceIds.holderNameEditId);
        this.holderNameEdit.addTextChangedListener(new NameLengthWatcher(this));
        this.idNumberEdit = (EditText)this.findViewById(ResourceIds.idNumberEditId);
        this.idNumberEdit.setKeyListener(new AlphaNumericKeyListener(this));
        this.phoneEdit = (EditText)this.findViewById(ResourceIds.phoneEditId);

        // Must run after bankListText has received the bank list, since it pads that text and
        // starts scrolling it.
        this.dismissProgress();
    }

    /**
     * The back key either closes the screen or, while NumericKeypad.hintShown is true, only hides
     * the view with id 73 and clears the flag. Every other key is consumed without reaching super.
     */
    @Override
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        if (n == KeyEvent.KEYCODE_BACK) {
            if (!NumericKeypad.hintShown) {
                System.gc();
                this.finish();
                return super.onKeyDown(n, keyEvent);
            }
            final LinearLayout linearLayout = (LinearLayout)this.findViewById(73);
            // Type 2 is RELATIVE_TO_PARENT: there is no horizontal move, and the view slides down
            // by half the parent's height over 200 ms.
            final Animation animation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, -0.0f, 2, 0.5f);
            animation.setDuration(200L);
            linearLayout.setAnimation(animation);
            linearLayout.setVisibility( View.GONE);
            NumericKeypad.hintShown = false;
        }
        // Returning true consumes the key, including the back press that only hid the hint.
        return true;
    }



    /**
     * Clears only the statics whose view context is this instance, so a newer instance's views,
     * created before this one is destroyed, stay in place.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clear the shared view fields only while they still hold this screen's views.
        if (hintText != null && hintText.getContext() == this) {
            hintText = null;
        }
        if (protocolToggle != null && protocolToggle.getContext() == this) {
            protocolToggle = null;
        }
        if (submitButton != null && submitButton.getContext() == this) {
            submitButton = null;
        }
        if (headerLayout != null && headerLayout.getContext() == this) {
            headerLayout = null;
        }
        if (bodyLayout != null && bodyLayout.getContext() == this) {
            bodyLayout = null;
        }
        if (footerLayout != null && footerLayout.getContext() == this) {
            footerLayout = null;
        }
        if (keyboardLayout != null && keyboardLayout.getContext() == this) {
            keyboardLayout = null;
        }
    }

    /**
     * Requests garbage collection each time the screen stops, as the back path does before finish.
     */
    @Override
    protected void onStop() {
        super.onStop();
        System.gc();
    }
}
