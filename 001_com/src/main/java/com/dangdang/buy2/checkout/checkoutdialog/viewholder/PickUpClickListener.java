/*
 * Handles a click on a pick-up cabinet row. Clicks on the cabinet that is already checked
 * (getIsChecked() == 1) are ignored; otherwise the view is tagged with the cabinet and row
 * position and passed to the holder's shared listener.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PickUpClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutPickUpVH pickUpHolder;

    PickUpClickListener(CheckoutPickUpVH cardPickUpVH) {
        this.pickUpHolder = cardPickUpVH;
    }

    @Override
    public final void onClick(View view) {
        // already checked: nothing to do
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9974,
                new Class[]{View.class}, Void.TYPE).isSupported || this.pickUpHolder.cabinet.getIsChecked() == 1) {
            return;
        }
        // The forwarded listener receives only the view, so it reads the cabinet from tag key
        // Integer.MAX_VALUE and the position from Integer.MIN_VALUE.
        view.setTag(Integer.MAX_VALUE, this.pickUpHolder.cabinet);
        view.setTag(Integer.MIN_VALUE, Integer.valueOf(this.pickUpHolder.position));
        if (this.pickUpHolder.onClickListener != null) {
            this.pickUpHolder.onClickListener.onClick(view);
        }
    }
}
