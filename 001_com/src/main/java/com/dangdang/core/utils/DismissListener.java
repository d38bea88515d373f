/*
 * Click handler that create() sets on the full-screen inflated layout, so that a tap outside
 * layout_dialog_root closes the dialog. NBSActionInstrumentation brackets each click with enter
 * and exit calls, and the exit call runs on both return paths.
 */
package com.dangdang.core.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommonDialog.CommonDialogBuilder builder;
    final CommonDialog dialog;

    DismissListener(CommonDialog.CommonDialogBuilder builder, CommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy takes the call, the exit call still runs before returning, so every
        // enter is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25182, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // CommonDialog.dismiss() does nothing if the dialog is no longer showing.
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
