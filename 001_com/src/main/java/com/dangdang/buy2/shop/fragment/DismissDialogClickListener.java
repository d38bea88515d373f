/*
 * Click listener that closes the given ShopDialogFragment when the view is tapped, with its
 * handling wrapped in click instrumentation enter and exit calls.
 */
package com.dangdang.buy2.shop.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopDialogFragment dialog;


    DismissDialogClickListener(ShopDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch supports this method it has already handled the click, so only the
        // exit hook runs before returning; every path calls the exit hook to pair with the enter
        // call.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19558, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
