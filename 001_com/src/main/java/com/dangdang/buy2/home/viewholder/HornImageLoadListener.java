/*
 * Once the horn image loads, passes its intrinsic width and height to HomeHornVH.resizeTitle so
 * the title is sized from the image.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HornImageLoadListener extends LoadListenerAdapter {

    final HomeHornVH holder;

    HornImageLoadListener(HomeHornVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 14758, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null drawable skips resizing. A drawable with no intrinsic size passes -1 for both
        // values.
        if (resource != null) {
            holder.resizeTitle(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
        }
    }
}
