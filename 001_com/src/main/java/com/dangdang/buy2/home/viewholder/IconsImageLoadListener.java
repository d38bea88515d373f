/*
 * Uses a loaded image as the background of the holder's icons RecyclerView.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IconsImageLoadListener extends LoadListenerAdapter {

    final HomeIconsVH holder;

    IconsImageLoadListener(HomeIconsVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 14775, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when the recycler is not set. A null resource passed to setBackground clears the
        // background.
        if (holder.iconsRecycler != null) {
            holder.iconsRecycler.setBackground(resource);
        }
    }
}
