/*
 * Image-load listener tied to one HomePageImageTextVH: on success it puts the drawable into the
 * holder's imageView with CENTER_CROP; on failure it does nothing, so the view keeps whatever it
 * showed before.
 */
package com.dangdang.buy2.homepage.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback implements ImageLoadListener {
    public static ChangeQuickRedirect patchRedirect;

    final HomePageImageTextVH holder;

    ImageLoadCallback(HomePageImageTextVH bindingData) {
        holder = bindingData;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {

        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 15050, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The scale type is applied together with the drawable, replacing any earlier one.
        holder.imageView.setImageDrawable(drawable);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public final void onLoadFailed() {
    }
}
