/*
 * Click listener on the WeChat bind screen. It reads the code typed into the fragment's codeView
 * and passes it to the fragment's verifyPhoneCode, the same method the phone-code view's checkCode
 * callback uses.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// Click listener that submits the entered phone code for WeChat binding
@NBSInstrumented
public final class WXBindSendCodeListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WXBindPhoneCodeFragment fragment;

    WXBindSendCodeListener(WXBindPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the exit event is still sent so the enter/exit calls
        // stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31544, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The code is read at click time, so whatever is currently typed is submitted, even if it
        // is incomplete.
        this.fragment.verifyPhoneCode(this.fragment.codeView.getInputCode());
        NBSActionInstrumentation.onClickEventExit();
    }
}
