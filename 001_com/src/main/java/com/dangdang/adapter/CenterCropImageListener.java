/*
 * Switches a waterfall row's product image to center-crop once its image load completes; the
 * holder is the one captured when the listener was created, and only the completion callback is
 * overridden, so a failed load leaves the scale type unchanged.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenterCropImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ProductWaterFallAdapter adapter;
    final ProductWaterFallAdapter.ViewHolder holder;

    CenterCropImageListener(ProductWaterFallAdapter adapter, ProductWaterFallAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 935, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            this.holder.productImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
