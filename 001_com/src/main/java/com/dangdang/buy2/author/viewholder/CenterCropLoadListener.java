/*
 * Image-load listener for an AuthorLiveVH. Once a drawable loads, it switches the holder's
 * bannerImage to CENTER_CROP. Until then, and after a failed load since onLoadFailed does nothing,
 * the banner keeps whatever scale type it already had.
 */
package com.dangdang.buy2.author.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CenterCropLoadListener implements ImageLoadListener {
    final AuthorLiveVH holder;

    @Override
    public final void onLoadFailed() {
    }

    CenterCropLoadListener(AuthorLiveVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect quickRedirect;
    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (!PatchProxy.proxy(new Object[]{resource}, this, quickRedirect, false, 8080, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            this.holder.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }
}
