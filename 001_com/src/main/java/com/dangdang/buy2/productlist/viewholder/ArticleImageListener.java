package com.dangdang.buy2.productlist.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** Puts the loaded article picture into the holder's image view. */
public final class ArticleImageListener implements ImageLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ArticleViewHolder holder;

    ArticleImageListener(ArticleViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 21333, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            holder.picView.setImageDrawable(drawable);
        }
    }

    /**
     * On failure the image view is cleared, so it does not keep the drawable it held before
     * this load.
     */
    @Override
    public final void onLoadFailed() {
        holder.picView.setImageDrawable(null);
    }
}
