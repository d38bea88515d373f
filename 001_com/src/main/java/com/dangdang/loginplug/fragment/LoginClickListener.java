/*
 * Turns a click on the phone-login button into a PhoneCodeEvent. It reads the typed number from
 * accountEdit and checks it with StringUtils.isPhoneNumber, then posts the number with the captcha
 * code and key from imgCodeView on the default EventBus. Under NewLoginActivity the agreement must
 * be accepted first; under WXBindActivity that check is skipped. A failed check shows a toast and
 * posts nothing.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.activity.NewLoginActivity;
import com.dangdang.loginplug.activity.WXBindActivity;
import com.dangdang.loginplug.data.PhoneCodeEvent;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Checks the phone number and posts a PhoneCodeEvent on EventBus; the rules depend on which activity
 * hosts the fragment.
 */
@NBSInstrumented
public final class LoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final PhoneLoginFragment fragment;

    LoginClickListener(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 31374, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // getActivity returns null when the fragment is detached, and then neither instanceof test
        // passes. The click then only closes its instrumentation, as it does for any other host
        // activity.
        FragmentActivity activity = this.fragment.getActivity();
        if (activity instanceof NewLoginActivity) {
            if (((NewLoginActivity) activity).isAgreed()) {
                // fragment.phone is overwritten before validation, so an invalid number stays
                // stored on the fragment after the toast.
                this.fragment.phone = this.fragment.accountEdit.getText().toString();
                if (StringUtils.isPhoneNumber(this.fragment.phone)) {
                    PhoneCodeEvent loginSession = new PhoneCodeEvent();
                    loginSession.mobile = this.fragment.phone;
                    loginSession.captchaCode = this.fragment.imgCodeView.getCaptchaCode();
                    loginSession.captchaKey = this.fragment.imgCodeView.getCaptchaKey();
                    // The click sends no request itself; subscribers to PhoneCodeEvent act on it.
                    EventBus.getDefault().post(loginSession);
                } else {
                    ToastManager.showQuick("手机号格式不正确");
                }
            } else {
                // Without agreement the field is not read, so fragment.phone keeps its previous
                // value.
                this.fragment.showToast("请您勾选以表示同意《青禾隐私政策》");
            }
        }
        // Tested independently of the branch above; here no agreement is required before the event
        // is posted.
        if (activity instanceof WXBindActivity) {
            this.fragment.phone = this.fragment.accountEdit.getText().toString();
            if (StringUtils.isPhoneNumber(this.fragment.phone)) {
                PhoneCodeEvent loginSession = new PhoneCodeEvent();
                loginSession.mobile = this.fragment.phone;
                loginSession.captchaCode = this.fragment.imgCodeView.getCaptchaCode();
                loginSession.captchaKey = this.fragment.imgCodeView.getCaptchaKey();
                EventBus.getDefault().post(loginSession);
            } else {
                ToastManager.showQuick("手机号格式不正确");
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
