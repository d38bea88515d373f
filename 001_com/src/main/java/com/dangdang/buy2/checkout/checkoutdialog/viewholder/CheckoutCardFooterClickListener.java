/*
 * Forwards a tap on a checkout card footer to the footer holder's clickListener. The listener
 * field is read on each tap, so a listener set or cleared on the holder later still takes effect.
 * When PatchProxy.proxy reports isSupported, the forwarding is skipped, but the exit call still
 * runs.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CheckoutCardFooterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCardFooterVH footerVH;

    CheckoutCardFooterClickListener(CheckoutCardFooterVH footerVH) {
        this.footerVH = footerVH;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8541, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A null listener makes the tap a no-op; the exit call below sits outside both
            // conditions, so it stays paired with the enter call.
            if (footerVH.clickListener != null) {
                footerVH.clickListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
