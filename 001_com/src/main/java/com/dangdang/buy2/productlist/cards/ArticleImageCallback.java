/*
 * Receives the asynchronous image load for an ArticleViewHolder and puts the loaded drawable into
 * its picView. ArticleViewHolder.bind passes a new instance to ImageLoader.loadWithCallback on
 * each bind.
 */
package com.dangdang.buy2.productlist.cards;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ArticleImageCallback implements LoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleViewHolder holder;

    ArticleImageCallback(ArticleViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable draw) {
        if (!PatchProxy.proxy(new Object[]{draw}, this, patchRedirect, false, 17996, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            this.holder.picView.setImageDrawable(draw);
        }
    }

    /**
     * A failure is ignored here; no placeholder or retry is set.
     */
    @Override
    public final void onLoadFailed() {
    }
}
