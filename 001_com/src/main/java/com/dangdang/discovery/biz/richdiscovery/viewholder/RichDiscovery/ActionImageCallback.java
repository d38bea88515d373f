/*
 * Image-load listener for an action card's cover: when a load succeeds it switches the holder's
 * cover view to center-crop and shows the loaded drawable.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActionImageCallback implements LoadListener {

    public static ChangeQuickRedirect redirectPatch;
    final RichActionVH holder;

    ActionImageCallback(RichActionVH holder) {
        this.holder = holder;
    }

    /**
     * A failed load does nothing, so the cover keeps whatever it showed before.
     */
    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // A supporting hot-patch redirect replaces this body.
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirectPatch, false, 28244, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        this.holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.holder.coverImage.setImageDrawable(drawable);
    }
}
