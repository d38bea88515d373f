/*
 * Shows the background image of a banner floor once it has loaded: the finished drawable is placed
 * into the owning holder's background view, so the holder never waits on the load itself.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerViewHolder owner;

    BannerImageCallback(BannerViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 16238, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The background view may be missing from the layout, so the drawable is set only when it
        // exists.
        if (owner.bgImage != null) {
            owner.bgImage.setImageDrawable(drawable);
        }
    }
}
