/*
 * Receives the result of the cover load started by InteractiveView.loadCover and puts the loaded
 * drawable into the owner's cover image.
 */
package com.dangdang.business.videoview;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverLoadCallback implements LoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InteractiveView owner;

    CoverLoadCallback(InteractiveView interactiveView) {
        this.owner = interactiveView;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1642, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // The cover starts as FIT_XY from initViews; only a successful load switches it to
            // CENTER_CROP.
            this.owner.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.owner.coverImage.setImageDrawable(drawable);
        }
    }

    /**
     * On failure nothing changes, so the cover keeps FIT_XY.
     */
    @Override
    public final void onLoadFailed() {
    }
}
