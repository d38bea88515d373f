/*
 * Reads the span count from the layout manager on each call, so a later change to the grid's span
 * count is picked up, and checks each position against the adapter's header and footer ranges.
 */
package com.dangdang.helper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.adapter.HeaderRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 继承GridLayoutManager的SpanSizeLookup设置自定义的spanSize，
 * 判断是否为headerView或footerView来决定他们在layoutManager中占用的Span
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final HeaderRecyclerViewAdapter headerAdapter;
    private final GridLayoutManager gridLayoutManager;

    public HeaderSpanSizeLookup(HeaderRecyclerViewAdapter headerAdapter, GridLayoutManager gridLayoutManager) {
        this.headerAdapter = headerAdapter;
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28927, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // e.g. with 3 spans, a header at position 0 returns 3 and an ordinary item returns 1, so
        // ordinary items sit three to a row.
        return headerAdapter.isHeaderPosition(position) || headerAdapter.isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
    }
}
