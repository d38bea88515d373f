/*
 * Submit-button listener for ModifyLoginPwdActivity. After the input check, it builds a
 * ResetPasswordRequest from the activity's selected mode, verification code, email flag and the
 * entered password. It stores the request as loginPwdRequest and sends it asynchronously with a
 * ModifyPwdCallback, which later hands the result to the activity's uiHandler.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.request.ResetPasswordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ModifyPwdSubmitListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final ModifyLoginPwdActivity activity;

    ModifyPwdSubmitListener(ModifyLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 3811, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The keyboard is hidden on every click, before the password check.
        this.activity.hideSoftInput();
        // A request is sent only when the check accepts payPwdInput.
        if (this.activity.checkPwdInput(this.activity.payPwdInput)) {
            String newPwd = this.activity.payPwdInput.getText().toString();
            // The request is stored on the activity before it is sent because ModifyPwdHandler
            // later reads the result from this same field; a second valid click replaces it.
            this.activity.loginPwdRequest = new ResetPasswordRequest(this.activity.mContext, this.activity.selectModeStr, this.activity.vcCode, newPwd, this.activity.isEmailVcode);
            // pid is set before asyncRequest is called.
            this.activity.loginPwdRequest.pid = this.activity.pId;
            this.activity.loginPwdRequest.asyncRequest(new ModifyPwdCallback(this), false);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
