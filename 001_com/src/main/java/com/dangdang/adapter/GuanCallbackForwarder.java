/*
 * Relays change callbacks from a ClickListener source to a GuanAdapter. Each of the four callbacks
 * maps one-to-one onto an adapter update method and passes the same arguments. Each method first
 * offers the call to the hot-patch hook and forwards it only when no patch handles it.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.guan.callback.ClickListener;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanCallbackForwarder implements ClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every forwarded update; it is set once at construction.
     */
    final GuanAdapter adapter;

    GuanCallbackForwarder(GuanAdapter guanAdapter) {
        this.adapter = guanAdapter;
    }

    @Override
    public final void onItemChanged(int i, GuanInfo guanInfo) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), guanInfo}, this, changeQuickRedirect, false, 503, new Class[]{Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            // The index and info pass through unchanged, and no range or null check is made here.
            this.adapter.updateItem(i, guanInfo);
        }
    }

    @Override
    public final void onInfoChanged(GuanInfo guanInfo) {
        if (!PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 504, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            this.adapter.updateInfo(guanInfo);
        }
    }

    @Override
    public final void onItemsChanged(int i, List<GuanInfo> list) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), list}, this, changeQuickRedirect, false, 505, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            // The start index and the list go to the adapter together, so the list is applied from
            // that index.
            this.adapter.updateItems(i, list);
        }
    }

    @Override
    public final void onListChanged(List<GuanInfo> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 506, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Replaces the adapter's items as a whole, unlike the indexed callbacks above.
            this.adapter.setItems(list);
        }
    }
}
