/*
 * Ties the visibility of the free-order UI to an image load. On success the free-order view is
 * made visible. On failure the holder's whole item view is hidden, so the section does not appear
 * without its image.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderImageShowListener extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final ResultFreeOrderViewHolder viewHolder;

    FreeOrderImageShowListener(ResultFreeOrderViewHolder resultFreeOrderViewHolder) {
        this.viewHolder = resultFreeOrderViewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 20764, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0 is View.VISIBLE.
        ViewUtils.setVisibility(this.viewHolder.freeOrderView, 0);
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoadFailed();
        // 8 is View.GONE, which also removes the item's space from the layout. The base failure
        // handler runs first.
        ViewUtils.setVisibility(((ResultFreeOrderViewHolder) this.viewHolder).itemView, 8);
    }
}
