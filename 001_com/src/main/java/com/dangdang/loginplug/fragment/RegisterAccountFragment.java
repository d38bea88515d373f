/*
 * First registration step: it collects an 11-character phone number and the user's agreement to
 * the linked clauses, then sends a quick-register request. afterTextChanged keeps phone current
 * and enables the next button only at length 11, and onClick checks again through checkClick
 * before submitting. A configuration switch picks the human check. When the slide check is on, a
 * verify dialog opens, and its onData reply fills the request's extra params before submitRegister
 * runs. When it is off, the rotating image code is shown from the start, and its key and code go
 * with the request whenever the request needs a captcha. A separate callback object handles the
 * reply.
 */
package com.dangdang.loginplug.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.IconFontTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.request.RegisterQuicklyRequest;
import com.dangdang.verify.view.RotateImgCodeView;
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
 * 注册方式一：输入手机号
 */
@NBSInstrumented
public class RegisterAccountFragment extends BaseFragment implements TextWatcher, View.OnClickListener, DataCallback {
    /**
     * Robust hot-patch redirect. In every method below, a supported PatchProxy result replaces the
     * method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 手机号码输入框
     */
    EditText phoneInput;
    /**
     * 下一步 btn
     */
    private Button nextButton;
    /**
     * 输入的手机号码
     */
    String phone;
    /**
     * 请求对象
     */
    RegisterQuicklyRequest registerRequest;
    /**
     * 旋转图片验证码
     */
    RotateImgCodeView imgCodeView;
    /**
     * 电话icon
     */
    TextView phoneIcon;
    /**
     * 协议
     */
    EasyTextView clauseView;
    /**
     * 协议前面选择框
     */
    private IconFontTextView checkView;
    /**
     * 用户是否勾选标识
     */
    private boolean agreed;

