/*
 * Handles a tap on a pick-up option. Unless the option's cabinet is already checked, it stores the
 * cabinet and the row position on the clicked view as tags, then hands the view to the holder's
 * onClickListener, so the receiver can read both from the view alone. Every return path calls
 * onClickEventExit, keeping it paired with the enter call.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CheckoutPickUpClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutPickUpVH pickUpVH;

    CheckoutPickUpClickListener(CheckoutPickUpVH pickUpVH) {
        this.pickUpVH = pickUpVH;
    }



    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8545, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // An already checked cabinet (isChecked == 1) is ignored, so tapping the current choice
        // again raises no event.
        if (pickUpVH.cabinet.getIsChecked() == 1) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both tags are set before dispatch, so they describe this row; the receiver must read
        // them with these same two keys.
        v.setTag(Integer.MAX_VALUE, pickUpVH.cabinet);
        v.setTag(Integer.MIN_VALUE, pickUpVH.position);
        if (pickUpVH.onClickListener != null) {
            pickUpVH.onClickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
