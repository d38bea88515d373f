/*
 * Tells a GridLayoutManager how many spans each adapter position takes. Items with view types 0 to
 * 4 or -9996 take 2 spans and every other item takes 1, so in a two-span grid those types fill the
 * whole row while the others sit two to a row.
 */
package com.dangdang.buy2.logistics.view;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LogisticsSpanSize extends GridLayoutManager.SpanSizeLookup {

    public static ChangeQuickRedirect changeQuickRedirect;
    private DDCommonAdapter adapter;

    public LogisticsSpanSize(DDCommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 17750, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null adapter, or a position at or beyond getItemCount, falls back to 1 span, so
        // getItemViewType is never called with an out-of-range position.
        if (adapter != null && position < adapter.getItemCount() && (adapter.getItemViewType(position) == 0 || adapter.getItemViewType(position) == 1 || adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 3 || adapter.getItemViewType(position) == 4 || adapter.getItemViewType(position) == -9996)) {
            return 2;
        }
        return 1;
    }
}
