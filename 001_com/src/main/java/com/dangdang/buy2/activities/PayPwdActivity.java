/*
 * Runs an identity-verification screen. onCreate reads the intent extras, binds the views and
 * sends a LoginCheckRequest2 for the account's contact channels; initVerifyMode picks a default
 * channel from that request. The chosen channel lives in selectedMode, which the picker fragment
 * replaces through switchVerifyMode. From selectedMode, onClick builds an EmailCodeRequest to send
 * a code and submitVerify builds a LoginCheckRequest with the typed code. When the screen was
 * opened with a "code" extra, these requests carry it as steps "0", "1" and "2", and two
 * preference flags cleared in onCreate make onResume close the screen once either is set.
 */
package com.dangdang.buy2.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.VerificationFragment;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.CaptchaRequest;
import com.dangdang.request.EmailCodeRequest;
import com.dangdang.request.LoginCheckRequest;
import com.dangdang.request.LoginCheckRequest2;
import com.dangdang.verify.event.VerifyEvent;
import com.dangdang.verify.model.OrderVerifyModel;
import com.dangdang.verify.view.OrderVerifyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks for the send, resend, captcha refresh, channel and submit buttons. The
 * other listener and callback classes are all constructed with this activity.
 */
@NBSInstrumented
public class PayPwdActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Shared by every PatchProxy.proxy call in this activity; each call passes it with its own
     * method number, so a redirect can choose which methods it takes over.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Trimmed text of the code field at the last submit, kept after the request is sent.
     */
    String codeValue;
    LinearLayout bindPhoneZone;
    LinearLayout inputVcodeZone;
    LinearLayout inputVcodeZoneTip;
    LinearLayout inputVcodeShadow;
    LinearLayout noDataZone;
    ImageView vcodeImage;
    RelativeLayout imageVcodeZone;
    ProgressBar loadingBar;
    /**
     * Rebuilt on every send or resend click, so it always holds the most recent code request.
     */
    EmailCodeRequest sendCodeRequest;
    TextView sendCodeText;
    private TextView sendCodeTip;
    TextView sendCodeTip2;
    TextView inputTip;
    /**
     * Created once in onCreate; cancelled when the payment-password channel is chosen and in
     * onDestroy.
     */
    CodeCountdownTimer countDownTimer;
    /**
     * Source of the phone, email and order phone list that initVerifyMode reads and that the
     * channel picker receives.
     */
    LoginCheckRequest2 contactInfoRequest;
    Button verifyOkButton;
    /**
     * Null until refreshCaptcha runs; while null, submitVerify sends a null captcha key.
     */
    CaptchaRequest captchaRequest;
    Button selectModeButton;
    Button getCodeButton;
    Button getAgainButton;
    Button refreshImageButton;
    private EditText vcodeEdit;
    private EditText imageVcodeEdit;
    /**
     * True while the payment-password channel is shown; switchVerifyMode reads it to know whether
     * the code-send widgets must be restored.
     */
    boolean isPasswordMode = false;
    /**
     * Holds a phone number, an email address (recognised by containing "@") or the literal "支付密码"
     * that marks payment-password verification.
     */
    String selectedMode;
    /**
     * True exactly when the launching intent carried a "code" extra; each request built here then
     * also carries intentCode.
     */
    private boolean hasIntentCode = false;
    String intentCode;
    /**
     * Last choice reported by the channel picker, handed back to it the next time it opens.
     */
    private boolean isSelectPhone = true;
    /**
     * True from adding the picker fragment until switchVerifyMode runs; onKeyDown reads it to
     * intercept Back.
     */
    private boolean isVerificationShowing = false;
    boolean hasPayment = false;
    boolean isEmail;
    boolean isLogin;
    /**
     * Stays -1 when the intent has no MODULE_WHICH extra; values 1, 2 and 3 choose the headline in
     * onCreate.
     */
    int moduleWhich = -1;
    int mustBindPhone = 0;
    /**
     * Set from a successful VerifyEvent just before message 102 is posted to handler.
     */
    String receivedCode;
    private SharedPreferences preferences;

    private OrderVerifyTextView orderVerifyView;
    List<OrderVerifyModel> orderModels;

    LoginCheckRequest verifyRequest;

    /**
     * Built with this activity; onEventMainThread hands results to it instead of acting directly.
     */
    Handler handler = new PayPwdHandler(this);

    // 根据获取到的验证方式设置默认通道：手机号、邮箱、订单电话，最后是支付密码
    final void initVerifyMode() {
        // When a redirect handles method 4763 the channel choice below is skipped entirely.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The first non-empty channel wins, so an account with both a phone and an email defaults
        // to the phone.
        if (!TextUtils.isEmpty(contactInfoRequest.getMobilePhone())) {
            selectModeButton.setText(formatPhone(contactInfoRequest.getMobilePhone()));
            selectedMode = contactInfoRequest.getMobilePhone();
            return;
        }
        if (!TextUtils.isEmpty(contactInfoRequest.getEmail())) {
            selectModeButton.setText(formatEmail(contactInfoRequest.getEmail()));
            selectedMode = contactInfoRequest.getEmail();
            return;
        }
        // Only the first order phone becomes the default; the picker still receives the whole
        // list.
        if (contactInfoRequest.getOrderTels().size() > 0) {
            selectModeButton.setText(formatPhone(contactInfoRequest.getOrderTels().get(0)));
            selectedMode = contactInfoRequest.getOrderTels().get(0);
            return;
        }
        // No code is sent in this mode, so the send button is hidden, the input zone shown
        // directly and the timer cancelled; selectedMode gets the same literal that
        // switchVerifyMode and submitVerify compare against.
        if (hasPayment) {
            selectedMode = "支付密码";
            selectModeButton.setText("请通过" + selectedMode + "验证");
            getCodeButton.setVisibility(View.GONE);
            inputVcodeZone.setVisibility(View.VISIBLE);
            inputVcodeZoneTip.setVisibility(View.GONE);
            inputTip.setText(getString(R.string.dd_login_pwd_set_new));
            sendCodeTip2.setVisibility(View.GONE);
            countDownTimer.cancel();
            isPasswordMode = true;
            verifyOkButton.setVisibility(View.VISIBLE);
            return;
        }
        // With no channel at all and no MODULE_WHICH extra, the form is replaced by the empty-data
        // zone and its confirm button gets the bind-phone listener; with a module set nothing
        // changes here.
        if (moduleWhich == -1) {
            bindPhoneZone.setVisibility(View.GONE);
            noDataZone.setVisibility(View.VISIBLE);
            findViewById(R.id.sure).setOnClickListener(new PayPwdBindPhoneClickListener(this));
        }
    }

    /**
     * Shows the captcha row and swaps the spinner back for the refresh button, then loads the
     * image from the current captchaRequest, so it needs refreshCaptcha to have created that
     * request first.
     */
    final void showCaptchaImage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        imageVcodeZone.setVisibility(View.VISIBLE);
        refreshImageButton.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
        ImageLoader.getInstance().loadImage(this, captchaRequest.getImageUrl(), vcodeImage);
    }

    /**
     * Shows the spinner instead of the refresh button while a new CaptchaRequest is fetched;
     * replacing captchaRequest means submitVerify sends the key of the latest image.
     */
    final void refreshCaptcha() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4761, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshImageButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        captchaRequest = new CaptchaRequest(this);
        captchaRequest.asyncRequest(new PayPwdResendCallback(this), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check so that the early-return path can still close it
        // with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 4764, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_id_verfication);
        // All extras are read before any view is bound; missing ones leave false, -1, 0 or null.
        hasPayment = getIntent().getBooleanExtra("IS_HAVE_PAYMENT", false);
        moduleWhich = getIntent().getIntExtra("MODULE_WHICH", -1);
        mustBindPhone = getIntent().getIntExtra("MUST_BIND_PHONE", 0);
        intentCode = getIntent().getStringExtra("code");
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        orderModels = getIntent().getParcelableArrayListExtra("order");
        if (intentCode != null) {
            hasIntentCode = true;
        } else {
            hasIntentCode = false;
        }
        // Both objects must exist before the view block below, which sends the contact request and
        // relies on the timer later.
        contactInfoRequest = new LoginCheckRequest2(this);
        countDownTimer = new CodeCountdownTimer();
        // A redirect for method 4766 replaces the whole view binding and listener setup in this
        // block.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4766, new Class[0], Void.TYPE).isSupported) {
            refreshImageButton = (Button) findViewById(R.id.refresh_imgae_vcode);
            refreshImageButton.setOnClickListener(this);
            loadingBar = (ProgressBar) findViewById(R.id.loading);
            vcodeImage = (ImageView) findViewById(R.id.vcode_image);
            vcodeEdit = (EditText) findViewById(R.id.vcode_txt);
            imageVcodeEdit = (EditText) findViewById(R.id.imgae_code_txt);
            bindPhoneZone = (LinearLayout) findViewById(R.id.bind_phone_zone);
            noDataZone = (LinearLayout) findViewById(R.id.no_data_zone);
            inputVcodeZone = (LinearLayout) findViewById(R.id.input_vcode_zone);
            inputVcodeZoneTip = (LinearLayout) findViewById(R.id.input_vcode_zone_tip);
            inputVcodeShadow = (LinearLayout) findViewById(R.id.input_vcode_shadow);
            imageVcodeZone = (RelativeLayout) findViewById(R.id.imgae_vcode_zone);
            sendCodeText = (TextView) findViewById(R.id.dd_id_verfication_send_code);
            sendCodeTip = (TextView) findViewById(R.id.dd_id_verfication_send_code_tip);
            sendCodeTip2 = (TextView) findViewById(R.id.dd_id_verfication_send_code_tip2);
            inputTip = (TextView) findViewById(R.id.input_tip);
            selectModeButton = (Button) findViewById(R.id.selectMode);
            selectModeButton.setOnClickListener(this);
            setTitleInfo("身份验证");
            // 携带 code 进入时附加校验参数
            if (hasIntentCode) {
                contactInfoRequest.enableSmsCheck();
                contactInfoRequest.setStep("0");
                contactInfoRequest.setCode(intentCode);
            }
            // 获取可用的验证方式
            contactInfoRequest.asyncRequest(new PayPwdTimeoutCallback(this), false);

            getCodeButton = (Button) findViewById(R.id.getVerificationCode);
            getCodeButton.setOnClickListener(this);
            imageVcodeEdit.setOnEditorActionListener(new PayPwdEditorActionListener(this));
            vcodeEdit.setOnEditorActionListener(new PayPwdDoneActionListener(this));
            verifyOkButton = (Button) findViewById(R.id.verify_ok);
            verifyOkButton.setOnClickListener(this);
            orderVerifyView = (OrderVerifyTextView) findViewById(R.id.verify_order);
            // In the login flow the order verifier gets the intent code, an empty string and the
            // order list; otherwise all three arguments are null.
            if (isLogin) {
                orderVerifyView.setType("login");
                orderVerifyView.requestVerify(intentCode, "", orderModels);
            } else {
                orderVerifyView.setType("security");
                orderVerifyView.requestVerify(null, null, null);
            }

            orderVerifyView.setOnClickListener(new PayPwdOrderVerifyClickListener(this));

            getAgainButton = (Button) findViewById(R.id.get_verify_again);
            getAgainButton.setOnClickListener(this);
        }
        // Values 1, 2 and 3 set the headline, any other value leaves it as laid out, and -1 falls
        // back to the same text as 1.
        if (moduleWhich != -1) {
            switch (moduleWhich) {
                case 1:
                    ((TextView) // 密码验证
                            findViewById(R.id.id_current_tip))
                            .setText(getString(R.string.dd_id_verfication_pwd));
                    break;
                case 2:
                    ((TextView) // 绑定手机号
                            findViewById(R.id.id_current_tip))
                            .setText(getString(R.string.dd_id_verfication_bindingphone));
                    break;
                case 3:
                    ((TextView) // 绑定邮箱
                            findViewById(R.id.id_current_tip))
                            .setText(getString(R.string.dd_id_verfication_bindingemail));
                    break;
            }

        } else {
            ((TextView) findViewById(R.id.id_current_tip))
                    .setText(getString(R.string.dd_id_verfication_pwd));
        }

        // Both flags are reset on every create, so a true value seen in onResume was written after
        // this screen opened.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putBoolean("MODIFY_PWD_SUCCESS_FLAG", false).apply();
        preferences.edit().putBoolean("BING_PHONE_SUCCESS_FLAG", false).apply();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The null check covers a patched onCreate that returned before the timer was created;
        // cancelling stops ticks that would still update this activity's views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every exit path must call onClickEventExit to balance this enter call, which is why each
        // early return repeats it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4767, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.getVerificationCode:// 只区分手机号和邮箱两种方式
                // Nothing is sent until a channel has been chosen.
                if (TextUtils.isEmpty(selectedMode)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // An "@" marks an email; anything else, including an order phone, is sent as a
                // phone number.
                if (selectedMode.contains("@")) {
                    isEmail = true;// 邮箱
                } else {
                    isEmail = false;// 手机号
                }
                sendCodeRequest = new EmailCodeRequest(this, isEmail, selectedMode);
                // Step "1" of the code-carrying flow, following step "0" used for the contact
                // request.
                if (hasIntentCode) {
                    sendCodeRequest.setStep("1");
                    sendCodeRequest.setCode(intentCode);
                    sendCodeRequest.enableSmsCheck();
                }
                sendCodeRequest.asyncRequest(new PayPwdSendCodeCallback(this), false);
                break;
            // Same request as the first send; only the callback differs.
            case R.id.get_verify_again:
                if (TextUtils.isEmpty(selectedMode)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (selectedMode.contains("@")) {
                    isEmail = true;// 邮箱
                } else {
                    isEmail = false;// 手机号
                }
                sendCodeRequest = new EmailCodeRequest(this, isEmail, selectedMode);
                if (hasIntentCode) {
                    sendCodeRequest.setStep("1");
                    sendCodeRequest.setCode(intentCode);
                    sendCodeRequest.enableSmsCheck();
                }
                sendCodeRequest.asyncRequest(new PayPwdRetryCallback(this), false);
                break;
            case R.id.refresh_imgae_vcode:
                refreshCaptcha();
                break;
            case R.id.selectMode:
                // A redirect for method 4770 replaces the picker display below.
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4770, new Class[0], Void.TYPE).isSupported) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    // Removing an earlier picker first keeps a single fragment under this tag.
                    Fragment prev = getSupportFragmentManager().findFragmentByTag("verification_fragment");
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    // The back stack entry is what switchVerifyMode later pops.
                    ft.addToBackStack(null);
                    // The picker receives every channel, the current choice and the last
                    // phone/email state, plus hasPayment separately.
                    Map<String, Object> params = new HashMap<>();
                    params.put("phone", contactInfoRequest.getMobilePhone());
                    params.put("email", contactInfoRequest.getEmail());
                    params.put("order_tels", contactInfoRequest.getOrderTels());
                    params.put("selectModeStr", selectedMode);
                    params.put("isSelectPhone", isSelectPhone);
                    // commitAllowingStateLoss lets the add proceed even after state has been
                    // saved, at the cost of it not surviving a restore.
                    ft.add(R.id.normal_extra_content_layout, VerificationFragment.newInstance(params, hasPayment), "verification_fragment").commitAllowingStateLoss();
                    isVerificationShowing = true;
                }
                break;
            case R.id.verify_ok:
                submitVerify();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, patchRedirect, false, 4768, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (side) {

        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4769, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // If either flag has become true since onCreate cleared it, this screen closes as soon as
        // it returns to the foreground.
        if (preferences.getBoolean("MODIFY_PWD_SUCCESS_FLAG", false)
                || preferences.getBoolean("BING_PHONE_SUCCESS_FLAG", false)) {
            finish();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Applies a choice from the picker: a non-empty txt becomes selectedMode and reshapes the
     * form, while null or empty txt, as sent from onKeyDown, only closes the picker.
     */
    public final void switchVerifyMode(boolean cancel, boolean selectPhone, String txt) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(cancel ? (byte) 1 : 0), Byte.valueOf(selectPhone ? (byte) 1 : 0), txt}, this, patchRedirect, false, 4771, new Class[]{Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        isSelectPhone = selectPhone;
        if (!TextUtils.isEmpty(txt)) {
            selectedMode = txt;
            // Payment-password setup matches initVerifyMode, plus hiding the resend button and
            // masking the typed text.
            if ("支付密码".equals(txt)) {
                selectModeButton.setText("通过"+txt+"验证");
                getCodeButton.setVisibility(View.GONE);
                getAgainButton.setVisibility(View.GONE);
                inputVcodeZone.setVisibility(View.VISIBLE);
                inputVcodeZoneTip.setVisibility(View.GONE);
                inputTip.setText(getString(R.string.dd_login_pwd_set_new));
                sendCodeTip2.setVisibility(View.GONE);
                countDownTimer.cancel();
                isPasswordMode = true;
                verifyOkButton.setVisibility(View.VISIBLE);
                vcodeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                // An "@" selects email masking; anything else is masked as a phone.
                if (txt.contains("@")) {
                    selectModeButton.setText(formatEmail(txt));
                } else {
                    selectModeButton.setText(formatPhone(txt));
                }
                // Code-send widgets are restored only when leaving payment-password mode; moving
                // between two code channels keeps the current layout.
                if (isPasswordMode) {
                    getCodeButton.setVisibility(View.VISIBLE);
                    inputVcodeZone.setVisibility(View.GONE);
                    inputVcodeZoneTip.setVisibility(View.VISIBLE);
                    inputTip.setText(getString(R.string.dd_id_verfication_input_code_));
                    sendCodeTip2.setVisibility(View.VISIBLE);
                    verifyOkButton.setVisibility(View.GONE);

                }
                isPasswordMode = false;
                // Shows the field in clear text again after it was masked for the payment
                // password.
                vcodeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Cleared on every real switch, so text typed for one channel is never submitted for
            // another.
            vcodeEdit.setText("");
        }
        // Removes the tagged picker, then pops the back stack entry added in onClick.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("verification_fragment");
        if (prev != null) {
            ft.remove(prev).commitAllowingStateLoss();
        }
        // popBackStackImmediate runs synchronously, so the flag below is cleared only after the
        // stack is settled.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
        isVerificationShowing = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        // A patch may also decide the return value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, patchRedirect, false, 4772, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (keyCode == KeyEvent.KEYCODE_BACK && isVerificationShowing) {
            // 当点击了返回键, 且当前的切换通道页面在fragment显示的状态，
            // 则直接隐藏该fragment，并且恢复原来的通道
            switchVerifyMode(true, isSelectPhone, null);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Masks an 11-character number by passing its first three and last four characters to
     * dd_format_phone; "13812345678" gives "138" and "5678". Any other length, empty or null is
     * returned unchanged.
     */
    final String formatPhone(String phone) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{phone}, this, patchRedirect, false, 4773, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return !TextUtils.isEmpty(phone) && phone.length() == 11 ? getString(R.string.dd_format_phone, new Object[]{phone.substring(0, 3), phone.substring(7, phone.length())}) : phone;
    }

    final String formatEmail(String email) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{email}, this, patchRedirect, false, 4774, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else if (TextUtils.isEmpty(email) || !email.contains("@")) {
            return email;
        } else {
            String formatedmail = email.substring(0, email.indexOf("@"));
            if (formatedmail.length() <= 2) {
                return email;
            }
            if (formatedmail.length() <= 5) {
                return getString(R.string.dd_format_email, new Object[]{formatedmail.substring(0, 3), email.substring(formatedmail.length())});
            }
            return getString(R.string.dd_format_email, new Object[]{formatedmail.substring(0, 3), email.substring(formatedmail.length() - 2)});
        }
    }

    /**
     * Validates in order before sending: an empty code field shows a toast worded by selectedMode,
     * a visible captcha row with an empty image field shows another toast, and only then is the
     * request built.
     */
    final void submitVerify() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4775, new Class[0], Void.TYPE).isSupported) {
            if (TextUtils.isEmpty(vcodeEdit.getText().toString())) {

                ToastManager.getInstance(mContext).showText(!"支付密码".equals(selectedMode) ? getString(R.string.dd_pay_vcode_empty_tip) : getString(R.string.dd_pay_paymentpwd_empty_tip));
            } else if (findViewById(R.id.imgae_vcode_zone).getVisibility() == View.VISIBLE && TextUtils.isEmpty(imageVcodeEdit.getText())) {
                ToastManager.getInstance(mContext).showText(getString(R.string.dd_pay_image_vcode_empty_tip));
            } else {
                hideKeyboard();
                // Both codes are trimmed; an empty image code and an absent captchaRequest are
                // sent as null.
                codeValue = vcodeEdit.getText().toString().trim();
                String imgCode = imageVcodeEdit.getText().toString().trim();
                verifyRequest = new LoginCheckRequest(this, selectedMode, codeValue,
                        TextUtils.isEmpty(imgCode) ? null : imgCode, captchaRequest == null ? null : captchaRequest.getCaptchaKey(), isEmail);
                // Step "2" of the code-carrying flow; unlike the earlier requests it uses
                // setVerifyCode and enableSmsLogin.
                if (hasIntentCode) {
                    verifyRequest.setStep("2");
                    verifyRequest.setVerifyCode(intentCode);
                    verifyRequest.enableSmsLogin();
                }
                // 40000 ms, a 40-second limit for the verification call.
                verifyRequest.setTimeOut(40000);
                verifyRequest.asyncRequest(new PayPwdNextStepCallback(this), false);
            }
        }
    }

    private void hideKeyboard() {
        // Only acts when the input method manager reports itself active.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4776, new Class[0], Void.TYPE).isSupported) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                try {
                    // getCurrentFocus() can return null; the resulting exception is caught so the
                    // submit still goes on.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Acts only on a non-null, successful VerifyEvent: its pId is kept in receivedCode and message
     * 102 is queued, so the handler runs after this method returns.
     */
    public void onEventMainThread(VerifyEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 4777, new Class[]{VerifyEvent.class}, Void.TYPE).isSupported && event != null && event.success) {
            receivedCode = event.pId;
            handler.sendEmptyMessage(102);
        }
    }

    /**
     * These lifecycle overrides only report to the monitoring agent around the super call and have
     * no patch check.
     */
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
     * Counts 120 seconds with a tick each second, driving the tip text; it is an inner class, so
     * it updates the activity's views directly.
     */
    final class CodeCountdownTimer extends CountDownTimer {
        /**
         * Its own redirect slot, separate from the activity's.
         */
        public static ChangeQuickRedirect patchRedirect;

        public CodeCountdownTimer() {
            super(120000, 1000);
        }

        @Override
        public final void onFinish() {
            // At the end the resend button appears and the countdown row is hidden, with the tip
            // reset to its base text.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4788, new Class[0], Void.TYPE).isSupported) {
                getAgainButton.setVisibility(View.VISIBLE);
                inputVcodeZoneTip.setVisibility(View.GONE);
                sendCodeTip.setText(R.string.dd_id_verfication_send_code_tip);
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (!PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, patchRedirect, false, 4789, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                inputVcodeZoneTip.setVisibility(View.VISIBLE);
                // Seconds left, rounded down. From 60 upward tip_a gets totalsec minus 60, below
                // 60 tip_b gets totalsec: 95000 ms gives tip_a with 35, and 42000 ms gives tip_b
                // with 42.
                long totalsec = millisUntilFinished / 1000;
                if (totalsec >= 60) {
                    sendCodeTip.setText(getString(R.string.dd_id_verfication_send_code_tip_a, new Object[]{Long.valueOf(totalsec - 60)}));
                } else {
                    sendCodeTip.setText(getString(R.string.dd_id_verfication_send_code_tip_b, new Object[]{Long.valueOf(totalsec)}));
                }
            }
        }
    }
}
