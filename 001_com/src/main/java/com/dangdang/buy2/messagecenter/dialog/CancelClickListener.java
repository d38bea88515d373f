/*
 * Click handler for the sign-read dialog's cancel button. It closes the owning
 * SignReadDialogFragment and notifies no listener, unless Robust's PatchProxy takes over the call
 * first.
 */
package com.dangdang.buy2.messagecenter.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CancelClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SignReadDialogFragment fragment;

    CancelClickListener(SignReadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every exit path calls onClickEventExit, so each instrumentation enter call is paired
        // with an exit, including when the patch proxy handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17020, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
