/*
 * Deletes one product from browsing history when the dialog button is pressed. It drops the stored
 * record, removes the product from the fragment's products list and adapter, and shows the empty
 * view once nothing is left. It reads and writes the fragment's fields directly.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryDeleteListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseProductInfo info;
    final BrowsingHistoryFragment fragment;

    HistoryDeleteListener(BrowsingHistoryFragment fragment, BaseProductInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // PatchProxy may take over this call, and when it reports the call as supported the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 6268, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BrowseHistoryManager.removeRecord(this.fragment.getContext(), this.info);
        if (this.fragment.products != null) {
            this.fragment.products.remove(this.info);
        }
        // This check runs after the removal, so deleting the last product shows the empty view. A
        // null list also counts as empty.
        if (ListUtils.isEmpty(this.fragment.products)) {
            this.fragment.emptyView.setVisibility(View.VISIBLE);
        }
        this.fragment.adapter.remove(this.info);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
