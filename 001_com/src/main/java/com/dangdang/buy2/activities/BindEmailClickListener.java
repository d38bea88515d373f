/*
 * Handles the bind-email submit click. It hides the soft keyboard, then starts a login check with
 * the email and code typed into the activity. BindEmailCallback receives the result and goes on to
 * send the bind request.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.request.LoginCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BindEmailClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final BindEmailActivity activity;

    BindEmailClickListener(BindEmailActivity bindEmailActivity) {
        this.activity = bindEmailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The instrumentation enter call is paired with an exit on both the patched early return
        // and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2339, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard is simply not hidden.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);
        }
        // The email and code are read here for the check, and BindEmailCallback reads the same
        // fields again later, so edits made while the check is in flight reach the bind request.
        LoginCheckRequest loginCheckRequest = new LoginCheckRequest(this.activity.mContext, this.activity.emailInput.getText().toString(), this.activity.codeInput.getText().toString(), null, null, true);
        loginCheckRequest.asyncRequest(new BindEmailCallback(this, loginCheckRequest));
        NBSActionInstrumentation.onClickEventExit();
    }
}
