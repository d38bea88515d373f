/*
 * Keeps the batch-clean group in step with its children. When a child's check state changes, the
 * group's flag is recomputed and the select-all view is given the new state.
 */
package com.dangdang.buy2.cart.viewholder;

import com.dangdang.buy2.cart.view.CartCheckView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BatchCleanSelectAllListener implements CartCheckView {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanVH viewHolder;

    BatchCleanSelectAllListener(CartBatchCleanVH cartBatchCleanVH) {
        this.viewHolder = cartBatchCleanVH;
    }

    @Override
    public final void setAllChecked(boolean z) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9100, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            if (this.viewHolder.cartItem != null) {
                // The flag comes from checkView.isAllChecked() rather than from z, so it follows
                // that view's all-checked answer and not the single value passed in.
                this.viewHolder.cartItem.checked = this.viewHolder.checkView.isAllChecked();
            }
            if (this.viewHolder.allCheckView != null) {
                this.viewHolder.allCheckView.setAllChecked(z);
            }
        }
    }
}
