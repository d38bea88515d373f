/*
 * Drives the second password-recovery step: sending a verification code to the phone, email or
 * alternate account, then submitting the code the user enters. onCreateView reads the arguments
 * into fields, creates one ResetPasswordRequest that every later send and verify call reuses, and
 * sets the target shown by PhoneCodeView. sendVerifyCode and submitCode fill that shared request
 * for the send or verify step and pass the reply to handleSendResult or handleSubmitResult, which
 * act on the error code. Error 100024 opens a slide verification dialog, and its success, through
 * onData, resends the code. A successful verify leads to the new-password page, either directly or
 * after a phone-binding screen whose result arrives in onActivityResult.
 */
package com.dangdang.loginplug.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * 邮箱或短信发送验证码页面
 */
@NBSInstrumented
public class RePasswordCodeFragment extends BaseFragment implements View.OnClickListener, DataCallback {
    /**
     * Robust hot-patch redirect. Each PatchProxy.proxy call below skips the shown body when a
     * patch for its method index reports isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;
    // 其他账户
    private String otherAccount;
    // 是否使用其他账号
    private boolean isOtherAccountUser = false;
    // 其他找回方式类型
    private String otherWayType = "";
    /**
     * Count taken from the arguments and passed unchanged to both request steps and to the next
     * pages.
     */
    private int orderTelNum = 0;
    private String mobile;
    /**
     * Set when the arguments carry a non-blank mobile. Requests then use mobileAccount as the
     * account and add the mobile.
     */
    private boolean mobileMode;
    /**
     * Account received as BUNDLE_KEY_REGISTER_PHONE, kept separately so mobile-mode requests can
     * send it alongside the mobile.
     */
    private String mobileAccount;

    private String registerPhone;

    /**
     * Single request shared by the send and verify steps. Its captcha, extra parameters and
     * feedback settings carry over from one call to the next.
     */
    ResetPasswordRequest request;

    Button nextButton;

    PhoneCodeView codeView;

    private TextView otherMethodView;

    /**
     * Code from the arguments, replaced by the typed code in submitCode. It is passed on to later
     * pages and to the phone-binding screen.
     */
    private String phoneCode;

    /**
     * 设置请求是否显示加载框和提示
     */
    void setRequestFeedback(boolean show) {
        if (PatchProxy.proxy(new Object[]{show ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 36220, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Loading indicator and toast are switched together on the shared request.
        request.setShowLoading(show);
        request.setShowToast(show);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36212, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment");
            return patchedView;
        }
        rootView = inflater.inflate(com.dangdang.loginplug.R.layout.fragment_repassword_code, container, false);
        // Each block has its own patch index, so view lookup, argument handling and listener
        // wiring can be replaced separately.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36213, new Class[0], Void.TYPE).isSupported) {
            otherMethodView = (TextView) rootView.findViewById(R.id.tv_other);
            nextButton = (Button) rootView.findViewById(R.id.btn_next);
            codeView = (PhoneCodeView) rootView.findViewById(R.id.code);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36215, new Class[0], Void.TYPE).isSupported) {
            request = new ResetPasswordRequest(mContext);
            // Captcha is switched off on the fresh request. sendVerifyCode sets one only if
            // isNeedCaptcha still reports true.
            request.disableCaptcha();

            if (getArguments() != null) {
                registerPhone = getArguments().getString("BUNDLE_KEY_REGISTER_PHONE");
                phoneCode = getArguments().getString("BUNDLE_KEY_PHONE_CODE");
                mobile = getArguments().getString("mobile");
                // setPhone may run up to three times and the last call wins: otherAccount if
                // non-empty, else mobile if non-blank, else registerPhone.
                codeView.setPhone(registerPhone);

                // Mobile mode hides the other-method link and starts the countdown at once.
                if (!StringUtils.isBlank(mobile)) {
                    mobileMode = true;
                    codeView.setPhone(mobile);
                    mobileAccount = registerPhone;
                    otherMethodView.setVisibility(View.GONE);
                    codeView.startCountdown();
                }

                otherAccount = getArguments().getString("BUNDLE_KEY_OTHER_ACCOUNT");
                // With an alternate account, the view resets only if the previous page reported
                // other_send_success. Without an alternate account it always resets.
                if (!TextUtils.isEmpty(otherAccount)) {
                    isOtherAccountUser = getArguments().getBoolean("BUNDLE_KEY_IS_USER_OTHER_ACCOUNT");
                    otherWayType = getArguments().getString("BUNDLE_KEY_OTHER_WAY_TYPE");
                    orderTelNum = getArguments().getInt("BUNDLE_KEY_ORDER_TEL_NUM");
                    boolean otherSendSuccess = getArguments().getBoolean("other_send_success", false);
                    if (otherSendSuccess) {
                        codeView.reset();
                    }
                    codeView.setPhone(otherAccount);
                } else {
                    codeView.reset();
                }
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36214, new Class[0], Void.TYPE).isSupported) {
            otherMethodView.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            // Code input events go to a listener built with this fragment.
            codeView.setOnCodeListener(new RePasswordCodeViewListener(this));
        }
        // start runs after the view has been configured, whether or not the argument block was
        // patched.
        codeView.start();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment");
        return view;
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36216, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the code view once the fragment's view is torn down.
        codeView.release();
    }


