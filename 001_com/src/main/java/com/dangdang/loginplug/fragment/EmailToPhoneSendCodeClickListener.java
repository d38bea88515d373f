/*
 * Click handler for the send-code button on RePasswordEmailToPhoneFragment. It checks the phone
 * field, then sets up the fragment's passwordRequest and fires it, and
 * EmailToPhoneSendCodeCallback handles the reply. Empty or badly formed input only shows a toast,
 * and no request is sent.
 */
package com.dangdang.loginplug.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EmailToPhoneSendCodeClickListener implements View.OnClickListener {
    final RePasswordEmailToPhoneFragment fragment;

    EmailToPhoneSendCodeClickListener(RePasswordEmailToPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // onClickEventExit runs once on each path, patched or not, which closes the
        // onClickEventEnter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31424, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            if (!TextUtils.isEmpty(this.fragment.phoneInput.getText())) {
                // Accepts exactly 11 digits with a leading 1. "13812345678" passes, while
                // "1381234567" (10 digits) and "23812345678" fail.
                if (this.fragment.phoneInput.getText().toString().matches("^1\\d{10}$")) {
                    RePasswordEmailToPhoneFragment.access$11100(this.fragment);
                    // The code is requested for registerPhone, and the typed number is set as
                    // mobile after prepare(). EmailToPhoneVerifyClickListener uses the same
                    // passwordRequest, so it is set up again on every send.
                    this.fragment.passwordRequest.setSendCodeParams(this.fragment.registerPhone, false, "", 0);
                    this.fragment.passwordRequest.prepare();
                    this.fragment.passwordRequest.setMobile(this.fragment.phoneInput.getText().toString());
                    this.fragment.passwordRequest.asyncRequest(new EmailToPhoneSendCodeCallback(this));
                } else {
                    ToastManager.getInstance(this.fragment.mContext).showText("手机号格式不正确");
                }
            } else {
                ToastManager.getInstance(this.fragment.mContext).showText("请输入手机号");
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
