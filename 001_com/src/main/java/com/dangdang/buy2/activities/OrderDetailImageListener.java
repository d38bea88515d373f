/*
 * Converts the loaded red-order image into a bitmap and stores it on the activity's
 * redOrderModel.imageInfo for other code to read. Nothing is displayed here.
 */
package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    final OrderDetailLoadCallback callback;

    OrderDetailImageListener(OrderDetailLoadCallback orderDetailLoadCallback) {
        this.callback = orderDetailLoadCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 5734, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes into whatever redOrderModel is current when the load completes.
        // OrderDetailLoadCallback sets the model before starting this load, and a later
        // reassignment would not carry the bitmap.
        this.callback.activity.redOrderModel.imageInfo.imageBitmap = ImageUtils.drawableToBitmap(drawable);
    }
}
