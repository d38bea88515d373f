/*
 * Runs the step of a password reset where the user types a phone number, gets an SMS code and,
 * once the server accepts that code, moves on to the new-password screen. onCreateView inflates
 * the layout and then runs initView, initListener and initData in that order, because listeners
 * and initial state need the views found first. A tap on the get-code button checks the typed
 * number and sends it on the shared ResetPasswordRequest; its callback, startCountdown, disables
 * the button and queues delayed messages on the handler. The next button sends the code through
 * the same request object, and on a good response goToPwdFragment hands phone, code and typed
 * number to the password fragment. Back presses and view destruction clear isCounting and drop
 * every pending handler message.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RePasswordEmailToPhoneFragment extends BaseFragment {
    /**
     * Checked at the start of each method through PatchProxy; when the returned result reports
     * isSupported, the method returns early and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    android.widget.Button nextButton;
    ClearEditText codeInput;
    Button getCodeButton;
    private ResetPasswordRequest accountRequest;
    /**
     * Accepts exactly 11 digits with a leading 1, because String.matches must match the whole
     * text: "13800000000" passes, while "23800000000" and the 10-digit "1380000000" fail.
     */
    private final String phoneRegex = "^1\\d{10}$";
    private String phone;
    /**
     * Set only in goToPwdFragment after the server accepts the code, then read by
     * bindParamsPwdFragment.
     */
    private String code;
    /**
     * Reset to 120 on each valid get-code tap; scheduleCountdownTick queues another tick only
     * while this is 0 or more.
     */
    int countdownSeconds = 120;
    private ClearEditText phoneInput;
    /**
     * Cleared in onBackPressed and onDestroyView so that scheduleCountdownTick stops queuing ticks
     * once the screen is leaving.
     */
    private Boolean isCounting = true;
    /**
     * The handler is built with a reference to this fragment; its pending messages are removed in
     * onBackPressed and onDestroyView.
     */
    final Handler handler = new RePasswordEmailCountdownHandler(this);

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36236, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment");
            return view;
        }

        rootView = inflater.inflate(R.layout.fragment_repassword_email_to_phone, container, false);

        initView();
        initListener();
        initData();

        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment");
        return view;
    }

    private void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36237, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        getCodeButton = rootView.findViewById(R.id.btn_re_code);
        nextButton = rootView.findViewById(R.id.btn_next);
        codeInput = rootView.findViewById(R.id.et_code);
        phoneInput = rootView.findViewById(R.id.left_warning_content);
    }

    private void initListener() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36238, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        getCodeButton.setOnClickListener(this::onGetCodeClick);
        nextButton.setOnClickListener(this::onNextClick);
    }

    private void initData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36241, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // mobile is only shown as the input hint, while phone is the account value sent with every
        // request; getArguments() is used without a null check, so the fragment must be created
        // with arguments.
        String mobile = getArguments().getString("mobile");
        phone = getArguments().getString("BUNDLE_KEY_REGISTER_PHONE");
        accountRequest = new ResetPasswordRequest(mContext);
        getCodeButton.setEnabled(true);
        getCodeButton.setText("获取验证码");
        // Next and the code field stay disabled until a code request succeeds and startCountdown
        // calls enableCodeInput.
        nextButton.setEnabled(false);
        codeInput.setEnabled(false);
        phoneInput.setHint(mobile);
    }

    @SensorsDataInstrumented
    private void onGetCodeClick(View v) {

        // On the patched path only the click tracking runs.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36249, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // A second patch check, with its own id, guards the validation and request body separately
        // from the click handler.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36239, new Class[0], Void.TYPE).isSupported) {
            // An empty field and a malformed number each show their own toast; only a number that
            // matches phoneRegex sends a request.
            if (!TextUtils.isEmpty(phoneInput.getText())) {
                if (phoneInput.getText().toString().matches(phoneRegex)) {
                    // Resetting before the request means a new countdown starts from 120 even if
                    // an earlier one ran.
                    countdownSeconds = 120;
                    // The step is keyed by the phone from the arguments, while the typed number
                    // goes in separately through setMobile below.
                    accountRequest.setOtherWayStep(phone, false, "", 0);
                    accountRequest.disableCaptcha();
                    // 这里设置为绑定的手机号
                    accountRequest.setMobile(phoneInput.getText().toString());
                    // startCountdown runs as the completion callback and checks the response
                    // itself before changing any view.
                    accountRequest.asyncJsonRequest(this::startCountdown);
                } else {
                    ToastManager.getInstance(mContext).showToast("手机号格式不正确");
                }
            } else {
                ToastManager.getInstance(mContext).showToast("请输入手机号");
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNextClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36247, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The code request is not checked here; the field can only be typed into after
        // enableCodeInput has run.
        if (!TextUtils.isEmpty(codeInput.getText())) {
            // Reuses accountRequest, now switched to the verify step with the argument phone and
            // the typed code.
            accountRequest.setVerifyStep(phone, codeInput.getText().toString(), false, "", 0);
            accountRequest.asyncJsonRequest(this::goToPwdFragment);
        } else {
            ToastManager.getInstance(mContext).showToast("请输入验证码");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void goToPwdFragment() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36248, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // On a failed check nothing changes, so the user can edit the code and tap next again.
        if (accountRequest.checkResponse()) {
            // The code is captured only after the server accepts it, so the next screen receives a
            // verified value.
            code = codeInput.getText().toString();
            navigator.switchFragment("FRAGMENT_REPASSWORD_PWD", bindParamsPwdFragment());
        }
    }

    private void startCountdown() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36246, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (accountRequest.checkResponse()) {
            getCodeButton.setEnabled(false);
            // The label matches the 120 that onGetCodeClick set just before the request.
            getCodeButton.setText("剩余120s");
            scheduleCountdownTick();
            enableCodeInput();
        }
    }

    final void scheduleCountdownTick() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36242, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (handler != null) {
            // Removing any queued message 1 first keeps at most one tick pending, so repeated
            // calls never make the countdown run faster.
            handler.removeMessages(1);
            if (countdownSeconds >= 0 && isCounting) {
                // One message per second while counting is still allowed and time remains.
                handler.sendMessageDelayed(handler.obtainMessage(1), 1000);
            }
        }
    }

    private void enableCodeInput() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36240, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        nextButton.setEnabled(true);
        codeInput.setEnabled(true);
        codeInput.requestFocus();
    }

    private Bundle bindParamsPwdFragment() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36244, new Class[0], Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_REGISTER_PHONE", phone);
        bundle.putString("BUNDLE_KEY_PHONE_CODE", code);
        bundle.putString("BUNDLE_KEY_OTHER_ACCOUNT", "");
        bundle.putBoolean("BUNDLE_KEY_IS_USER_OTHER_ACCOUNT", false);
        bundle.putString("BUNDLE_KEY_OTHER_WAY_TYPE", "");
        bundle.putInt("BUNDLE_KEY_ORDER_TEL_NUM", 0);
        // Carries the number typed here; the password fragment prefers this value over the
        // activity tag when it sets the request's mobile.
        bundle.putString("mobile", phoneInput.getText().toString());
        return bundle;
    }

    @Override
    public final boolean onBackPressed() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36243, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Stops further ticks before the base class handles the back press.
        isCounting = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36245, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Same teardown as onBackPressed, so leaving by either route stops the countdown messages.
        isCounting = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These lifecycle overrides only wrap the superclass calls with fragment session tracing.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment");
    }

}
