/*
 * Tells the host NewZoomImageActivity which page is showing by passing the gallery's selectedIndex
 * to updatePageIndex. That index is the one GallerySelectListener last stored. The gallery's
 * context must be a NewZoomImageActivity, or the cast throws a ClassCastException.
 */
package com.dangdang.buy2.widget;

import com.dangdang.business.image.NewZoomImageActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ZoomImageRunnable
        implements Runnable
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyZoomGallery gallery;

    ZoomImageRunnable(MyZoomGallery paramMyZoomGallery)
    {
        this.gallery = paramMyZoomGallery;
    }
    
    @Override
    public final void run()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25641, new Class[0], void.class).isSupported)
        {
            return;
        }
        ((NewZoomImageActivity)this.gallery.context).updatePageIndex(this.gallery.selectedIndex);
    }
}
