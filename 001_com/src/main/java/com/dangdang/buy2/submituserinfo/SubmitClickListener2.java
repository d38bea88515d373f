/*
 * Handles a tap on the dialog's confirm control: unless the patch proxy takes the call, it tells
 * the fragment's listener the user agreed and then dismisses the fragment.
 */
package com.dangdang.buy2.submituserinfo;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubmitClickListener2 implements View.OnClickListener {
    final UserInfoSubmitDialogFragment fragment;
    public static ChangeQuickRedirect redirect;

    SubmitClickListener2(UserInfoSubmitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 20247, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit call comes before the early return so that every enter call is paired with
            // an exit for the monitoring agent.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Without a listener the dialog is still dismissed.
        if(fragment.listener != null) {
            fragment.listener.setAgreed(true);
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
