/*
 * Tells the two-column grid how many columns each row spans, based on the adapter's view type at
 * that position. Types 1 and 3 span both columns, while type 2 and any other type take one. It
 * reads the adapter through the fragment, so it may only be asked after initProductList has
 * created it.
 */
package com.dangdang.buy2.shop.fragment.base;

import androidx.recyclerview.widget.GridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 根据条目类型决定所占列数
 */
public class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseShopProductFragment fragment;

     ProductSpanSizeLookup(BaseShopProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 23306, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (proxy.isSupported) {
			return (Integer) proxy.result;
		}
        switch (this.fragment.adapter.getItemViewType(position)) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 2;
            default:
                return 1;
        }
    }
}
