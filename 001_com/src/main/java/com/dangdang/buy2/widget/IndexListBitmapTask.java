/*
 * Runnable that hands one bitmap to ImageFileHelper.saveBitmap. It passes along the owning image
 * load task's image URL and the context of that task's outer DDIndexListView. The bitmap and task
 * are fixed at construction.
 */
package com.dangdang.buy2.widget;

import android.graphics.Bitmap;

import com.dangdang.business.image.ImageFileHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexListBitmapTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final DDIndexListView.ImageLoadTask owner;
    final Bitmap bitmap;

    IndexListBitmapTask(DDIndexListView.ImageLoadTask indexListOwner, Bitmap bitmap) {
        this.owner = indexListOwner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImageFileHelper.saveBitmap(this.owner.outer.context, this.bitmap, this.owner.imageUrl);
    }
}