    /**
     * Builds the screen in a fixed order, because listeners and data need the views found first.
     * With the slide check off, the image code view is made visible and refreshed here, so it
     * already holds a code before the first submit. With the switch on, that view is not touched
     * here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment", container);
        PatchProxyResult rstPP = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36271, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (rstPP.isSupported) {
            View result = (View) rstPP.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment");
            return result;
        }
        rootView = inflater.inflate(R.layout.fragment_register_account, container, false);
        initView();
        addListener();
        initData();
        phoneInput.requestFocus();
        if (!AppConfig.isSlideVcodeAb()) {
            imgCodeView.setVisibility(View.VISIBLE);
            imgCodeView.refresh();
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36272, new Class[0], void.class).isSupported) {
            return;
        }
        phoneInput = (EditText) rootView.findViewById(R.id.et_account);
        nextButton = (Button) rootView.findViewById(R.id.btn_next);
        imgCodeView = (RotateImgCodeView) rootView.findViewById(R.id.code);
        phoneIcon = (TextView) rootView.findViewById(R.id.icon_phone);
        // Starts disabled. Only afterTextChanged enables it, once the trimmed input is exactly 11
        // characters long.
        nextButton.setEnabled(false);
        clauseView = (EasyTextView) rootView.findViewById(R.id.tv_clause);
        checkView = (IconFontTextView) rootView.findViewById(R.id.tv_check);
    }

    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36273, new Class[0], void.class).isSupported) {
            return;
        }
        phoneInput.addTextChangedListener(this);
        phoneInput.setOnFocusChangeListener(new RegisterAccountFocusListener(this));
        nextButton.setOnClickListener(this);
        checkView.setOnClickListener(this);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36274, new Class[0], void.class).isSupported) {
            return;
        }
        // Created once here and reused by every submitRegister call and by onData.
        registerRequest = new RegisterQuicklyRequest(mContext);
        String clause0 = getString(R.string.register_clause_new_1);
        String clause1 = getString(R.string.trade_clause_new);
        String clause2 = getString(R.string.community_clause_new);
        String clause3 = getString(R.string.secret_clause_new);
        // clause0 is the format pattern, and clause1, clause2 and clause3 fill its placeholders in
        // that order. Each of those three strings is then found in the result and made clickable.
        String clause = String.format(clause0, clause1, clause2, clause3);
        SpannableString spannableString = new SpannableString(clause);
        linkClause(clause2, clause, spannableString);
        linkClause(clause1, clause, spannableString);
        linkClause(clause3, clause, spannableString);
        clauseView.setSpanText(spannableString);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        clauseView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Marks only the first occurrence of clause inside cs as clickable. For example, with cs "See
     * T1 and T2" and clause "T2", indexOf gives 11 and the span covers 11 up to 13. clause must
     * occur in cs, since indexOf yields -1 otherwise. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
     * at either edge out of the span.
     */
    private void linkClause(String clause, String cs, SpannableString spannableString) {
        if (PatchProxy.proxy(new Object[]{clause, cs, spannableString}, this, patchRedirect, false, 36275, new Class[]{String.class, String.class, SpannableString.class}, void.class).isSupported) {
            return;
        }
        int startPos = cs.indexOf(clause);
        int endPos = startPos + clause.length();
        //设置协议内容可点击
        spannableString.setSpan(new RegisterAccountClauseSpan(this, clause), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 36276, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Next button. Once checkClick passes, the slide path only opens the dialog and returns
        // early, so it repeats the instrumentation exit calls itself; the actual submit comes
        // later from onData. The other path submits at once and then logs the event.
        if (v == nextButton) {
            if (checkClick()) {
                //滑动验证码ab开关
                if (AppConfig.isSlideVcodeAb()) {
                    showVerifyDialog();
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                } else {
                    submitRegister();
                    AppLogger.logEvent(mContext, 1715, 6975);
                }
            }
        } else if (checkView == v) {
            // Checkbox tap: flips agreed and swaps the icon glyph and its color to match. agreed
            // starts false, so the first tap checks it.
            agreed = !agreed;
            if (agreed) {
                checkView.setText(mContext.getResources().getString(R.string.icon_font_round_checked));
                checkView.setTextColor(Color.parseColor("#E34038"));
            } else {
                checkView.setText(mContext.getResources().getString(R.string.icon_font_6af));
                checkView.setTextColor(Color.parseColor("#999999"));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks in order and shows a toast only for the first failure: not agreed, then an empty
     * phone, then a length other than 11. phone stays null until the first text change, and
     * TextUtils.isEmpty covers that case. Only the length is tested here, not the characters.
     */
    private boolean checkClick() {
        PatchProxyResult rstPP = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36279, new Class[0], boolean.class);
        if (rstPP.isSupported) {
            return (Boolean) rstPP.result;
        }
        if (!agreed) {
            showToast("请您先同意示例商城用户协议");
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getResources().getString(R.string.phone_is_null));
            return false;
        } else if (phone.length() == 11) {
            return true;
        } else {
            showToast(getResources().getString(R.string.phone_format_error));
            return false;
        }
    }

    /**
     * 提交注册
     */
    private void submitRegister() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36277, new Class[0], void.class).isSupported) {
            return;
        }
        // This guard is repeated because onData can reach here from the verify dialog without
        // passing through checkClick.
        if (!agreed) {
            return;
        }
        registerRequest.setMobileAndStep(phone);
        // Captcha fields are added only on the image-code path, and only when the request reports
        // that it needs one. On the slide path, verification data arrives through extraParams,
        // which onData sets.
        if (!AppConfig.isSlideVcodeAb()) {
            if (registerRequest.isNeedCaptcha()) {
                registerRequest.setCaptcha(imgCodeView.getCaptchaKey(), imgCodeView.getCaptchaCode());
            }
        }
        registerRequest.setRequestPost(true);
        // Sent as a POST. The reply goes to RegisterAccountCallback, which is given this fragment.
        registerRequest.asyncRequest(new RegisterAccountCallback(this), false);
    }

    /**
     * 显示验证码弹层
     */
    final void showVerifyDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36278, new Class[0], void.class).isSupported) {
            return;
        }
        // mContext must be a NormalActivity, because the cast is needed to reach its support
        // fragment manager. This fragment is the dialog's result listener, so the dialog answers
        // through onData.
        ForkVerifyFragment dialogFragment = ForkVerifyFragment.newInstance("register");
        dialogFragment.setResultListener(this);
        dialogFragment.show(((NormalActivity) mContext).getSupportFragmentManager(), "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 36280, new Class[]{Editable.class}, void.class).isSupported) {
            return;
        }
        // The input is trimmed, so outer spaces don't count. For example, " 12345678901 " trims to
        // 11 characters, which enables the button and darkens the phone icon; 10 or 12 characters
        // disable it again.
        phone = s.toString().trim();
        if (phone.length() != 11) {
            nextButton.setEnabled(false);
            phoneIcon.setTextColor(getResources().getColor(R.color.login_iconfont_gray));
        } else {
            nextButton.setEnabled(true);
            phoneIcon.setTextColor(getResources().getColor(R.color.title_black));
        }
    }

    @Override
    public final void onData(Map<String, String> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, patchRedirect, false, 36281, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // A null map ends the flow without submitting. Otherwise the map becomes the request's
        // extraParams, if the request exists, and submitRegister then runs its own agreed guard.
        if (datas != null) {
            if (registerRequest != null) {
                registerRequest.extraParams = datas;
            }
            submitRegister();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The performance agent's markers sit around the super call here and in the other
        // lifecycle overrides below, so each timed span includes the base work.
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterAccountFragment");
    }
}
