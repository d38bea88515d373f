/*
 * Sets how many grid columns each gift-card row spans, based on the adapter's view type. Types 0,
 * 2, 3, 4 and 5 fill the whole row, and every other type takes one column.
 */
package com.dangdang.buy2.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

public class GiftCardSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SuperAdapter adapter;
    final BaseGiftCardFragment fragment;
    final GridLayoutManager manager;

    GiftCardSpanSizeLookup(BaseGiftCardFragment fragment, SuperAdapter adapter, GridLayoutManager manager) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.manager = manager;
    }

    @Override
    public int getSpanSize(int position) {
        // A Robust patch can return the span size instead of the switch below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 12378, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        switch (this.adapter.getItemViewType(position)) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
                // The span count is read on every call, so full-width rows follow any change to
                // the manager's count. With 2 spans, consecutive type-1 items sit two to a row.
                return this.manager.getSpanCount();
            default:
                return 1;
        }
    }
}
