/*
 * Collects the account for password recovery, checks that it is a phone number or an email, and
 * submits it through ResetPasswordRequest, sometimes after a slide verification dialog.
 * onCreateView wires the views and reads the arguments. A click on next runs onNextClick, which
 * either opens the slide dialog (its success comes back through onData) or calls submitAccount
 * directly. handleAccountResponse then switches fragments according to the reply. When the
 * arguments carry a mobile number the fragment runs in mobile mode: the number becomes the input
 * hint, the original account is kept in pendingAccount, and both are sent together.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.activity.RePasswordActivity;
import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.dangdang.verify.view.RotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

/**
 * 重置密码，主界面
 */
@NBSInstrumented
public class RePasswordAccountFragment extends BaseFragment implements DataCallback {
    /**
     * Robust hot-patch redirect consulted by every PatchProxy.proxy call. When a patch for the
     * given method index is present, isSupported is true and the shown code for that index is
     * skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Account checked by onNextClick and sent by submitAccount. It is set here from the
     * BUNDLE_KEY_REGISTER_PHONE argument, and in mobile mode it is sent as the mobile number
     * instead of the account.
     */
    String accountName;

    private EditText accountEditText;
    private RotateImgCodeView codeView;
    /**
     * Account from the arguments, saved before the input is cleared in mobile mode. submitAccount
     * sends it as the account while accountName goes out as the mobile.
     */
    private String pendingAccount;
    /**
     * True once the arguments carry a non-blank mobile. It decides whether accountName or
     * pendingAccount is sent as the account, both here and in the bundle handed to the code page.
     */
    private boolean mobileMode = false;

    Button nextButton;

    TextView iconAccount;

