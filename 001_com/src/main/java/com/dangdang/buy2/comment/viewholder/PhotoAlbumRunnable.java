/*
 * Defers one photo compression and upload: the constructor captures an image path and album
 * holder, and run passes them to the floor's compressAndUpload on whichever thread executes this
 * Runnable.
 */
package com.dangdang.buy2.comment.viewholder;

import com.dangdang.buy2.widget.album.widget.PhotoAlbumVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoAlbumRunnable implements Runnable {
    @Override
    public final void run() {
        // A supported patch handles the call in place of the body.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11383, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        floor.compressAndUpload(path, albumHolder);
    }

    PhotoAlbumRunnable(CommentFloorVH floorVH, String imagePath, PhotoAlbumVH holder) {
        floor = floorVH;
        path = imagePath;
        albumHolder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final String path;
    final PhotoAlbumVH albumHolder;
}
