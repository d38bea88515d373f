/*
 * Click handler for the dialog's confirm button: it passes the click to the fragment's
 * confirmListener and then closes the dialog.
 */
package com.dangdang.buy2.messagecenter.dialog;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SignReadDialogFragment fragment;
    ConfirmClickListener(SignReadDialogFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17019, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        view.setTag(Integer.valueOf(0)); //add a flag
        // The caller's listener runs before dismiss, so it gets the tagged view while the dialog
        // is still showing; setConfirmListener must have been called before the user can tap
        // confirm.
        fragment.confirmListener.onClick(view);
        fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