    /***
     * 发送验证码
     */
    void sendVerifyCode(String captchaKey, String captchaCode) {
        if (PatchProxy.proxy(new Object[]{captchaKey, captchaCode}, this, patchRedirect, false, 36217, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The captcha arguments are used only if the request still asks for one; resendCode passes
        // empty strings after disabling it.
        if (request.isNeedCaptcha()) {
            request.setCaptcha(captchaKey, captchaCode);
        }

        // Example: in mobile mode the account sent is mobileAccount, plus setMobile(mobile);
        // otherwise it is registerPhone with no mobile. The alternate-account flag, type and count
        // go along in both cases.
        request.setOtherWayStep(mobileMode ? mobileAccount : registerPhone, isOtherAccountUser, otherWayType, orderTelNum);
        if (mobileMode) {
            request.setMobile(mobile);
        }
        request.asyncJsonRequest(this::handleSendResult);
    }


    private void handleSendResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 0 means the code was sent: show the server message and clear the input. 111 marks the
        // input as wrong without a toast, 100024 asks for slide verification, and any other code
        // shows the message with the error state.
        switch (request.getErrorCode()) {
            case 0:
                showToast(request.getErrorMsg());
                codeView.clearInput();
                break;
            case 111:
                codeView.showError();
                break;
            case 100024:
                showSlideVerify();
                break;
            default:
                showToast(request.getErrorMsg());
                codeView.showError();
                break;
        }
    }

    /**
     * 展示滑动验证码弹框
     */
    private void showSlideVerify() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("findpassword");
        fragment.setResultListener(this);
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SLIDEAUTH");
    }

