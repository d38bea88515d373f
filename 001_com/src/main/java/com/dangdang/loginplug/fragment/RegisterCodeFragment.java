/*
 * Screen of the registration flow where the user types the SMS code sent to a phone number and
 * submits it. onCreateView inflates the layout, then runs initView, initData and initEvent in that
 * order, because initData fills codeView and initEvent wires both views. One
 * RegisterQuicklyRequest, built in initData, is shared by requestVerifyCode, which asks for a
 * code, and verifyCode, which submits the typed code; each reply comes back through its own
 * callback object that holds this fragment. codeView is started in onResume and released in
 * onDestroyView, and the back key asks the user to confirm leaving.
 */
package com.dangdang.loginplug.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.listener.LoginInfoListener;
import com.dangdang.loginplug.request.RegisterQuicklyRequest;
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

/**
 * 短信验证码输入
 */
@NBSInstrumented
public class RegisterCodeFragment extends BaseFragment implements TextWatcher, View.OnClickListener {
	/**
	 * Each method below first offers its call to PatchProxy with this field and its own integer;
	 * when the result reports isSupported, the method returns at once, with the proxy's value
	 * where it returns one, and its own body is skipped.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	// 画面跳转所需参数
    // 手机号
    String phone;
    // 跳转来源画面
    String from;

    // 画面上控件
	// 下一步按钮
	Button btnNext;
	// 验证码控件
    PhoneCodeView codeView;
    
    // Request连接
    RegisterQuicklyRequest requester;
    
    // 画面跳转接口
	private LoginInfoListener showVCodeListener;
    // 验证码内容
	private String code;

    /**
     * Activity关联Fragment初始化
     */
	@Override
	public void onAttach(Activity activity) {
		if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 36292, new Class[]{Activity.class},
				void.class).isSupported) {
			return;
		}
		super.onAttach(activity);
		try {
			// The host activity must implement LoginInfoListener; if the cast throws, the
			// exception is caught and the field keeps its previous value, null on the first
			// attach.
			showVCodeListener = (LoginInfoListener) activity;
		} catch (Exception e) {
			Throwable cause = new Throwable(activity.toString() + " must implements IShowVCodeListener");
		}
	}

	/**
	 * 触发自动生成Fragment视图
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The begin and end session calls bracket view creation, so the early return below also
		// closes the session before it hands back the proxied view.
		NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
				"com.dangdang.loginplug.fragment.RegisterCodeFragment", container);
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
				changeQuickRedirect, false, 36293,
				new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			View patchedView = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
					"com.dangdang.loginplug.fragment.RegisterCodeFragment");
			return patchedView;
		}
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_register_code, container, false);
        // 独立视图初期化
        initView();
        // 画面数据初始化
        initData();
        // 画面元素和监听绑定
        initEvent();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RegisterCodeFragment");
        return rootView;
    }

    /**
     * 独立视图初期化
     */
    private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36295, new Class[0], void.class).isSupported) {
			return;
		}
		// Looks up views in rootView, so it can only run after the inflate in onCreateView.
		btnNext = (Button) rootView.findViewById(R.id.btn_next);
		codeView = (PhoneCodeView) rootView.findViewById(R.id.code);
    }

    /**
     * 画面数据初始化
     */
	private void initData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36298, new Class[0], void.class).isSupported) {
			return;
		}
		// Request连接生成
		requester = new RegisterQuicklyRequest(mContext);
		// 不需要图形验证码
		requester.setNeedCaptcha(false);

		// Without arguments, phone and from stay null and codeView is never given a phone.
		if(getArguments() != null) {
			// 跳转来源画面
            from = getArguments().getString("from");
            // 手机号
            phone = getArguments().getString("BUNDLE_KEY_REGISTER_PHONE");
            String purePhone = String.format(getString(R.string.rp_phone), phone);
			// The phone goes to codeView before reset; start follows later, in onResume.
			codeView.setPhone(phone);
			codeView.reset();
        }
	}

    /**
     * 画面元素和监听绑定
     */
	private void initEvent() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36296, new Class[0], void.class).isSupported) {
			return;
		}
		btnNext.setOnClickListener(this);
		// Code events from codeView reach this fragment through RegisterCodePhoneListener, which
		// keeps a reference to it.
		codeView.setOnCodeListener(new RegisterCodePhoneListener(this));
	}

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.RegisterCodeFragment");
        // On the proxied path the resume session is still closed, but super.onResume and
        // codeView.start are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36294, new Class[0], void.class).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.dangdang.loginplug.fragment.RegisterCodeFragment");
            return;
        }
        super.onResume();
        // Paired with codeView.release in onDestroyView.
        codeView.start();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.RegisterCodeFragment");
    }

    /**
     * 切换请求过程中的加载动画
     * @param hasLoading 是否加载
     */
	final void setLoadingState(boolean hasLoading) {
		if (PatchProxy.proxy(new Object[]{hasLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 36297,
				new Class[]{boolean.class}, void.class).isSupported) {
			return;
		}
		// Loading display and toast display on requester follow one flag; onClick sets it to true
		// just before verifyCode.
		requester.setShowLoading(hasLoading);
		requester.setShowToast(hasLoading);
	}

	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36299, new Class[0], void.class).isSupported) {
			return;
		}
		super.onDestroyView();
		// Releases what codeView set up in reset and start once the view is gone.
		codeView.release();
	}

    /**
     * 申请短信验证码
     */
	final void requestVerifyCode(String ticket, String randstr) {
		if (PatchProxy.proxy(new Object[]{ticket, randstr}, this, changeQuickRedirect, false, 36300,
				new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		// Ticket and random string are attached only while requester needs a captcha; initData and
		// requestCodeWithoutCaptcha turn that off, and then both arguments are ignored.
		if (requester.isNeedCaptcha()) {
			requester.setCaptcha(ticket, randstr);
		}
		// The mobile number comes from the phone field set in initData.
		requester.setMobileAndStep(phone);
		requester.asyncRequest(new RegisterCodeCallback(this), false);
	}

    /**
     * 不使用图形验证码重新申请短信验证码
     */
	final void requestCodeWithoutCaptcha() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36301, new Class[0], void.class).isSupported) {
			return;
		}
		// Clearing the flag first makes requestVerifyCode skip setCaptcha, so the two empty
		// strings are never set as a captcha.
		requester.setNeedCaptcha(false);
		requestVerifyCode("", "");
	}

    /**
     * 需要图形验证码时通知验证码控件
     */
	final void showCaptchaIfNeeded() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36302, new Class[0], void.class).isSupported) {
			return;
		}
		// The image code dialog opens only while requester still needs a captcha.
		if (requester.isNeedCaptcha()) {
			codeView.showImgCodeDialog();
		}
	}

    /**
     * 验证短信验证码
     * @param phone 手机号
     * @param code 短信验证码
     */
	final void verifyCode(String phone, String code) {
		if (PatchProxy.proxy(new Object[]{phone, code}, this, changeQuickRedirect, false, 36303,
				new Class[]{String.class, String.class}, void.class).isSupported) {
			return;
		}
		requester.setMobileAndVerify(phone, code);
		// The callback is built with the phone and code as passed, so it has the submitted values
		// even if the fields change before the reply.
		requester.asyncRequest(new RegisterCodeSubmitCallback(this, phone, code), false);
	}

    /**
     * 点击事件监听
     */
	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36304, new Class[]{View.class},
				void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// 下一步点击
		if (v == btnNext) {
			// The code is read only when Next is clicked and is kept in the code field.
			code = codeView.getCode();
			// Loading is switched on before the request starts.
			setLoadingState(true);
			verifyCode(phone, code);
            // 埋点：验证码
            AppLogger.logEvent(mContext, 1715, 6977, null, null, 0, "");
		}
		// Both tracking exits run on every path, whether or not btnNext was the clicked view.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

    /**
     * 设置"物理返回键"是否生效
     * @return 是否弹出返回提示框
     */
	@Override
	public final boolean onBackPressed() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36305, new Class[0],
				boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
        // 弹框提示用户是否要退出当前画面
        (new CommonDialog.CommonDialogBuilder(mContext)).setMessage("您确定要放弃注册吗？")
                .setPositiveButton(R.string.yes, new RegisterCodeExitDialogListener(RegisterCodeFragment.this))
                .setNegativeButton(R.string.no, new RegisterCodeDialogListener(RegisterCodeFragment.this))
                .show();
		// Returns true, matching the dialog just shown; leaving the screen is left to
		// RegisterCodeExitDialogListener.
		return true;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 36306, new Class[]{Editable.class},
				void.class).isSupported) {
			return;
		}
		// The button state follows the code field, not the Editable passed in; an empty code
		// disables Next.
		if (code.length() == 0) {
            btnNext.setEnabled(false);
		} else {
			btnNext.setEnabled(true);
		}
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36307, new Class[0], void.class).isSupported) {
			return;
		}
		super.onStop();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate and the create session ends after it, so the base
		// class work falls inside the trace.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@Override
	public void onPause() {
		// The pause is reported, with the fragment's current visibility, before super.onPause
		// runs.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onStart() {
		// The start session opens before super.onStart and closes after it.
		NBSFragmentSession.getInstance()
				.fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.RegisterCodeFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(),
				"com.dangdang.loginplug.fragment.RegisterCodeFragment");
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
