/*
 * Once the horn image finishes loading, passes the drawable's intrinsic width and height to
 * holder.setHornImageHeight.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeHornImageLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeHornImageLoadListener(final HomeHornVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(final Drawable d) {
        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 12072,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable is skipped. A drawable with no intrinsic size reports -1 for both
        // values, and that -1 is passed on unchanged.
        if (d != null) {
            holder.setHornImageHeight(d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
    }

    final HomeHornVH holder;
}
