/*
 * Click handler for the verify button on RePasswordEmailToPhoneFragment. If a code was typed, it
 * sets the shared passwordRequest to check that code against registerPhone and sends it, and
 * EmailToPhoneVerifyCallback handles the reply. An empty field only shows a toast.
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
public final class EmailToPhoneVerifyClickListener implements View.OnClickListener {
    final RePasswordEmailToPhoneFragment fragment;

    EmailToPhoneVerifyClickListener(RePasswordEmailToPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31426, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // TextUtils.isEmpty treats null and zero-length text the same, so either one shows the
            // prompt instead of sending.
            if (!TextUtils.isEmpty(this.fragment.codeInput.getText())) {
                // Any non-empty text is sent as the code, because its length and format are not
                // checked here.
                this.fragment.passwordRequest.setCheckCodeParams(this.fragment.registerPhone, this.fragment.codeInput.getText().toString(), false, "", 0);
                this.fragment.passwordRequest.asyncRequest(new EmailToPhoneVerifyCallback(this));
            } else {
                ToastManager.getInstance(this.fragment.mContext).showText("请输入验证码");
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
