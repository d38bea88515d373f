/*
 * Click listener that closes the fragment's image-code dialog, if it is open, and does nothing
 * else.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

// Dismiss listener for the image code dialog
@NBSInstrumented
public final class RepasswordDialogDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RepasswordOtherMethodFragment fragment;

    RepasswordDialogDismissListener(RepasswordOtherMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The instrumentation exit call is made on both return paths.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 31529, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The isShowing check means a click on an already closed dialog changes nothing.
        if (this.fragment.imgCodeDialog.isShowing()) {
            this.fragment.imgCodeDialog.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
