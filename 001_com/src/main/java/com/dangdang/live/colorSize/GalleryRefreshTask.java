/*
 * Runnable that reports the gallery's last selected position to its activity; the gallery's
 * context must be a NewZoomImageActivity, or the cast throws ClassCastException.
 */
package com.dangdang.live.colorSize;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GalleryRefreshTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MyZoomGallery gallery;

    GalleryRefreshTask(MyZoomGallery gallery2) {
        this.gallery = gallery2;
    }

    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((NewZoomImageActivity) this.gallery.context).updateIndex(this.gallery.lastSelectedPosition);
    }
}
