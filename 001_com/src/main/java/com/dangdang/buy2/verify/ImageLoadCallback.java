/*
 * Receives the result of the background image load. A non-null drawable is set on bgImage and a
 * HeightUpdater is posted, which chains on to the slide image. A failure only defers to the
 * adapter, so no slide image is requested.
 */
package com.dangdang.buy2.verify;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证背景图加载结束回调处理
 */
public final class ImageLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect redirect;
    final ForkVerifyFragment fragment;

    ImageLoadCallback(ForkVerifyFragment forkVerifyFragment) {
        this.fragment = forkVerifyFragment;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, redirect, false, 24238, new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        // A null drawable ends the chain here: bgImage is not updated and the slide image is never
        // loaded.
        if (drawable != null) {
            this.fragment.bgImage.setImageDrawable(drawable);
            this.fragment.bgImage.post(new HeightUpdater(this));
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 24239, new Class[0], void.class).isSupported) {
            return;
        }
        super.onLoadFailed();
    }

}
