/*
 * Shows the free-order icon when its image loads and hides it when loading fails, so the icon is
 * visible only with a loaded image. The view itself is passed to the loader by
 * ProductImageLoadCallback.
 */
package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductImageLoadListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ProductImageLoadCallback callback;

    ProductImageLoadListener(ProductImageLoadCallback productImageLoadCallback) {
        this.callback = productImageLoadCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5738, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.show(this.callback.activity.freeOrderIcon);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter's own failure handling runs before the view is hidden.
        super.onLoadFailed();
        ViewUtils.hide(this.callback.activity.freeOrderIcon);
    }
}
