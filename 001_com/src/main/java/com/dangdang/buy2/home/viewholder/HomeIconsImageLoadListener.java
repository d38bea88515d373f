/*
 * Once loading completes, applies the loaded image as the background of the holder's iconsRv view.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeIconsImageLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeIconsImageLoadListener(final HomeIconsVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(final Drawable d) {
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12089, new Class[]{Drawable.class},
                Void.TYPE)
                .isSupported) {
            return;
        }
        // Nothing happens if iconsRv is absent. A null drawable is not filtered out, and passing
        // null to setBackgroundDrawable clears the existing background.
        if (holder.iconsRv != null) {
            holder.iconsRv.setBackgroundDrawable(d);
        }
    }

    final HomeIconsVH holder;
}
