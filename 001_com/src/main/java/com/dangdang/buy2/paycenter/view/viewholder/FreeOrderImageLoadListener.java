/*
 * Ties the free-order card's visibility to its image load. A successful load makes freeOrderImage
 * visible. A failed load hides the whole itemView with GONE, so the card takes no layout space.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderImageLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultFreeOrderViewHolder holder;

    FreeOrderImageLoadListener(ResultFreeOrderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 17448, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // Visibility is only ever switched to VISIBLE here. Until the load completes, the
            // image view stays as it was bound.
            ViewUtils.setVisibility(this.holder.freeOrderImage, View.VISIBLE);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17449, new Class[0], Void.TYPE).isSupported) {
            // The base class's failure handling runs first. The row is then collapsed, not just
            // made invisible.
            super.onLoadFailed();
            ViewUtils.setVisibility(this.holder.itemView, View.GONE);
        }
    }
}
