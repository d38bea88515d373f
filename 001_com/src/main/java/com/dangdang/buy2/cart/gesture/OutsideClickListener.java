/*
 * Click handler for the area around the dialog's sheet. It cancels the dialog only when the dialog
 * is cancelable, still showing, and allowed to cancel on outside touch.
 */
package com.dangdang.buy2.cart.gesture;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OutsideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MultilayerNestBottomSheetDialog dialog;

    OutsideClickListener(MultilayerNestBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The instrumentation enter call is matched by an exit call on both return paths.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7492, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Because the check short-circuits, shouldCancelOnTouchOutside, which may read the theme,
        // runs only when the first two conditions hold.
        if (dialog.cancelable && dialog.isShowing() && dialog.shouldCancelOnTouchOutside()) {
            dialog.cancel();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
