/*
 * Span size lookup that returns 1 only when an adapter is set and reports view type 22 for the
 * position. In every other case, including when there is no adapter, it returns 2.
 */
package com.dangdang.buy2.home.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {


    public static ChangeQuickRedirect redirect;
    private RecyclerView.Adapter adapter;

    @Override
    public int getSpanSize(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, redirect, false, 14111, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (this.adapter == null || this.adapter.getItemViewType(i) != 22) {
            return 2;
        }
        return 1;
    }
}
