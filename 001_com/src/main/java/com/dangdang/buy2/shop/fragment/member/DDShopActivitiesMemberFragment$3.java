/*
 * Sizes grid cells in the member activities list by the adapter's view type at each position. Type
 * 0 takes one span and every other type takes the grid's full span count. With the two-span grid
 * the fragment builds, type-0 items sit two to a row and every other item fills a row.
 */
package com.dangdang.buy2.shop.fragment.member;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DDShopActivitiesMemberFragment$3 extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect patchRedirect;
    final DDShopActivitiesMemberFragment fragment;

    DDShopActivitiesMemberFragment$3(DDShopActivitiesMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // When an installed Robust patch reports the call as supported, its span size is returned
        // instead of the lookup below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this,
                patchRedirect, false, 23363, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        switch (this.fragment.adapter.getItemViewType(position)) {
            case 0:
                return 1;
            case 1:
            case 2:
                return this.fragment.layoutManager.getSpanCount();
            // Unknown view types also take the full row.
            default:
                return this.fragment.layoutManager.getSpanCount();
        }
    }
}
