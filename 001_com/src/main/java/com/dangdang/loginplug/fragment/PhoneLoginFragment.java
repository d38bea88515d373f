/*
 * Shows the phone-number step of SMS login, with either a rotating image captcha or a slide
 * verification. onCreateView inflates the layout, finds the widgets and sets the listeners, then
 * sends a silent PhoneVerifyRequest if setPhone was called before the view was created.
 * AppConfig.isSlideVcodeAb then decides whether the image captcha is hidden or refreshed and
 * shown. When onEventMainThread receives a CaptchaRefreshEvent, it refreshes the captcha again or,
 * in the slide branch, opens a ForkVerifyFragment with this fragment as result listener. onData
 * adds the phone under "mobile" and forwards the map to the callback given to setCallback.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.loginplug.request.PhoneVerifyRequest;
import com.dangdang.verify.view.RotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.Map;

/**
 * @Description:手机登录的账户填写界面
 */
@NBSInstrumented
public class PhoneLoginFragment extends BaseFragment implements DataCallback {
    /**
     * Static hook for PatchProxy.proxy; when a patch reports isSupported, the proxied method
     * returns its result early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    EditText accountEdit;
    RotateImgCodeView imgCodeView; //图形验证码
    /**
     * Set only through setPhone; it is null by default, so queryVerifyCode sends nothing unless
     * setPhone ran before onCreateView.
     */
    String phone;

    private Button nextButton;

    /**
     * May stay null if setCallback is never called, in which case onData drops the map.
     */
    private DataCallback callback;
    TextView phoneIconText;

    // 宿主 Activity 是否仍在运行
    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36194, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getActivity returns null once the fragment is detached, so a detached fragment also
        // counts as not alive.
        FragmentActivity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.loginplug.fragment.PhoneLoginFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 36189, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.loginplug.fragment.PhoneLoginFragment");
            return patchedView;
        }
        // Inflates through mContext from BaseFragment, not through the inflater passed in.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_phone_login, container,
                false);
        initView();
        setListener();
        // Runs after setListener and before the captcha branch, so the request is already sent
        // when the captcha view is set up.
        queryVerifyCode();

        //滑动向量图形 Ab逻辑
        if (AppConfig.isSlideVcodeAb()) {
            // In the slide branch the image captcha stays hidden, and verification is opened later
            // from onEventMainThread.
            ViewUtils.hide(imgCodeView);
        } else {
            imgCodeView.refresh();
            ViewUtils.show(imgCodeView);
        }
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.PhoneLoginFragment");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        accountEdit = (EditText) rootView.findViewById(R.id.et_account);
        imgCodeView = (RotateImgCodeView) rootView.findViewById(R.id.code);
        nextButton = (Button) rootView.findViewById(R.id.btn_next);
        phoneIconText = (TextView) rootView.findViewById(R.id.icon_phone);

    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36191, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        nextButton.setOnClickListener(new LoginClickListener(this));
        accountEdit.setOnFocusChangeListener(new PhoneFocusChangeListener(this));

    }

    //自动获取验证码
    private void queryVerifyCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is sent only when isNotEmpty accepts phone; loading and toast are turned
        // off, so the user sees no feedback from this call.
        if (StringUtils.isNotEmpty(phone)) {
            PhoneVerifyRequest request = new PhoneVerifyRequest(mContext, phone);
            request.setShowLoading(false);
            request.setShowToast(false);
            // The callback gets both this fragment and the request object.
            request.asyncJsonRequest(new PhoneAccountCallback(this, request));
        }
    }


    public final void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    //刷新验证码
    public void onEventMainThread(CaptchaRefreshEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36192, new Class[]{CaptchaRefreshEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event is ignored when it is null, when imgCodeView is not found yet (before
        // onCreateView), or when its type is 2; any other type goes on.
        if (event != null && imgCodeView != null && event.type != 2) {
            // A hidden or detached fragment skips both the refresh and the dialog.
            if (!this.isVisible()) return;
            if (AppConfig.isSlideVcodeAb()) {
                ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("smslogin");
                // This fragment implements DataCallback, so it is passed as the dialog's result
                // listener.
                fragment.setResultListener(this);
                // If mContext is not a NormalActivity, the dialog is created but never shown.
                if (mContext instanceof NormalActivity) {
                    fragment.show(((NormalActivity) mContext).getSupportFragmentManager(), "");
                }
            } else {
                imgCodeView.refresh();
            }
        }
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public final void onData(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 36195, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null map is ignored. Otherwise the caller's own map is changed: {"a":"1"} becomes
        // {"a":"1","mobile":phone}, an existing "mobile" entry is overwritten, and phone may be
        // null if setPhone was never called.
        if (map != null) {
            map.put("mobile", this.phone);
            if (this.callback != null) {
                callback.onData(map);
            }
        }

    }

    /**
     * The lifecycle overrides below have no patch check; they only wrap the super call in NBS
     * tracing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
                "com.dangdang.loginplug.fragment.PhoneLoginFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.loginplug.fragment.PhoneLoginFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.PhoneLoginFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.PhoneLoginFragment");
    }
}
