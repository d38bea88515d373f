/*
 * Opens the link of a tapped shop in the collection list by routing its linkUrl through
 * UrlDispatcher.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionItemClickListener implements org.byteam.superadapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopCollectionFragment fragment;

    ShopCollectionItemClickListener(ShopCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 6296, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // While the adapter is in delete mode, taps never navigate.
        if (this.fragment.adapter.isDeleteMode()) {
            return;
        }
        // The bounds check keeps getItem away from positions outside the adapter, such as -1 or
        // getCount(). Entries that are null or have an empty linkUrl are ignored.
        if (position >= 0 && position < this.fragment.adapter.getCount()) {
            ShopCollection collection = this.fragment.adapter.getItem(position);
            if (collection != null && !CommonUtils.isEmptyString(collection.linkUrl)) {
                UrlDispatcher.getInstance().route(this.fragment.getContext(), collection.linkUrl).start();
            }
        }
    }
}
