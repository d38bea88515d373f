/*
 * Forwards position changes from a photo adapter to the selection listener of the AlbumView it was
 * built with.
 */
package com.dangdang.buy2.widget.album.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 相册图片选择监听
 */
public final class AlbumPhotoListener implements PhotoAdapter.PositionListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AlbumView album;

    AlbumPhotoListener(AlbumView album) {
        this.album = album;
    }

    @Override
    public final void onPositionChanged(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 22331,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // The album's selection listener is optional, and with none set the position change is
        // dropped without effect.
        if (album.selectionListener != null) {
            album.selectionListener.onPositionChanged(position);
        }
    }
}