    /**
     * 重新发送验证码
     */
    final void resendCode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        request.disableCaptcha();
        sendVerifyCode("", "");
    }

    /**
     * 提交验证码
     */
    final void submitCode() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the typed code into phoneCode, so buildArguments and the binding screen carry the
        // value that was submitted.
        phoneCode = codeView.getCode();
        request.setVerifyStep(mobileMode ? mobileAccount : registerPhone, phoneCode,
                isOtherAccountUser, otherWayType, orderTelNum);
        if (mobileMode) {
            request.setMobile(mobile);
        }
        // The reply stays on the shared request and is read by handleSubmitResult.
        request.asyncJsonRequest(this::handleSubmitResult);
    }

    /**
     * 处理提交验证码返回结果
     */
    private void handleSubmitResult() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        switch (request.getErrorCode()) {
            case 0: {
                showToast(request.getErrorMsg());
                // The rest of the success path is its own patch point; when it is patched, only
                // the toast above runs here.
                if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36222, new Class[0], Void.TYPE).isSupported) {
                    break;
                }
                codeView.showCompleted();
                // 需要绑定手机时跳转到绑定手机页面
                if (request.needBindPhone == 1) {
                    Bundle bundleBindPhone = new Bundle();
                    bundleBindPhone.putString("selectModeStr", registerPhone);
                    bundleBindPhone.putBoolean("isEmailVcode", true);//邮箱验证码
                    bundleBindPhone.putString("vcCode", phoneCode);
                    bundleBindPhone.putBoolean("isDirectBindgPhone", false);
                    bundleBindPhone.putBoolean("isFromRePassword", true);
                    bundleBindPhone.putString("email", registerPhone);
                    UrlDispatcher.getInstance().resolveAction(mContext, "bindphone://")
                            .withExtras(bundleBindPhone)
                            .forResult(100)
                            .start();
                    break;
                }
                // Without binding, the fragment goes straight to the new-password page with its
                // current state.
                Bundle bundle = buildArguments();
                navigator.switchFragment("FRAGMENT_REPASSWORD_PWD", bundle);
                break;
            }
            case 111:
                codeView.showError();
                break;
            case 100024:
                showSlideVerify();
                break;
            // 46 shows the message with the error state. 6 shows the message and marks the view
            // completed without leaving the page. Any other code does nothing.
            case 46:
                showToast(request.getErrorMsg());
                codeView.showError();
                break;
            case 6:
                showToast(request.getErrorMsg());
                codeView.showCompleted();
                break;
            default:
                break;
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36223, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Next hides the keyboard before submitting the code.
        if (v == nextButton) {
            AppLogger.logEvent(mContext, 1716, 6977, null, null, 0, "");
            StringUtils.hideKeyboard(getActivity());
            submitCode();
        } else if (v == otherMethodView) {
            AppLogger.logEvent(mContext, 1716, 6414, null, null, 0, "");
            // With no alternate account yet, the registered account is used, so the other-method
            // page always receives one.
            if (TextUtils.isEmpty(otherAccount)) {
                otherAccount = registerPhone;// 默认替换成登录账号
            }
            Bundle bundle = buildArguments();
            navigator.switchFragment("FRAGMENT_REPASSWORD_OTHER_METHOD", bundle);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 构建参数
     */
    private Bundle buildArguments() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false,
                36224, new Class[0], Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The bundle holds the keys onCreateView reads. mobile is not among them, so pages built
        // from it get no mobile.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_REGISTER_PHONE", registerPhone);
        bundle.putString("BUNDLE_KEY_PHONE_CODE", phoneCode);
        bundle.putString("BUNDLE_KEY_OTHER_ACCOUNT", otherAccount);
        bundle.putBoolean("BUNDLE_KEY_IS_USER_OTHER_ACCOUNT",
                isOtherAccountUser);
        bundle.putString("BUNDLE_KEY_OTHER_WAY_TYPE", otherWayType);
        bundle.putInt("BUNDLE_KEY_ORDER_TEL_NUM", orderTelNum);
        return bundle;
    }

    /**
     * 重写back键，点击back后先弹出是否放弃对话框
     */
    @Override
    final public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36225, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Back always opens a confirmation dialog and consumes the event; the page is left only if
        // the user confirms.
        new CommonDialog.CommonDialogBuilder(mContext)
                .setMessage("\u60a8\u786e\u5b9a\u8981\u653e\u5f03\u627e\u56de\u5bc6\u7801\u5417\uff1f")
                .setPositiveButton(R.string.yes, this::onDiscardConfirm)
                .setNegativeButton(R.string.no, RePasswordCodeFragment::onDiscardCancel)
                .show();
        return true;
    }

    /**
     * 确认放弃回调方法
     */
    @SensorsDataInstrumented
    private void onDiscardConfirm(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 36228, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            return;
        }
        // Null arguments bring the account page back in its plain, non-mobile state.
        navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", null);
        // The code view is released before the page is replaced.
        codeView.release();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);

    }

    /**
     * 不放弃回调方法
     */
    @SensorsDataInstrumented
    private static void onDiscardCancel(DialogInterface dialog, int which) {
        // Declining only records the dialog click; the page stays as it is.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Activity返回回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, patchRedirect, false, 36226, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the binding screen, request code 100, continues. The
        // username it returns is added to the usual arguments.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = buildArguments();
            bundle.putString("username", data.getStringExtra("username"));
            navigator.switchFragment("FRAGMENT_REPASSWORD_PWD", bundle);

        }
    }

    @Override
    final public void onData(Map<String, String> businessExt) {
        if (PatchProxy.proxy(new Object[]{businessExt}, this, patchRedirect, false, 36227, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Creates the request if the view was never built, because onCreateView is where it is
        // normally made.
        if (request == null) {
            request = new ResetPasswordRequest(mContext);
        }
        // The slide result is attached as extra parameters and stays on the shared request for
        // later calls.
        request.setExtraParams(businessExt);
        resendCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The lifecycle overrides only bracket the super calls with tracing begin and end markers.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordCodeFragment");
    }
}
