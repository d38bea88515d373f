/*
 * Receives image load results for one photo cell. On success, if the adapter has a photo listener,
 * it makes the cell's subtitle view open a preview through PhotoPreviewClickListener and then
 * reports the photo path and holder to that listener. A failed load is ignored.
 */
package com.dangdang.buy2.widget.album.widget;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 相册图片加载监听器
 */
public final class PhotoLoadListener implements LoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PhotoAdapter.PhotoViewHolder holder;

    final PhotoAdapter adapter;

    final String path;

    PhotoLoadListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder, String path) {
        this.adapter = adapter;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22343,
                new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        // The subtitle click handler is only set when a photo listener exists, so without one the
        // subtitle view keeps whatever handler it had.
        if (adapter.photoListener != null) {
            holder.subtitleView.setOnClickListener(new PhotoPreviewClickListener(this));
            adapter.photoListener.onPhotoClick(path, holder);
        }
    }

    @Override
    public final void onLoadFailed() {

    }
}
