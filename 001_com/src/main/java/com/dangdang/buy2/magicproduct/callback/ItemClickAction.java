/*
 * Bridges a CertificationCallback to the product click handler: it captures a presenter and a
 * product id at construction and, once onProceed fires, passes both to the static
 * ProductClickHandler.onSelect.
 */
package com.dangdang.buy2.magicproduct.callback;

import com.dangdang.buy2.identify.CertificationCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickAction implements CertificationCallback {
    public static ChangeQuickRedirect quickRedirect;

    final ProductClickHandler presenter;
    final String productId;

    ItemClickAction(ProductClickHandler presenter, String productId) {
        this.presenter = presenter;
        this.productId = productId;
    }

    @Override
    public final void onProceed() {
        // When an installed patch handles this call, the forwarding below is skipped.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ProductClickHandler.onSelect(this.presenter, this.productId);
    }
}
