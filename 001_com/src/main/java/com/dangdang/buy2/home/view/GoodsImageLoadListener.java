/*
 * Receives a finished image load for a HomeGoodsItemView and places the drawable in that view's
 * imageView.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GoodsImageLoadListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    final HomeGoodsItemView itemView;

    GoodsImageLoadListener(HomeGoodsItemView homeGoodsItemView) {
        this.itemView = homeGoodsItemView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // The drawable is dropped when a patch takes the call or when the item view's imageView is
        // null at the moment the load completes.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 14448, new Class[]{Drawable.class}, Void.TYPE).isSupported && this.itemView.imageView != null) {
            this.itemView.imageView.setImageDrawable(drawable);
        }
    }
}
