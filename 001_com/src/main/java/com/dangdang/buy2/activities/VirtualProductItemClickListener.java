/*
 * Opens a product page when an item in the virtual product list is tapped. It builds a product
 * action from the tapped item's id and routes it through the URL dispatcher.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class VirtualProductItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final VirtualProductActivity activity;

    VirtualProductItemClickListener(VirtualProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 5793, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null list skips routing. The position is used directly as a list index, so it must
        // match the adapter's order and lie inside the list.
        if (this.activity.productList != null) {
            // route builds the navigation from the action string, and start launches it.
            UrlDispatcher.getInstance().route(this.activity, NormalActivity.generateProductAction(this.activity.productList.get(position).id)).start();
        }
    }
}
