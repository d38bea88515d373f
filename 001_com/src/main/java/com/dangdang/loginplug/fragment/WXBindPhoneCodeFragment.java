/*
 * Fragment showing a phone-code entry view for a mobile number, with a next button. onCreateView
 * reads mobile and an optional button label from its arguments and wires listeners built from this
 * fragment. It then resets the code view and starts its countdown. The static helpers publish
 * codes and captcha values as PhoneCodeEvent objects on the default EventBus. CaptchaRefreshEvent
 * messages start the countdown, reset the view or open the image-captcha dialog. Back and
 * onDestroyView both stop the countdown.
 */
package com.dangdang.loginplug.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.loginplug.data.PhoneCodeEvent;
import com.dangdang.verify.view.PhoneCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class WXBindPhoneCodeFragment extends BaseFragment
{
    public static ChangeQuickRedirect patchRedirect;
    private String btnText;
    PhoneCodeView codeView;
    Button nextButton;
    String mobile;

    /**
     * Posts a PhoneCodeEvent with the fragment's mobile and the entered code, leaving the captcha
     * fields unset. The fragment argument is the receiver that PatchProxy checks.
     */
    static void postVerifyCode(WXBindPhoneCodeFragment fragment, String verifyCode)
    {
        if (!PatchProxy.proxy(new Object[]{verifyCode}, fragment, patchRedirect, false, 36359, new Class[]{String.class}, void.class).isSupported)
        {
            PhoneCodeEvent event = new PhoneCodeEvent();
            event.mobile = fragment.mobile;
            event.verifyCode = verifyCode;
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Posts the same event type with the captcha key and code instead of a verify code, so the two
     * posts differ only in which fields are filled.
     */
    static void postCaptcha(WXBindPhoneCodeFragment fragment, String captchaKey, String captchaCode)
    {
        if (!PatchProxy.proxy(new Object[]{captchaKey, captchaCode}, fragment, patchRedirect, false, 36358, new Class[]{String.class, String.class},
                void.class).isSupported)
        {
            PhoneCodeEvent event = new PhoneCodeEvent();
            event.mobile = fragment.mobile;
            event.captchaCode = captchaCode;
            event.captchaKey = captchaKey;
            EventBus.getDefault().post(event);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 36353, new Class[]{LayoutInflater
                .class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported)
        {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment");
            return resultView;
        }
        // Inflated through mContext rather than the supplied inflater, and not attached to
        // container.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_phone_login_code, container, false);

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36355, new Class[0], void.class).isSupported)
        {
            codeView = (PhoneCodeView) rootView.findViewById(R.id.code);
            nextButton = (Button) rootView.findViewById(R.id.btn_next);
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36356, new Class[0], void.class).isSupported)
        {
            codeView.setOnCodeListener(new WXBindPhoneCodeListener(this));
            nextButton.setOnClickListener(new WXBindPhoneSendClickListener(this));
        }

        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36357, new Class[0], void.class).isSupported)
        {
            // Without arguments, mobile stays null and setPhone is skipped.
            if (getArguments() != null)
            {
                mobile = getArguments().getString("mobile");
                btnText = getArguments().getString("btn_text");
                codeView.setPhone(mobile);
            }
            // btnText is empty or null when the argument is missing, so the button keeps its
            // layout text.
            if (!StringUtils.isEmpty(btnText))
            {
                 nextButton.setText(btnText);
            }
        }
        codeView.reset();
        codeView.startCountdown();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment");
        return view;
    }

    /**
     * EventBus delivers this on the main thread because of the method-name convention. A null
     * event, or one arriving while the fragment is not visible, is dropped. Any type other than 0,
     * 1 or 2 is ignored.
     */
    public void onEventMainThread(CaptchaRefreshEvent event)
    {
        if (PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 36354, new Class[]{CaptchaRefreshEvent.class}, void.class).isSupported)
        {
            return;
        }

        if (event == null || !isVisible())
        {
            return;
        }

        switch (event.type)
        {
            case 0:
                codeView.startCountdown();
                break;
            case 1:
                codeView.reset();
                break;
            case 2:
                codeView.showImgCodeDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36360, new Class[0], void.class).isSupported)
        {
            return;
        }

        // The countdown is stopped after the base teardown, so no countdown keeps running for a
        // view that is gone.
        super.onDestroyView();
        codeView.stopCountdown();
    }

    @Override
    public final boolean onBackPressed()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36361, new Class[0], boolean.class);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // Navigates with no arguments, then stops the countdown, and returns true.
        navigator.switchFragment("phonecodeback", null);
        codeView.stopCountdown();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Tracing starts before super and ends after it, so the measured span covers the base
        // onCreate; the other lifecycle overrides bracket super the same way.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause()
    {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume()
    {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment");
    }

    @Override
    public void onStart()
    {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment");
    }
}
