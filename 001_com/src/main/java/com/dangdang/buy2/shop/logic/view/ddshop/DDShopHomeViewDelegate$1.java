/*
 * Listens to a RecyclerView's scrolling and hands each scroll-state change to the owning
 * DDShopHomeViewDelegate, while scroll offsets only reach the superclass. Both callbacks first
 * offer their arguments to PatchProxy and return at once when it reports the call as supported, so
 * in that case the delegate is not notified.
 */
package com.dangdang.buy2.shop.logic.view.ddshop;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDShopHomeViewDelegate$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopHomeViewDelegate delegate;

    DDShopHomeViewDelegate$1(DDShopHomeViewDelegate dDShopHomeViewDelegate) {
        this.delegate = dDShopHomeViewDelegate;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 16861, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, i, i2);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16860, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        // Runs after the superclass call and passes the same RecyclerView and new scroll state,
        // such as idle or dragging, to the delegate.
        this.delegate.handleScrollStateChanged(recyclerView, i);
    }
}
