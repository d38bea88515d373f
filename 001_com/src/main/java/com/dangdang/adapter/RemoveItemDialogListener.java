/*
 * Dialog listener that removes one product from the adapter's productList at the position held by
 * its QuantityDecreaseListener. Before removing it, the listener sets the product's count to zero
 * and syncs the cart for that product id.
 */
package com.dangdang.adapter;

import android.content.DialogInterface;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RemoveItemDialogListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuantityDecreaseListener holder;

    RemoveItemDialogListener(final QuantityDecreaseListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, patchRedirect, false, 29, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int i = this.holder.position;
        // Out-of-range positions return early, for example -1, or 3 on a three-item list.
        if (i < 0
                || i >= ListUtils.size(this.holder.adapter.productList)) {
            return;
        }

        // The order matters: the count is zeroed and syncCart runs while the entry is still in the
        // list, and only then is it removed.
        this.holder.adapter.productList.get(i).productCount = 0;
        this.holder.adapter.syncCart(this.holder.adapter.productList.get(i).productId);
        this.holder.adapter.productList.remove(i);
    }
}
