package com.dangdang.buy2.pintuan.adapter;

import com.dangdang.buy2.pintuan.a.ItemBinder;

/**
 * A result-list holder that binds like any ItemBinder and releases what it runs (an animation, a
 * countdown) when the list recycles it.
 */
public interface ResultRecyclable<M, A> extends ItemBinder<M, A> {
    void recycle();
}
