/*
 * Span size lookup for the monkey cart grid: positions of view type 3 take one span and all others
 * take two.
 */
package com.dangdang.buy2.cart.helper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.buy2.cart.adapter.MonkeyCartAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MonkeyCartSpanSize extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MonkeyCartAdapter adapter;

    public MonkeyCartSpanSize(MonkeyCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7584, new Class[]{int.class}, int.class);
        // A hot patch result, when present, replaces the whole lookup.
        if (proxy.isSupported)
            return (int) proxy.result;
        else {
            // A null adapter, or a position at or past its item count, falls back to 2 without
            // asking for the view type.
            if (adapter != null && position < adapter.getItemCount()) {
                if (adapter.getItemViewType(position) == 3) {
                    return 1;
                }
            }
            return 2;
        }
    }
}
