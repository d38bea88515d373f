/*
 * Adapts GuanDataListener callbacks onto a GuanAdapter, passing each callback's arguments
 * unchanged to the adapter method of the same name. Code that produces GuanInfo data only needs
 * this listener; the adapter decides how each update changes its list and which rows redraw. A
 * patch may take any callback instead, and then the adapter is not called.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.guan.callback.GuanDataListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GuanListenerAdapter implements GuanDataListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanAdapter adapter;

    GuanListenerAdapter(GuanAdapter guanAdapter) {
        this.adapter = guanAdapter;
    }

    @Override
    public final void updateItem(int i, GuanInfo guanInfo) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), guanInfo}, this, changeQuickRedirect, false, 479, new Class[]{Integer.TYPE, GuanInfo.class}, Void.TYPE).isSupported) {
            // The position is passed through as given, so any bounds checking is left to
            // GuanAdapter.updateItem.
            this.adapter.updateItem(i, guanInfo);
        }
    }

    @Override
    public final void addItem(GuanInfo guanInfo) {
        if (!PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 480, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            this.adapter.addItem(guanInfo);
        }
    }

    @Override
    public final void updateItems(int i, List<GuanInfo> list) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, 481, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            // The int and the list go through as given; setItems below likewise hands over the
            // whole list untouched.
            this.adapter.updateItems(i, list);
        }
    }

    @Override
    public final void setItems(List<GuanInfo> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 482, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.adapter.setItems(list);
        }
    }
}
