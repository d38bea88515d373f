/*
 * Task that reports the gallery's current page to the zoom-image activity.
 */
package com.dangdang.business.image;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZoomGalleryRunnable implements Runnable{
	public static ChangeQuickRedirect patchRedirect;
	
	final MyZoomGallery gallery;
	
	ZoomGalleryRunnable(MyZoomGallery gallery) {
		this.gallery = gallery;
	}
	
	@Override
	public final void run() {
		// After the patch check, gallery.context is cast to NewZoomImageActivity and
		// updatePageIndex gets gallery.currentWidth; a gallery in any other context makes this
		// task throw ClassCastException.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		((NewZoomImageActivity)gallery.context).updatePageIndex(gallery.currentWidth);
	}
}
