/*
 * Runs the last step of the password reset: the user types a new password, watches a strength
 * meter and submits it. initData copies phone, verified code and account options from the
 * arguments, which the email-to-phone screen writes with bindParamsPwdFragment, plus an optional
 * "username". afterTextChanged keeps the trimmed text in password, enables submit only when that
 * text is non-empty and repaints the meter. On submit, checkPassword validates the password and a
 * new ResetPasswordRequest is sent with FinishActivityCallback handling the reply. Back shows a
 * confirmation dialog instead of leaving at once.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.activity.RePasswordActivity;
import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.dangdang.loginplug.utils.ChineseCheckUtils;
import com.dangdang.loginplug.utils.PasswordStrengthUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RePasswordPwdFragment extends BaseFragment implements TextWatcher, View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Checked at the start of each method through PatchProxy; a supported result makes the method
     * return early without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView showPasswordToggle;
    ClearEditText passwordInput;
    boolean passwordValid;
    private Button submitButton;
    private TextView weakLevelView;
    private TextView normalLevelView;
    private TextView strongLevelView;
    private LinearLayout warnLayout;
    private TextView warnText;
    private String registerPhone;
    private String phoneCode;
    private String otherAccount;
    private String mobile;
    private String username;
    /**
     * These defaults remain when the fragment has no arguments.
     */
    private boolean isOtherAccount = false;
    private String otherWayType = "";
    private int orderTelNumValue = 0;
    /**
     * Holds the trimmed input from afterTextChanged; checkPassword and the strength meter both
     * read it rather than the raw field.
     */
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordPwdFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36251, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.loginplug.fragment.RePasswordPwdFragment");
            return view;
        }

        rootView = inflater.inflate(R.layout.fragment_repassword_new_pwd, container, false);

        // initView must run first because initListener attaches to the views it finds; initData
        // touches no views.
        initView();
        initData();
        initListener();

        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordPwdFragment");
        return view;
    }

    private void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36252, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        submitButton = rootView.findViewById(R.id.set_new_password);
        showPasswordToggle = rootView.findViewById(R.id.chb_show_password);
        passwordInput = rootView.findViewById(R.id.et_password);
        weakLevelView = rootView.findViewById(R.id.pwd_weak);
        normalLevelView = rootView.findViewById(R.id.pwd_normal);
        strongLevelView = rootView.findViewById(R.id.pwd_strong);
        warnLayout = rootView.findViewById(R.id.ll_warn);
        warnText = rootView.findViewById(R.id.warn_text);

        // Submit stays disabled until afterTextChanged sees non-blank text.
        submitButton.setEnabled(false);
    }

    private void initData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36254, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Without arguments every string field stays null and the flags keep their defaults.
        if (getArguments() != null) {
            registerPhone = getArguments().getString("BUNDLE_KEY_REGISTER_PHONE");
            phoneCode = getArguments().getString("BUNDLE_KEY_PHONE_CODE");
            otherAccount = getArguments().getString("BUNDLE_KEY_OTHER_ACCOUNT");
            isOtherAccount = getArguments().getBoolean("BUNDLE_KEY_IS_USER_OTHER_ACCOUNT");
            otherWayType = getArguments().getString("BUNDLE_KEY_OTHER_WAY_TYPE");
            orderTelNumValue = getArguments().getInt("BUNDLE_KEY_ORDER_TEL_NUM");
            mobile = getArguments().getString("mobile");
            // The email-to-phone screen's bundle has no "username" key, so on that path this is
            // null.
            username = getArguments().getString("username");
        }
    }

    private void initListener() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36253, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        passwordInput.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        // Clicks on the toggle go to PasswordToggleListener, built with this fragment, rather than
        // to this class's onCheckedChanged.
        showPasswordToggle.setOnClickListener(new PasswordToggleListener(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit path below calls onClickEventExit, so the enter and exit tracing calls stay
        // paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36257, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == submitButton) {
            // The keyboard is hidden before validation, so it closes whether or not the password
            // passes.
            StringUtils.hideSoftKeyboard(getActivity());
            if (checkPassword()) {
                // A separate patch id guards just the request-building block.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36255, new Class[0], Void.TYPE).isSupported) {
                    ResetPasswordRequest request = new ResetPasswordRequest(mContext);
                    // The account values come from initData, and password is the trimmed text from
                    // afterTextChanged.
                    request.setPasswordStep(registerPhone, phoneCode, password, isOtherAccount, otherWayType,
                            orderTelNumValue);
                    // A non-empty mobile from the arguments wins; otherwise the host activity's
                    // fragmentTag is used, and the cast requires the host to be a
                    // RePasswordActivity.
                    if (!StringUtils.isEmpty(mobile)) {
                        request.setMobile(mobile);
                    } else {
                        request.setMobile(((RePasswordActivity) getActivity()).fragmentTag);
                    }
                    request.setUsername(username);
                    // The callback gets both this fragment and the request, so it can read the
                    // request's response.
                    request.asyncRequest(new FinishActivityCallback(this, request), false);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // The boolean is boxed as a Byte, 1 or 0, to pass it through the proxy's Object array.
        if (PatchProxy.proxy(new Object[]{btn, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 36258, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(btn);
            return;
        } else {
            // Checked shows the password as plain text and unchecked masks it again.
            if (isChecked) {
                passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            if (passwordInput.getText() != null && passwordInput.getText().length() >= 0) {
                // Moves the cursor to the end of the text after the transformation is swapped.
                passwordInput.setSelection(passwordInput.getText().length());
                SensorsDataAutoTrackHelper.trackViewOnClick(btn);
                return;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(btn);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 36259, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Trimming means blank input disables submit: "   " becomes "" and gives length 0, while "
        // abc  " becomes "abc".
        password = s.toString().trim();
        if (password.length() == 0) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
        // The raw Editable is passed on because the meter's visibility depends on the untrimmed
        // length.
        updatePasswordStrengthIndicator(s);
    }

    @Override
    public final boolean onBackPressed() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36260, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Yes goes to RePasswordDialogClickListener and No to DialogClickListener, each built with
        // this fragment.
        new CommonDialog.CommonDialogBuilder(mContext).setMessage("您确定要放弃找回密码吗？").setPositiveButton(R.string.yes, new RePasswordDialogClickListener(this))

                .setNegativeButton(R.string.no,  new DialogClickListener(this))

                .show();

        // Returning true marks the back press as handled here, so the base class does not act on
        // it.
        return true;
    }

    private boolean checkPassword() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36256, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The checks run in order and only the first failure shows its toast: "abc" is non-empty
        // and has no Chinese, but its length 3 is under 6, so it gets the length error; lengths 6
        // to 20 pass.
        boolean value = true;
        if (TextUtils.isEmpty(password)) {
            showToast(R.string.password_is_null);
            value = false;
        } else if (ChineseCheckUtils.containsChinese(password)) {
            showToast(R.string.password_no_rule);
            value = false;
        } else if (password.length() < 6 || password.length() > 20) {
            showToast(R.string.password_length_error);
            value = false;
        }
        return value;
    }

    private void updatePasswordStrengthIndicator(Editable s) {

        // Type counts 1, 2 and 3 map to low, medium and high; any other value, such as 0 for an
        // empty password, leaves the bars and text as they were.
        switch (PasswordStrengthUtils.countCharTypes(password)) {
            case 1:
                weakLevelView.setBackgroundResource(R.drawable.pwd_weak_bg);
                normalLevelView.setBackgroundResource(R.drawable.pwd_normal_bg);
                strongLevelView.setBackgroundResource(R.drawable.pwd_normal_bg);
                warnText.setText("密码安全级别-低");
                // getResources needs an attached context, so the colour is only set when
                // getContext() is not null.
                if (getContext() != null) {
                    warnText.setTextColor(getResources().getColor(R.color.pwd_weak));
                }
                break;
            case 2:
                weakLevelView.setBackgroundResource(R.drawable.pwd_middle_bg);
                normalLevelView.setBackgroundResource(R.drawable.pwd_middle_bg);
                strongLevelView.setBackgroundResource(R.drawable.pwd_normal_bg);
                warnText.setText("密码安全级别-中");
                if (getContext() != null) {
                    warnText.setTextColor(getResources().getColor(R.color.pwd_middle));
                }
                break;
            case 3:
                weakLevelView.setBackgroundResource(R.drawable.pwd_strong_bg);
                normalLevelView.setBackgroundResource(R.drawable.pwd_strong_bg);
                strongLevelView.setBackgroundResource(R.drawable.pwd_strong_bg);
                warnText.setText("密码安全级别-高");
                if (getContext() != null) {
                    warnText.setTextColor(getResources().getColor(R.color.pwd_strong));
                }
                break;
        }
        // the warning row follows the raw, untrimmed input length
        if (s.length() >= 6) {
            warnLayout.setVisibility(View.VISIBLE);
            warnText.setVisibility(View.VISIBLE);
        } else {
            warnLayout.setVisibility(View.GONE);
            warnText.setVisibility(View.GONE);
        }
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
                "com.dangdang.loginplug.fragment.RePasswordPwdFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordPwdFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RePasswordPwdFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RePasswordPwdFragment");
    }

}
