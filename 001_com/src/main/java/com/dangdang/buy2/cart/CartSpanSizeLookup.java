/*
 * Gives a GridLayoutManager the column span of each cart position from the adapter's view type. A
 * position past getItemCount spans 2 without asking the adapter.
 */
package com.dangdang.buy2.cart;

import android.support.v7.widget.GridLayoutManager;

import com.dangdang.adapter.CartAdapter;

/**
 * 购物车列表各条目所占的列数
 */
public class CartSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private CartAdapter adapter;

    public CartSpanSizeLookup(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // 类型为-2的条目占一列，其余占两列
        return (position < adapter.getItemCount()
                && adapter.getItemViewType(position)
                == -2) ? 1: 2;
    }
}
