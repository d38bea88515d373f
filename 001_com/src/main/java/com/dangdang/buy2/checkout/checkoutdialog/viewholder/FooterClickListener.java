/*
 * Forwards clicks on a checkout card footer to the listener held by its CheckoutCardFooterVH,
 * unless PatchProxy handles the click first.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FooterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCardFooterVH footerHolder;

    FooterClickListener(CheckoutCardFooterVH cardFooterVH) {
        this.footerHolder = cardFooterVH;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9970,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder's listener is read at click time, so a listener set after this object was
        // built is still used; a null listener drops the click.
        if (this.footerHolder.clickListener != null) {
            this.footerHolder.clickListener.onClick(view);
        }
    }
}