    /**
     * Mobile from the arguments. onBackPressed uses its presence to choose between reloading a
     * plain account page and closing the activity.
     */
    private String mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment", container);
        // A patched onCreateView still closes the tracing session before returning, so the begin
        // and end markers stay paired.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36199, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment");
            return patchedView;
        }
        rootView = inflater.inflate(com.dangdang.loginplug.R.layout.fragment_repassword_account, container, false);
        // Each later block has its own patch index, so a patch can replace the view lookup, the
        // listener wiring or the argument handling separately.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36200, new Class[0], Void.TYPE).isSupported) {
            accountEditText = (EditText) rootView.findViewById(R.id.et_account);
            nextButton = (Button) rootView.findViewById(R.id.btn_next);
            codeView = (RotateImgCodeView) rootView.findViewById(R.id.code);
            // The image code view shows only when the slide verification switch is off; in slide
            // mode the dialog takes its place.
            codeView.setVisibility(AppConfig.isSlideVcodeAb() ? View.GONE : View.VISIBLE);
            iconAccount = (TextView) rootView.findViewById(R.id.icon_account);

            nextButton.setEnabled(false);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36201, new Class[0], Void.TYPE).isSupported) {
            accountEditText.addTextChangedListener(textWatcher);
            accountEditText.setOnFocusChangeListener((v, has) -> onAccountFocusChanged(v, has));
            nextButton.setOnClickListener(this::onNextClick);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36203, new Class[0], Void.TYPE).isSupported) {
            if (getArguments() != null) {
                accountName = getArguments().getString("BUNDLE_KEY_REGISTER_PHONE");
                mobile = getArguments().getString("mobile");

                if (!TextUtils.isEmpty(accountName)) {
                    accountEditText.setText(accountName);
                }

                // 传入了mobile时，手机号作为提示显示，输入框清空
                if (!StringUtils.isBlank(mobile)) {
                    accountEditText.setHint(mobile);
                    pendingAccount = accountName;
                    accountEditText.setText("");
                    mobileMode = true;
                }
            }
            //slide滑动新验证码时，旧验证图片不显示
            if (!AppConfig.isSlideVcodeAb()){
                // Loads an image code so the first submission has a captcha key and code to send.
                codeView.refresh();
            }
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment");
        return view;
    }


    /**
     * 账号聚焦事件监听
     */
    private void onAccountFocusChanged(View v, boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 36210, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasFocus) {
            // Focus darkens the account icon. Losing focus greys it again only if the input is
            // blank, so a filled field keeps the dark icon.
            iconAccount.setTextColor(getResources().getColor(com.dangdang.loginplug.R.color.title_black));
        } else if (StringUtils.isBlank(accountEditText.getText().toString())) {
            iconAccount.setTextColor(getResources().getColor(com.dangdang.loginplug.R.color.login_iconfont_gray));
        }
    }

    /**
     * Watcher built with this fragment and attached to the account input in onCreateView.
     */
    TextWatcher textWatcher = new AccountTextWatcher(this);

    /**
     * 下一步
     */
    @SensorsDataInstrumented
    private void onNextClick(View view) {
        // Starts true so that an unpatched run with an accepted account goes on to submission.
        boolean verify = true;
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 36209, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Validation is a separate patch point; a patch can return its own boolean verdict in
        // place of the checks below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36205, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            verify = (Boolean) result.result;
        } else if (TextUtils.isEmpty(accountName)) {
            showToast(getResources().getString(com.dangdang.loginplug.R.string.hint_input_account));
            verify = false;
        } else if (!StringUtils.isPhoneNumber(accountName) && !accountName.matches("^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,}$")) {
            showToast(getResources().getString(com.dangdang.loginplug.R.string.account_format_error));
            verify = false;
        }

        if (verify) {
            AppLogger.logEvent(mContext, 1716, 6975, null, null, 0, "");
            // With the slide switch on, submission waits for the dialog's success callback onData.
            // Otherwise the request goes out at once with no extra parameters.
            if (AppConfig.isSlideVcodeAb()) {
                showSlideVerify();
            } else {
                submitAccount(null);
            }
        }
        // Click tracking runs on every unpatched path, whether the account was accepted or
        // rejected.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 展示验证码弹框
     */
    private void showSlideVerify() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog reports success to this fragment through onData, which passes its result map
        // into submitAccount.
        ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("findpassword");
        fragment.setResultListener(this);
        // Casts mContext to FragmentActivity to reach its fragment manager; the dialog is added
        // under the tag SLIDEAUTH.
        fragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "SLIDEAUTH");
    }

    /**
     * 提交账户信息
     */
    private void submitAccount(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 36204, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        ResetPasswordRequest request = new ResetPasswordRequest(mContext);
        //提交刷新后的验证码
        if (request.isNeedCaptcha() && !AppConfig.isSlideVcodeAb()) {
            request.setCaptcha(codeView.getCaptchaKey(), codeView.getCaptchaCode());
        }

        if (params != null) {
            request.setExtraParams(params);
        }
        //手机模式下，发给后台的账号为pendingAccount
        request.setOtherWayStep(mobileMode ? pendingAccount : accountName, false, "", 0);
        if (mobileMode) {
            request.setMobile(accountName);
            ((RePasswordActivity) getActivity()).fragmentTag = accountName;
        }
        // The reply is handled asynchronously by handleAccountResponse, which reads it from this
        // same request object.
        request.asyncJsonRequest(() -> handleAccountResponse(request));
    }

    /**
     * 处理账户信息返回结果
     */
    private void handleAccountResponse(ResetPasswordRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, patchRedirect, false, 36208, new Class[]{ResetPasswordRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a reply that passes checkResponse is routed by errCode. errCode 0 reloads this same
        // account page with the mobile and email from data, which puts the new instance into
        // mobile mode.
        if (request.checkResponse()) {
            if (request.getResponse().optInt("errCode", -1) == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("mobile", request.getResponse().optJSONObject("data").optString("mobile"));
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", request.getResponse().optJSONObject("data").optString("email"));
                navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_KEY_REGISTER_PHONE", accountName);
                if (mobileMode) {
                    bundle.putString("mobile", accountName);
                    bundle.putString("BUNDLE_KEY_REGISTER_PHONE", pendingAccount);
                }
                navigator.switchFragment("FRAGMENT_REPASSWORD_CODE", bundle);
                StringUtils.hideKeyboard(getActivity());
            }
        } else {
            //滑动图形验证码
            if (request.getErrorCode() == 100024) {
                showSlideVerify();
            } else {
                codeView.refresh();
            }
        }
    }

    /**
     * 返回键处理
     */
    @Override
    final public boolean onBackPressed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36206, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When reached with a mobile, back reloads the account page with empty arguments, which
        // leaves mobile mode; otherwise it closes the activity. In both cases the event is
        // reported as consumed.
        if (!StringUtils.isBlank(mobile)) {
            Bundle bundle = new Bundle();
            navigator.switchFragment("FRAGMENT_REPASSWORD_ACCOUNT", bundle);
        } else {
            getActivity().finish();
        }
        return true;
    }

    /**
     * 验证码验证成功
     */
    @Override
    final public void onData(Map<String, String> businessExt) {
        if (PatchProxy.proxy(new Object[]{businessExt}, this, patchRedirect, false, 36207, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Called by the slide dialog on success. Its map is submitted as extra request parameters.
        submitAccount(businessExt);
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordAccountFragment");
    }

}
