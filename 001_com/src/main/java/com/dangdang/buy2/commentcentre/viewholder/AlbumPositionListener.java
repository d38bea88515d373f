/*
 * Reports album selection changes to the owning CommentFloorVH. Selecting and deselecting both end
 * in the same postPhotoChange call with the adapter position. Each callback is guarded by the same
 * PatchProxy check as the photo listener.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumPositionListener implements AlbumView.PhotoSelectionListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floorVh;

    AlbumPositionListener(CommentFloorVH vh) {
        floorVh = vh;
    }

    @Override
    public final void onSelected(int adapterPosition) {
        if (!PatchProxy.proxy(new Object[]{adapterPosition}, this, patchRedirect, false, 9878, new Class[]{int.class}, void.class).isSupported) {
            floorVh.postPhotoChange(adapterPosition);
        }
    }

    @Override
    public final void onDeselected(int adapterPosition) {
        if (!PatchProxy.proxy(new Object[]{adapterPosition}, this, patchRedirect, false, 9879, new Class[]{int.class}, void.class).isSupported) {
            // Deselection takes no separate path, because the floor is told only which position
            // changed.
            floorVh.postPhotoChange(adapterPosition);
        }
    }
}
