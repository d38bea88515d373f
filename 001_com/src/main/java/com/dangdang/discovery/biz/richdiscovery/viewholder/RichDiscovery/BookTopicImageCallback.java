/*
 * Image-load listener for a book topic card's cover that overrides only success, center-cropping
 * the loaded drawable into the holder's cover view; failure handling is inherited from the simple
 * base listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookTopicImageCallback extends SimpleLoadListener {
    public static ChangeQuickRedirect redirectPatch;
    final RichBookTopicVH holder;

    BookTopicImageCallback(RichBookTopicVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // A supporting hot-patch redirect replaces the scale and image update.
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirectPatch, false, 28256, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.coverImage.setImageDrawable(drawable);
    }
}
