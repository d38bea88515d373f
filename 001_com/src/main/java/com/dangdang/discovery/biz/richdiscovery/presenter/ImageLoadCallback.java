/*
 * Receives the outcome of an image load for a rounded image view in a feed item and puts the
 * loaded drawable on that view.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageLoadCallback
        implements LoadListener {
    public static ChangeQuickRedirect quickRedirect;
    final RoundedImageView imageView;
    final FeedItemRenderer owner;

    ImageLoadCallback(FeedItemRenderer paramFeedItemRenderer, RoundedImageView paramRoundedImageView) {
        owner = paramFeedItemRenderer;
        imageView = paramRoundedImageView;
    }

    @Override
    public final void onLoadCompleted(Drawable paramDrawable) {
        if (PatchProxy.proxy(new Object[]{paramDrawable}, this, quickRedirect, false, 27845, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The drawable is applied only after the patch check has passed through.
        imageView.setImageDrawable(paramDrawable);
    }

    /**
     * Failure does nothing, so the view keeps whatever image it already showed.
     */
    @Override
    public final void onLoadFailed() {
    }
}
