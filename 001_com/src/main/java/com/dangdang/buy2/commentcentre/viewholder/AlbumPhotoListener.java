/*
 * Forwards photo clicks and deletions in an album to the owning CommentFloorVH. Each callback
 * first asks the Robust PatchProxy whether a hot patch takes the call, and only when none does
 * passes the photo source and its view holder on. The target holder is fixed at construction.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.dangdang.buy2.widget.album.widget.PhotoAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumPhotoListener implements AlbumView.PhotoActionListener {
    /**
     * Static, so every instance consults the same redirect in its PatchProxy checks.
     */
    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floorVh;

    AlbumPhotoListener(CommentFloorVH vh) {
        floorVh = vh;
    }

    @Override
    public final void onPhotoClick(String src, PhotoAdapter.PhotoViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{src, holder}, this, patchRedirect, false, 9880,
                new Class[]{String.class, PhotoAdapter.PhotoViewHolder.class}, void.class).isSupported) {
            // The click reaches the floor as addPhoto with the source and holder unchanged.
            floorVh.addPhoto(src, holder);
        }
    }

    @Override
    public final void onPhotoDelete(String src, PhotoAdapter.PhotoViewHolder holder) {
        if (!PatchProxy.proxy(new Object[]{src, holder}, this, patchRedirect, false, 9881,
                new Class[]{String.class, PhotoAdapter.PhotoViewHolder.class}, void.class).isSupported) {
            floorVh.onPhotoDeleted(src, holder);
        }
    }
}
