/*
 * Deferred task that, for floors whose info type is "4", tags the photo album and passes it to the
 * floor's click listener as if it had been clicked; other types do nothing.
 */
package com.dangdang.buy2.comment.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorTagRunnable implements Runnable {
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.floor.floorInfo.getType().equals("4")) {
            // The keyed tag records whether position is positive; for example 0 gives false and 3
            // gives true.
            this.floor.photoAlbum.setTag(0x80000000, Boolean.valueOf(position > 0));
            this.floor.photoAlbum.setTag(Integer.valueOf(7));
            this.floor.clickListener.onClick(this.floor.photoAlbum);
        }
    }

    FloorTagRunnable(CommentFloorVH floorVH, int i) {
        floor = floorVH;
        position = i;
    }

    public static ChangeQuickRedirect patchRedirect;
    final CommentFloorVH floor;
    final int position;
}
