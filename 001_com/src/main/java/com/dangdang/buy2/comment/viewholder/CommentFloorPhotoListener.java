/*
 * Routes photo-strip callbacks from an AddPhotoView to the comment-writing holder. Each of the
 * three methods first lets PatchProxy take over and returns early if it does, then calls into
 * CommentFloorVH. A delete event is ignored while that tag is uploading; otherwise it starts
 * compression and then a length check. A loaded image is handed to onVideoItemAdded, and a click
 * refreshes uploaded ids before a length check.
 */
package com.dangdang.buy2.comment.viewholder;

import android.graphics.Bitmap;

import com.dangdang.buy2.widget.album.widget.AddPhotoView;
import com.dangdang.buy2.widget.album.widget.PhotoAlbumVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFloorPhotoListener implements AddPhotoView.PhotoItemListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH holder;

    CommentFloorPhotoListener(CommentFloorVH commentFloorVH) {
        this.holder = commentFloorVH;
    }

    @Override
    public final void onItemDelete(int FirstVisibleViewHolderPos, int LastVisibleViewHolderPos, String str, PhotoAlbumVH photoAlbumVH) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(FirstVisibleViewHolderPos), Integer.valueOf(LastVisibleViewHolderPos), str, photoAlbumVH}, this, patchRedirect, false, 11392, new Class[]{Integer.TYPE, Integer.TYPE, String.class, PhotoAlbumVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // When isUploading(str) is true, the method returns before either compression or the
        // length check runs, leaving the in-flight item untouched.
        if (this.holder.isUploading(str)) {
            return;
        }
        // Compression is started before scheduleLengthCheck, and the check receives the first
        // position argument.
        this.holder.startImageCompress(str, photoAlbumVH);
        this.holder.scheduleLengthCheck(FirstVisibleViewHolderPos);
    }

    @Override
    public final void onItemImageLoaded(int FirstVisibleViewHolderPos, int LastVisibleViewHolderPos, String imageTag, Bitmap bm, PhotoAlbumVH photoAlbumVH, int ItemHeight) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(FirstVisibleViewHolderPos), Integer.valueOf(LastVisibleViewHolderPos), imageTag, bm, photoAlbumVH, Integer.valueOf(ItemHeight)}, this, patchRedirect, false, 11393, new Class[]{Integer.TYPE, Integer.TYPE, String.class, Bitmap.class, PhotoAlbumVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first position is forwarded; LastVisibleViewHolderPos is dropped, while the
        // tag, bitmap, album holder and height pass through unchanged.
        this.holder.onVideoItemAdded(FirstVisibleViewHolderPos, imageTag, bm, photoAlbumVH, ItemHeight);
    }

    @Override
    public final void onItemClick(int MaxHeight, int LastVisibleViewHolderPos, int position, PhotoAlbumVH holder2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(MaxHeight), Integer.valueOf(LastVisibleViewHolderPos), Integer.valueOf(position), holder2}, this, patchRedirect, false, 11394, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, PhotoAlbumVH.class}, Void.TYPE).isSupported) {
            return;
        }
        // refreshUploadedIds runs before scheduleLengthCheck; this method passes the second
        // position argument, unlike onItemDelete, and MaxHeight and position are not used.
        this.holder.refreshUploadedIds(holder2);
        this.holder.scheduleLengthCheck(LastVisibleViewHolderPos);
    }
}
