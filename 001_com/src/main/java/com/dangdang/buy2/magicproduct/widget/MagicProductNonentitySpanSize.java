/*
 * Span-size rule for a GridLayoutManager: items of view type 1 or -9996 take two spans, and every
 * other item, including any position the adapter cannot answer for, takes one.
 */
package com.dangdang.buy2.magicproduct.widget;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MagicProductNonentitySpanSize extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private DDCommonAdapter adapter;

    public MagicProductNonentitySpanSize(DDCommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(final int position) {
        // A supported patch replaces the computed span size.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 19728, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Returns 1 when the adapter is null or the position is at or past getItemCount, so a
        // stale position is never looked up. For example, with 4 items, position 4 gets 1, while
        // an in-range position of type 1 gets 2.
        return (this.adapter == null || position >= this.adapter.getItemCount() || (this.adapter.getItemViewType(position) != 1 && this.adapter.getItemViewType(position) != -9996)) ? 1 : 2;
    }
}
