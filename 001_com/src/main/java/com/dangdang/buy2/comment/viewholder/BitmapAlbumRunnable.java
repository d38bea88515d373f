/*
 * Defers one cover compression and upload: the constructor captures the bitmap, album holder and
 * path, and run later passes all three to the floor's compressCoverAndUpload on whichever thread
 * runs this Runnable.
 */
package com.dangdang.buy2.comment.viewholder;

import android.graphics.Bitmap;

import com.dangdang.buy2.widget.album.widget.PhotoAlbumVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BitmapAlbumRunnable implements Runnable {
    @Override
    public final void run() {
        // When PatchProxy reports the call as supported, a patch has already handled it and the
        // body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11384, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        floor.compressCoverAndUpload(bitmap, albumHolder, path);
    }

    BitmapAlbumRunnable(CommentFloorVH floorVH, Bitmap image, PhotoAlbumVH holder, String imagePath) {
        floor = floorVH;
        bitmap = image;
        albumHolder = holder;
        path = imagePath;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final Bitmap bitmap;
    final PhotoAlbumVH albumHolder;
    final String path;
}
