/*
 * Asks for a six-digit SMS code, one digit per EditText, and verifies it through
 * GiftCardListRequest with the phone number, moneyId and awardPwdType from the launching Intent.
 * onCreate reads the extras before findViews, so initData, called from findViews, can mask the
 * phone number and send the first SmsVcodeRequest. findViews enables only the first box, focuses
 * it and opens the keyboard. It then gives every box its own focus listener, text watcher and key
 * listener. joinCodeDigits concatenates a list of digit strings such as codeDigits into one code.
 * The timer started by startCountDown is cancelled in onDestroy, and a tap on the count-down label
 * resends only when its text reads 重新发送.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.GiftCardListRequest;
import com.dangdang.request.SmsVcodeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 6位数验证码
 *
 */
@NBSInstrumented
public class InputVerificationCodeActivity extends NormalActivity implements
        View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    TextView countDown;

    TextView notReceive;

    TextView pwdLength;

    EditText digitOne;

    EditText digitTwo;

    EditText digitThree;

    EditText digitFour;

    EditText digitFive;

    EditText digitSix;

    /**
     * Border for the focused box: a 1-pixel #FF463C stroke with corner radius 4. It is a single
     * drawable instance, shared by every box it is set on.
     */
    GradientDrawable focusedBackground = new GradientDrawable();

    /**
     * Border for the other boxes, the same shape with a #CBCBCB stroke. findViews sets this one
     * instance on all six boxes.
     */
    GradientDrawable normalBackground = new GradientDrawable();

    /**
     * Set by startCountDown, then cancelled and cleared in onDestroy.
     */
    CountDownTimer countDownTimer;

    String awardPwdType;

    String mobilePhone;

    String moneyId;

    /**
     * Weak reference to this activity, read only by isActivityAlive.
     */
    WeakReference<InputVerificationCodeActivity> activityRef = new WeakReference<InputVerificationCodeActivity>(this);

    /**
     * List of digit strings, empty at start, in the form joinCodeDigits expects.
     */
    List<String> codeDigits = new ArrayList<String>();

    String joinCodeDigits(List<String> digits) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{digits}, this, changeQuickRedirect, false, 3606, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Appends the elements in list order, so ["1","2","3"] gives "123" and an empty list gives
        // an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.size(); i++) {
            builder.append(digits.get(i));
        }
        return builder.toString();
    }

    /**
     * Sends the code with mobilePhone, moneyId and awardPwdType. Unlike the pay-password screen,
     * toasts are on here. The code itself is also handed to VerifyCodeCallback2.
     */
    void verifyCode(String code) {
        if (!PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 3599, new Class[]{String.class}, Void.TYPE).isSupported) {
            // A new request is built for each call, carrying mobilePhone and the code along with
            // the two Intent extras.
            GiftCardListRequest giftCardRequest = new GiftCardListRequest(mContext, moneyId, awardPwdType);
            giftCardRequest.setMobilePhone(mobilePhone);
            giftCardRequest.setSmsCode(code);
            giftCardRequest.setShowLoading(false);
            giftCardRequest.setShowToast(true);
            giftCardRequest.asyncJsonRequest(new VerifyCodeCallback2(this, giftCardRequest, code));
        }
    }

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3604, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false once finish has run; because onStop calls finish, this turns false as soon
        // as the screen is no longer visible.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    void startCountDown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3600, new Class[0], Void.TYPE).isSupported) {
            // The started timer is kept in the field so onDestroy can cancel it.
            countDownTimer = new ResendCountDownTimer(this).start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3592, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.input_verification_code_activity);
            // Extras must be loaded first, because findViews calls initData, which reads
            // mobilePhone to mask it and to request the SMS code.
            getIntentExtras();
            findViews();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3595, new Class[0], Void.TYPE).isSupported) {
            countDown = (TextView) findViewById(R.id.count_down);
            notReceive = (TextView) findViewById(R.id.not_receive);
            pwdLength = (TextView) findViewById(R.id.pwd_length);

            digitOne = (EditText) findViewById(R.id.one);
            digitTwo = (EditText) findViewById(R.id.two);
            digitThree = (EditText) findViewById(R.id.three);
            digitFour = (EditText) findViewById(R.id.four);
            digitFive = (EditText) findViewById(R.id.five);
            digitSix = (EditText) findViewById(R.id.six);

            findViewById(R.id.iv_back).setOnClickListener(this);
            countDown.setOnClickListener(this);
            notReceive.setOnClickListener(this);

            // Stroke width and corner radius are given in pixels, as GradientDrawable takes them.
            focusedBackground.setStroke(1, Color.parseColor("#FF463C"));
            normalBackground.setStroke(1, Color.parseColor("#CBCBCB"));
            focusedBackground.setCornerRadius(4);
            normalBackground.setCornerRadius(4);
            digitOne.setBackgroundDrawable(normalBackground);
            digitTwo.setBackgroundDrawable(normalBackground);
            digitThree.setBackgroundDrawable(normalBackground);
            digitFour.setBackgroundDrawable(normalBackground);
            digitFive.setBackgroundDrawable(normalBackground);
            digitSix.setBackgroundDrawable(normalBackground);

            // Boxes two to six start disabled, so only the first box accepts input when the screen
            // opens.
            digitTwo.setEnabled(false);
            digitThree.setEnabled(false);
            digitFour.setEnabled(false);
            digitFive.setEnabled(false);
            digitSix.setEnabled(false);

            digitOne.setFocusable(true);
            digitOne.setFocusableInTouchMode(true);
            digitOne.requestFocus();
            digitOne.setBackgroundDrawable(focusedBackground);
            // The keyboard is shown for the first box right after it takes focus, so typing can
            // start without a tap.
            InputMethodManager imm = (InputMethodManager) digitOne.getContext()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(digitOne, 0);
            // initData runs before setListeners, so the first SMS request goes out before the
            // boxes get their listeners.
            initData();
            setListeners();
        }
    }

    void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3596, new Class[0], Void.TYPE).isSupported) {
            if (!TextUtils.isEmpty(mobilePhone)) {
                // Show the phone number with its middle digits masked
                pwdLength.setText("验证码将发送至" + mobilePhone.substring(0, 3) + "****"
                        + mobilePhone.substring(7, mobilePhone.length()));
            }
            KeyboardWatcher.setKeyboardListener(this, new ShowHintCallback(this));
            requestVerificationCode();
        }
    }

    void setListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3598, new Class[0], Void.TYPE).isSupported) {
            // Each of the six boxes gets its own focus listener, text watcher and key listener,
            // all bound to this activity.
            digitOne.setOnFocusChangeListener(new FirstCodeFocusListener(this));
            digitTwo.setOnFocusChangeListener(new SecondCodeFocusListener(this));
            digitThree.setOnFocusChangeListener(new ThirdCodeFocusListener(this));
            digitFour.setOnFocusChangeListener(new FourthCodeFocusListener(this));
            digitFive.setOnFocusChangeListener(new VerificationBoxFocusListener(this));
            digitSix.setOnFocusChangeListener(new SecondVerificationBoxFocusListener(this));
            digitOne.addTextChangedListener(new VerificationCodeTextWatcher(this));
            digitTwo.addTextChangedListener(new FirstCodeWatcher(this));
            digitThree.addTextChangedListener(new SecondCodeWatcher(this));
            digitFour.addTextChangedListener(new ThirdCodeWatcher(this));
            digitFive.addTextChangedListener(new FourthCodeWatcher(this));
            digitSix.addTextChangedListener(new LastCodeWatcher(this));
            digitOne.setOnKeyListener(new FirstCodeKeyListener(this));
            digitTwo.setOnKeyListener(new SecondCodeKeyListener(this));
            digitThree.setOnKeyListener(new ThirdCodeKeyListener(this));
            digitFour.setOnKeyListener(new FourthCodeKeyListener(this));
            digitFive.setOnKeyListener(new FifthCodeKeyListener(this));
            digitSix.setOnKeyListener(new SixthCodeKeyListener(this));
        }
    }

    private void requestVerificationCode() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3597, new Class[0], Void.TYPE).isSupported) {
            // Runs when the screen opens and on each accepted resend tap. A new request is built
            // every time, and its reply goes to SendCodeCallback2 together with the request.
            SmsVcodeRequest smsRequest = new SmsVcodeRequest(this, mobilePhone);
            smsRequest.setShowLoading(false);
            smsRequest.asyncJsonRequest(new SendCodeCallback2(this, smsRequest));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3601, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int vId = v.getId();
        switch (vId) {
            case R.id.iv_back:
                CommonUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.count_down:
                // Exact text match: if the label shows anything other than 重新发送, the tap does
                // nothing.
                if (TextUtils.equals("重新发送", countDown.getText().toString())) {
                    requestVerificationCode();
                }
                break;
            case R.id.not_receive:
                String urlByCode = "cms://" + "page_id=" + "131831";
                UrlDispatcher.getInstance().route(this, urlByCode).start();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3602, new Class[0], Void.TYPE).isSupported) {
            // Hides the soft keyboard on every pause, before the superclass pauses.
            CommonUtils.hideSoftInput(this);
            super.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3603, new Class[0], Void.TYPE).isSupported) {
            if (countDownTimer != null) {
                // Cancelling stops further ticks from reaching a destroyed activity, and clearing
                // the field drops the timer reference.
                countDownTimer.cancel();
                countDownTimer = null;
            }
            super.onDestroy();
        }
    }

    private void getIntentExtras() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3593, new Class[0], Void.TYPE).isSupported) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                awardPwdType = extras.getString("awardPwdType");
                // The phone number arrives under the key pwdMobilePhone. Without extras, all three
                // fields stay null, and a null phone skips the masked hint in initData.
                mobilePhone = extras.getString("pwdMobilePhone");
                moneyId = extras.getString("moneyId");
            }
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3605, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Finishing here closes the screen whenever it is covered, for example by the page
            // opened from the not-received link, so coming back needs a fresh launch and a fresh
            // SMS request.
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
