/*
 * Implements the cart check view callback for the batch clean page. It forwards the check-all
 * state to the fragment and redraws the fragment's list.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.cart.view.CartCheckView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：全选/全不选监听器
 */
public final class CheckAllListener implements CartCheckView {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanFragment fragment;

    CheckAllListener(CartBatchCleanFragment f) {
        fragment = f;
    }

    @Override
    public final void setAllChecked(boolean allChecked) {
        if (PatchProxy.proxy(new Object[]{allChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 8715,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // A value of true is applied directly. A value of false is replaced by whatever the
        // fragment's isAllChecked() returns. The adapter is redrawn in both cases so the row check
        // marks match.
        if (allChecked) {
            fragment.updateCheckAll(true);
        } else {
            fragment.updateCheckAll(fragment.isAllChecked());
        }

        fragment.adapter.notifyDataSetChanged();
    }
}
