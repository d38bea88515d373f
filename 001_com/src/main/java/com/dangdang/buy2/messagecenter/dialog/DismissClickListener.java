/*
 * Click handler attached to the dialog's root view: a tap outside the content panel closes the
 * SignReadDialogFragment.
 */
package com.dangdang.buy2.messagecenter.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SignReadDialogFragment fragment;

    DismissClickListener(SignReadDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the call as handled, the method still closes the
        // instrumentation span and returns without dismissing; otherwise the fragment is
        // dismissed.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17018, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
