/*
 * Handles a click on the product title's more entry by reporting an event through the holder's
 * listener, then asking the presenter to show feedback with the product's image and name.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductNameEllipsizeRunnable ellipsizeRunnable;

    ProductTitleClickListener(ProductNameEllipsizeRunnable ellipsizeTextRunnable) {
        this.ellipsizeRunnable = ellipsizeTextRunnable;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10003,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            // The holder, presenter and product all come from the runnable this listener was built
            // with, and the name passed is getProductName(), not the shortened text shown in the
            // view.
            ProductNameEllipsizeRunnable ellipsizeTextRunnable = this.ellipsizeRunnable;
            ellipsizeTextRunnable.holder.listener.showResult(2201, 7509, "floor=商品清单#type=进商品标题弹窗");
            ellipsizeTextRunnable.callback.showFeedback(ellipsizeTextRunnable.product.getProductImage(), ellipsizeTextRunnable.product.getProductName());
        }
    }
}
