/*
 * Relays a tap on a browsing-history item back to the BrowsingHistoryFragment captured at
 * construction, which then shows a delete dialog for that product. The fragment reference is fixed
 * for the listener's lifetime and read on every tap.
 */
package com.dangdang.buy2.agilemydang.fragment;

import com.dangdang.buy2.agilemydang.adapter.BrowsingHistoryAdapter;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrowsingHistoryItemListener implements BrowsingHistoryAdapter.OnHistoryItemListener {
    public static ChangeQuickRedirect patchRedirect;
    final BrowsingHistoryFragment fragment;

    BrowsingHistoryItemListener(BrowsingHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onHistoryItemClick(BaseProductInfo baseProductInfo) {
        // Robust hook: when a loaded patch reports it handled the call, the method body below is
        // skipped.
        if (PatchProxy.proxy(new Object[]{baseProductInfo}, this, patchRedirect, false, 7374, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The product is passed through unchanged, so the dialog acts on that exact entry.
        this.fragment.showDeleteDialog(baseProductInfo);
    }
}
