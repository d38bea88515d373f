/*
 * Image-load listener for a book comment card's cover that overrides only success, stretching the
 * drawable to fill the cover view exactly (FIT_XY) before showing it.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookCommentImageCallback extends SimpleLoadListener {

    public static ChangeQuickRedirect redirectPatch;
    final RichBookCommentVH holder;

    BookCommentImageCallback(RichBookCommentVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // A hot-patch redirect that supports this call skips the scale and image update.
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirectPatch, false, 28252, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.holder.coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
        this.holder.coverImage.setImageDrawable(drawable);
    }
}
