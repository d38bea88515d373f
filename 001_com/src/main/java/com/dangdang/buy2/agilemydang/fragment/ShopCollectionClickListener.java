/*
 * Opens a tapped shop-collection row by passing its linkUrl to UrlDispatcher and running the
 * resolved action. Taps do nothing while the adapter is in edit mode.
 */
package com.dangdang.buy2.agilemydang.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ShopCollection;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ShopCollectionClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopCollectionFragment fragment;

    ShopCollectionClickListener(ShopCollectionFragment shopCollectionFragment) {
        this.fragment = shopCollectionFragment;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, patchRedirect, false, 7403, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // While editing, a tap opens no link.
        if (this.fragment.adapter.isEditMode()) {
            return;
        }
        // The bounds check keeps getItem away from stale positions; for example, position 5 on an
        // adapter of 5 items is skipped.
        if (position >= 0 && position < this.fragment.adapter.getCount()) {
            ShopCollection shopCollection = (ShopCollection) this.fragment.adapter.getItem(position);
            // A null row or an empty linkUrl is skipped instead of being dispatched.
            if (shopCollection != null && !StringUtils.isEmpty(shopCollection.linkUrl)) {
                UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), shopCollection.linkUrl).execute();
            }
        }
    }
}
