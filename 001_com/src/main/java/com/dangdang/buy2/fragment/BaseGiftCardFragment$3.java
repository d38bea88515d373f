/*
 * Tells a GridLayoutManager how many columns each adapter item spans, so some view types stretch
 * across the whole row while the rest take one cell each.
 */
package com.dangdang.buy2.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.SuperAdapter;

public class BaseGiftCardFragment$3  extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect patchRedirect;
   final SuperAdapter adapter;
   final GridLayoutManager manager;
   final BaseGiftCardFragment fragment;

    BaseGiftCardFragment$3(BaseGiftCardFragment fragment, SuperAdapter adapter, GridLayoutManager manager) {
        this.fragment=fragment;
        this.adapter=adapter;
        this.manager=manager;
    }

    @Override
    public int getSpanSize(int position) {
        // When a Robust patch handles this call, its span size is returned instead of the rules
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, patchRedirect, false, 10347, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int viewType = adapter.getItemViewType(position);
        // With a span count of 2, a type 3 item returns 2 and fills the row, while a type 1 item
        // returns 1 and shares it.
        if (viewType == 0 || viewType == 2 || viewType == 3 || viewType == 4 || viewType == 5) {
            return manager.getSpanCount();
        }
        return 1;
    }
}
