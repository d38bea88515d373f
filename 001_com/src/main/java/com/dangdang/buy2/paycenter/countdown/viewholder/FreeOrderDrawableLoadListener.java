/*
 * Receives the image fetched after the free-order request returns an image URL. It converts the
 * image to a bitmap, stores it on the view holder and shows the bitmap layout. It reaches the view
 * holder through the FreeOrderLoadCallback that created it.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderDrawableLoadListener extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final FreeOrderLoadCallback parent;

    FreeOrderDrawableLoadListener(FreeOrderLoadCallback freeOrderLoadCallback) {
        this.parent = freeOrderLoadCallback;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 20769, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The loading indicator is hidden before the activity check, so it goes away even when the
        // result is discarded.
        this.parent.viewHolder.hideLoading();
        if (this.parent.viewHolder.activity == null || this.parent.viewHolder.activity.isFinishing()) {
            return;
        }
        this.parent.viewHolder.imageBitmap = ImageUtils.drawableToBitmap(drawable);
        this.parent.viewHolder.showBitmapLayout();
    }
}
