/*
 * Image-load callback for MixShopProductListAdapter. When a load finishes, it puts the drawable on
 * the row holder's bgView.
 */
package com.dangdang.buy2.index.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopProductImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect redirect;
    final MixShopProductListAdapter.ItemHolder holder;
    final MixShopProductListAdapter adapter;

    ShopProductImageCallback(MixShopProductListAdapter adapter, MixShopProductListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable imageDrawable) {
        // A supported PatchProxy result means the redirect has already handled the drawable.
        if (PatchProxy.proxy(new Object[]{imageDrawable}, this, redirect, false, 16016, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback can arrive after loading completes, so a null holder or a missing bgView is
        // skipped instead of throwing.
        if (holder != null && holder.bgView != null) {
            holder.bgView.setImageDrawable(imageDrawable);
        }
    }
}
