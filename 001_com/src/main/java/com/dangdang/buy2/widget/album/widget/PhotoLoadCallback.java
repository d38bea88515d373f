/*
 * Image-load listener tied to one tile's holder and URL. When loading completes and the adapter
 * has an item listener, it makes the reupload text clickable through PhotoClickListener. It then
 * reports a photo click for this URL right away. A failed load does nothing.
 */
package com.dangdang.buy2.widget.album.widget;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoLoadCallback implements ImageLoadListener {
    final PhotoAdapter.PhotoViewHolder holder;
    final PhotoAdapter adapter;
    final String url;
    public static ChangeQuickRedirect changeQuickRedirect;

    PhotoLoadCallback(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder, String url) {
        this.adapter = adapter;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public final void onLoadFailed() {
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 26391, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter.itemListener != null) {
            this.holder.reuploadText.setOnClickListener(new PhotoClickListener(this));
            // Fired by the completed load rather than by a tap, so the item listener hears about
            // the tile as soon as its image has loaded.
            this.adapter.itemListener.onPhotoClick(this.url, this.holder);
        }
    }
}
