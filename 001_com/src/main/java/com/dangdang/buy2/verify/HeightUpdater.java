/*
 * Stores bgImage's measured height in the fragment's slideRatio, then starts loading the slide
 * image. Because of this order, the slide image loads only after the background drawable has been
 * set.
 */
package com.dangdang.buy2.verify;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 记录验证背景图高度后加载校验图
 */
public final class HeightUpdater implements Runnable {

    public static ChangeQuickRedirect redirect;
    final ImageLoadCallback loadCallback;

    HeightUpdater(ImageLoadCallback imageLoadCallback) {
        this.loadCallback = imageLoadCallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24240, new Class[0], void.class).isSupported) {
            return;
        }
        // The runnable is posted rather than run inline because the height is zero or stale until
        // a layout pass follows setImageDrawable.
        this.loadCallback.fragment.slideRatio = (float) this.loadCallback.fragment.bgImage.getHeight();
        this.loadCallback.fragment.loadSlideImage();
    }

}
