/*
 * Tells the banner adapter's main context when the first banner image has finished loading. A
 * failed load counts the same as a successful one, so the first-image signal fires either way.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageLoadListener implements LoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final ImgBannerAdapter adapter;
    final int position;

    BannerImageLoadListener(ImgBannerAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // Only the listener for position 0 triggers the callback; images at any other position are
        // ignored. A supported patch proxy result also skips it.
        if (!PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 14994, new Class[]{Drawable.class}, Void.TYPE).isSupported && this.position == 0) {
            this.adapter.getMainContext().onFirstImageLoaded();
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14995, new Class[0], Void.TYPE).isSupported && this.position == 0) {
            this.adapter.getMainContext().onFirstImageLoaded();
        }
    }
}
