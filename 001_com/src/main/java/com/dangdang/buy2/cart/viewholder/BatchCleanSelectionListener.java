/*
 * Keeps a batch-clean row's header checkbox in step with its children. When a child's selection
 * changes, it sets the clean item's checked flag from the child adapter and passes the flag on to
 * the holder's callback.
 */
package com.dangdang.buy2.cart.viewholder;

import com.dangdang.buy2.cart.contract.CheckedCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * “批量清理”子项选中回调
 */
public final class BatchCleanSelectionListener implements CheckedCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanVH viewHolder;

    BatchCleanSelectionListener(CartBatchCleanVH vh) {
        this.viewHolder = vh;
    }

    @Override
    public final void onChecked(boolean isAllSelected) {
        // If the patch proxy reports the call as handled, the rest of the method is skipped.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isAllSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7717, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (viewHolder.cleanItem != null) {
            // The stored flag comes from the adapter's own all-checked check, not from the passed
            // argument.
            viewHolder.cleanItem.checked = viewHolder.childAdapter.isAllChecked();
        }
        if (viewHolder.callback != null) {
            viewHolder.callback.onChecked(isAllSelected);
        }
    }
}
