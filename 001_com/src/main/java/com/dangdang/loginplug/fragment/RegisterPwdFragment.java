/*
 * Final screen of the registration flow, where the user sets a password for the phone number
 * verified earlier. Arguments carry the phone, the SMS code and the source screen; onCreateView
 * inflates the layout and runs initView, initData and initEvent in that order. Each edit of the
 * password field updates the Complete button and a three-bar strength indicator. On Complete,
 * verifyPassword checks the agreement box and the password rules before setPassword sends phone,
 * password and code through a shared RegisterQuicklyRequest. The agreement text carries two
 * clickable clause spans, and the back key asks the user to confirm leaving.
 */
package com.dangdang.loginplug.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.IconFontTextView;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.listener.LoginSuccessListener;
import com.dangdang.loginplug.request.RegisterQuicklyRequest;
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

/**
 * 密码输入
 */
@NBSInstrumented
public class RegisterPwdFragment extends BaseFragment implements View.OnClickListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener {
	/**
	 * Each method below first offers its call to PatchProxy with this field and its own integer;
	 * when isSupported is reported, it returns at once, with the proxy's value where it returns
	 * one, and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	// 画面跳转所需参数
	// 手机号
    String phone;
    // 手机验证码
    private String phoneCode;
    // 跳转来源画面
    String from;

    // 画面上控件
    // 同意注册协议点击按钮
	private IconFontTextView checkView;
	// 同意注册协议说明
	EasyTextView clauseView;
	// 完成按钮
	private Button completeButton;
	// 密码点击按钮
	TextView showPasswordView;
	// 密码输入框
    EditText passwordEdit;
    // 密码强度提示 (弱)
	private TextView pwdWeakView;
	// 密码强度提示 (中)
	private TextView pwdNormalView;
	// 密码强度提示 (强)
	private TextView pwdStrongView;
	// 密码长度5以下时隐藏强度信息
	private LinearLayout warnLayout;
	// 密码强度文本提示
	private TextView warnText;
	
	// Request连接
	RegisterQuicklyRequest requester;
	
    // 画面跳转接口
	LoginSuccessListener loginSuccessListener;

    // 从密码输入框获取的密码内容
	private String password;
	boolean isWarnShown;
    // 同意注册协议状态 (true : 同意)
	private boolean clauseChecked = true;

    /**
     * Activity关联Fragment初始化
     */
	@Override
	public void onAttach(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36318, new Class[]{Activity.class},
				void.class).isSupported) {
			return;
		}
		super.onAttach(activity);
		try {
			// The host activity must implement LoginSuccessListener; a failed cast is caught and
			// the field keeps its previous value, null on the first attach.
			loginSuccessListener = (LoginSuccessListener) activity;
		} catch (Exception e) {
			Throwable cause = new Throwable(activity.toString() + " must implements ILoginSuccessListener");
		}
	}

    /**
     * 触发自动生成Fragment视图
     */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The begin and end session calls bracket view creation, and the proxied early return
		// closes the session too.
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
				"com.dangdang.loginplug.fragment.RegisterPwdFragment", container);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
				changeQuickRedirect, false, 36319,
				new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			View patchedView = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
					"com.dangdang.loginplug.fragment.RegisterPwdFragment");
			return patchedView;
		}
        rootView = inflater.inflate(R.layout.fragment_register_pwd, container, false);
        // 独立视图初期化
        initView();
        // 画面数据初始化
        initData();
        // 画面元素和监听绑定
        initEvent();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RegisterPwdFragment");
        return rootView;
    }

    /**
	 * 独立视图初期化
     */
	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36320, new Class[0], void.class).isSupported) {
			return;
		}
		// All lookups go through rootView, so this must run after the inflate in onCreateView.
		passwordEdit = (EditText) rootView.findViewById(R.id.et_password);
		showPasswordView = (TextView) rootView.findViewById(R.id.chb_show_password);
		completeButton = (Button) rootView.findViewById(R.id.btn_complete);
        pwdWeakView = (TextView) rootView.findViewById(R.id.pwd_weak);
        pwdNormalView = (TextView) rootView.findViewById(R.id.pwd_normal);
        pwdStrongView = (TextView) rootView.findViewById(R.id.pwd_strong);
        warnLayout = (LinearLayout) rootView.findViewById(R.id.ll_warn);
        warnText = (TextView) rootView.findViewById(R.id.warn_text);
        clauseView = (EasyTextView) rootView.findViewById(R.id.tv_clause);
        checkView = (IconFontTextView) rootView.findViewById(R.id.tv_check);
        // 初始化完成按钮为不可用状态
        completeButton.setEnabled(false);
    }

    /**
	 * 画面数据初始化
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36322, new Class[0], void.class).isSupported) {
            return;
        }
        // Request连接生成
        requester = new RegisterQuicklyRequest(mContext);

        // Without arguments, phone and phoneCode stay null, and verifyPassword later sends the
        // user back to the account screen.
        Bundle args = getArguments();
        if (args != null) {
            // 跳转来源画面
	        from = args.getString("from");
	        // 手机号
	        phone = args.getString("BUNDLE_KEY_REGISTER_PHONE");
	        // 验证码
	        phoneCode = args.getString("BUNDLE_KEY_PHONE_CODE");
	    }
		// 注册协议文字设定
		String allClause = getString(R.string.register_clause_new);
		String tradeClause = getString(R.string.trade_clause_new);
		String communityClause = getString(R.string.community_clause_new);
		String regex = String.format(allClause, tradeClause, communityClause);
		SpannableString ss = new SpannableString(regex);
		// 社区协议
		setClickableClause(communityClause, regex, ss);
		// 交易协议
		setClickableClause(tradeClause, regex, ss);
		// LinkMovementMethod is what lets the TextView pass taps to the clickable spans.
		clauseView.setSpanText(ss);
		clauseView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
	 * 画面元素和监听绑定
     */
    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36321, new Class[0], void.class).isSupported) {
            return;
        }
        // 完成按钮点击事件监听
		completeButton.setOnClickListener(this);
		// 密码输入事件监听
		passwordEdit.addTextChangedListener(this);
		// 密码显示点击事件监听
		showPasswordView.setOnClickListener(new PasswordVisibilityListener(this));
		// checkView shares onClick with completeButton; onClick tells them apart by identity.
		checkView.setOnClickListener(this);
    }

    /**
     * 注册协议链接设定
     * @param clause 协议文字
     * @param allClause 所有注册协议文字
     * @param ss ClickableSpan
     */
    private void setClickableClause(String clause, String allClause, SpannableString ss) {
		if (PatchProxy.proxy(new Object[]{clause, allClause, ss}, this, changeQuickRedirect, false, 36323,
				new Class[]{String.class, String.class, SpannableString.class}, void.class).isSupported) {
			return;
		}
		// The clause must occur in allClause, and only its first occurrence is linked; for
		// example, a clause of length 4 found at index 10 gets the span 10 to 14.
		int start = allClause.indexOf(clause);
		int end = start + clause.length();
		// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
		ss.setSpan(new RegisterPwdClauseSpan(this, clause), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	/**
	 * 点击事件监听
	 */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36324, new Class[]{View.class},
				void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// 发送密码
		if (v == completeButton) {
			// 进行密码 是否符合后台密码规则 验证
			if (verifyPassword()) {
                // Request请求，限定密码操作并提交验证
				setPassword(phone, password, phoneCode);
			}
            // 进行同意注册协议的状态变更
		} else if(v == checkView) {
			// Checked shows the check icon glyph and an empty string clears it; the background is
			// swapped only on API 16 and up, where View.setBackground exists, so older devices
			// keep their background.
			clauseChecked = !clauseChecked;
			checkView.setText(clauseChecked ? mContext.getResources().getString(R.string.icon_font_check) : "");
			if (clauseChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				checkView.setBackground(getResources().getDrawable(R.drawable.clause_shape_selected));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				checkView.setBackground(getResources().getDrawable(R.drawable.clause_shape));
			}
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

    /**
     * 设置"物理返回键"是否生效
     * @return 是否弹出返回提示框
     */
	@Override
	public final boolean onBackPressed() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36327, new Class[0],
				boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
        // 弹框提示用户是否要退出当前画面
        (new CommonDialog.CommonDialogBuilder(mContext)).setMessage("您确定要放弃注册吗？")
                .setPositiveButton(R.string.yes, new RegisterPwdExitDialogListener(RegisterPwdFragment.this))
                .setNegativeButton(R.string.no, new RegisterPwdDialogListener(RegisterPwdFragment.this))
                .show();
		return true;
	}

	@Override
	@SensorsDataInstrumented
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The boolean argument reaches the proxy boxed as byte 1 or 0.
		if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false,
				36328, new Class[]{CompoundButton.class, boolean.class}, void.class).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
			return;
		}
		// HideReturnsTransformationMethod shows the password as plain text, and
		// PasswordTransformationMethod masks it again.
		if (isChecked) {
			passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		} else {
			passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// Moves the cursor back to the end of the text after the switch.
		passwordEdit.setSelection(passwordEdit.getText().length());
		SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
	}

    /**
     * 密码文字输入变更事件监听
     */
	@Override
	public void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 36329, new Class[]{Editable.class},
				void.class).isSupported) {
			return;
		}
		// 密码输入框内容取得
		password = passwordEdit.getText().toString().trim();
		if (password.length() == 0) {
            completeButton.setEnabled(false);
		} else {
			completeButton.setEnabled(true);
		}
		// 密码强度提示切换
		int strength = PasswordStrengthUtils.countCharTypes(password);
		switch (strength) {
		case 1:
			pwdWeakView.setBackgroundResource(R.drawable.pwd_weak_bg);
			pwdNormalView.setBackgroundResource(R.drawable.pwd_normal_bg);
			pwdStrongView.setBackgroundResource(R.drawable.pwd_normal_bg);
			warnText.setText("密码安全级别-低");
			// The colour is set only while the fragment has a context; the bars and text above are
			// updated either way.
			if (getContext() != null) {
				warnText.setTextColor(getResources().getColor(R.color.pwd_weak));
			}
			break;
		case 2:
			pwdWeakView.setBackgroundResource(R.drawable.pwd_middle_bg);
			pwdNormalView.setBackgroundResource(R.drawable.pwd_middle_bg);
			pwdStrongView.setBackgroundResource(R.drawable.pwd_normal_bg);
			warnText.setText("密码安全级别-中");
			if (getContext() != null) {
				warnText.setTextColor(getResources().getColor(R.color.pwd_middle));
			}
			break;
		case 3:
			pwdWeakView.setBackgroundResource(R.drawable.pwd_strong_bg);
			pwdNormalView.setBackgroundResource(R.drawable.pwd_strong_bg);
			pwdStrongView.setBackgroundResource(R.drawable.pwd_strong_bg);
			warnText.setText("密码安全级别-高");
			if (getContext() != null) {
				warnText.setTextColor(getResources().getColor(R.color.pwd_strong));
			}
			break;
		default:
		}

		// 密码输入框内容有效时显示密码强度提示,无效时不显示
		if (editable.length() >= 6) {
			warnLayout.setVisibility(View.VISIBLE);
			warnText.setVisibility(View.VISIBLE);
		} else {
			warnLayout.setVisibility(View.GONE);
			warnText.setVisibility(View.GONE);
		}
	}

	/**
	 * 验证密码输入内容是否非法
	 * @return true : 密码通过检查
	 */
	private boolean verifyPassword() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36326, new Class[0],
				boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// The checks run in a fixed order and the first one that fails shows its toast and returns
		// false: the agreement box, then empty, then Chinese characters, then length, then phone
		// and code.
		if (!clauseChecked) {
			showToast(getResources().getString(R.string.clause_is_unselected));
			return false;
		}
		if (TextUtils.isEmpty(password)) {
			showToast(R.string.password_is_null);
			return false;
		}
		if (ChineseCheckUtils.containsChinese(password)) {
			showToast(R.string.password_no_rule);
			return false;
		}
		// Both bounds are inclusive: 6 and 20 characters pass, while 5 or 21 fail.
		if (password.length() < 6 || password.length() > 20) {
			showToast(R.string.password_length_error);
			return false;
		}
		// A missing phone or code cannot be fixed on this screen, so the navigator switches back
		// to the account screen.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneCode)) {
			showToast(R.string.account_is_null);
			// 返回账号输入画面
			navigator.switchFragment("FRAGMENT_REGISTER_ACCOUNT", null);
			return false;
		}
		return true;
	}

    /**
     * Request请求，限定密码操作并提交验证
     * @param phone 手机
     * @param password 密码
     * @param phoneCode 验证码
     */
    private void setPassword(String phone, String password, String phoneCode) {
		if (PatchProxy.proxy(new Object[]{phone, password, phoneCode}, this, changeQuickRedirect, false, 36325,
				new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
			return;
		}
		requester.setMobilePasswordVerify(phone, password, phoneCode);
		// RegisterPwdCallback keeps phoneCode along with this fragment for handling the reply.
		requester.asyncRequest(new RegisterPwdCallback(this, phoneCode), false);
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the create session ends after it.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public void onPause() {
		// The pause is reported with current visibility before super.onPause runs.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
				"com.dangdang.loginplug.fragment.RegisterPwdFragment");
		// The resume session brackets super.onResume; this fragment adds nothing else on resume.
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
				"com.dangdang.loginplug.fragment.RegisterPwdFragment");
	}

	@Override
	public void onStart() {
		// The start session opens before super.onStart and closes after it.
		NBSFragmentSession.getInstance()
				.fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterPwdFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterPwdFragment");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
