/*
 * Relays both scroll-state changes and scroll offsets of a RecyclerView to the owning
 * DDShopViewDelegate. Each callback first offers its arguments to PatchProxy and returns at once
 * when the proxy reports the call as supported, skipping both the superclass and the delegate.
 */
package com.dangdang.buy2.shop.logic.view.ddshop;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDShopViewDelegate$1 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDShopViewDelegate delegate;

    DDShopViewDelegate$1(DDShopViewDelegate dDShopViewDelegate) {
        this.delegate = dDShopViewDelegate;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i)}, this, changeQuickRedirect, false, 16864, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        this.delegate.handleScrollStateChanged(recyclerView, i);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 16865, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, i, i2);
        // i and i2 are the horizontal and vertical scroll deltas in pixels since the last
        // callback, passed on unchanged.
        this.delegate.handleScrolled(recyclerView, i, i2);
    }
}
