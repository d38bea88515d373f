/*
 * Receives the result of a share-image load and stores it as a bitmap on the ShareContent that
 * started the load.
 */
package com.dangdang.buy2.share;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * image load callback
 *
 *
 */
public final class ShareImageCallback implements LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareContent content;

    ShareImageCallback(ShareContent content) {
        this.content = content;
    }

    @Override
    public final void onLoadCompleted(Drawable image) {
        if (PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 19151, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // CommonUtils converts the drawable into the Bitmap form that ShareContent.bitmap holds.
        this.content.bitmap = CommonUtils.getDrawableBitmap(image);
    }

    /**
     * On failure, bitmap keeps its previous value, which is null unless it was set earlier.
     */
    @Override
    public final void onLoadFailed() {

    }
}
