/*
 * Sets span sizes from the adapter's view type. Type 6 takes one span, so two such items share a
 * row of a two-span grid. Every other type takes both spans.
 */
package com.dangdang.buy2.coupon.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 券池网格跨度：类型6占一格，其余占满两格
 */
public class CouponPoolSpanSize extends GridLayoutManager.SpanSizeLookup {

    private RecyclerView.Adapter adapter;

    public CouponPoolSpanSize(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, patchRedirect, false, 9955, new Class[]{int.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With no adapter every position gets 2. The adapter is queried live, so each position
        // must be valid for it at layout time.
        if (adapter != null) {
            return adapter.getItemViewType(i) == 6 ? 1 : 2;
        }
        return 2;
    }

    public static ChangeQuickRedirect patchRedirect;
}
