/*
 * Forwards RecyclerView scroll events to a shop home view delegate: each callback first runs the
 * superclass behaviour, then passes the same recycler view and arguments on unchanged to the
 * delegate's matching handler.
 */
package com.dangdang.buy2.shop.core.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeScrollListener extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseShopHomeViewDelegate delegate;

    HomeScrollListener(BaseShopHomeViewDelegate baseShopHomeViewDelegate) {
        this.delegate = baseShopHomeViewDelegate;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
        // If a patch takes over the call, neither the superclass nor the delegate sees the state
        // change.
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i)}, this, changeQuickRedirect, false, 19480, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollStateChanged(recyclerView, i);
        this.delegate.handleScrollState(recyclerView, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrolled(@NonNull RecyclerView recyclerView, int i, int i2) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 19481, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrolled(recyclerView, i, i2);
        // RecyclerView passes i and i2 to onScrolled as the horizontal and vertical scroll
        // amounts, and the delegate receives them as they are.
        this.delegate.handleScrolled(recyclerView, i, i2);
    }
}
