/*
 * Image loader listener that hands each completed drawable to the host fragment's
 * showBackgroundImage, unless the Robust redirect handles the call first. Every other load
 * callback keeps the behaviour inherited from LoadListenerAdapter.
 */
package com.dangdang.buy2.home.fragment;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片加载完成回调.
 *
 */
public final class ImageLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * The fragment that receives the drawable. It is set once, in the constructor.
     */
    final HelloHomeFragment host;

    ImageLoadCallback(HelloHomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect,
                    false, 13990, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // Forwards the drawable exactly as received, with no null check, to
        // HelloHomeFragment.showBackgroundImage.
        host.showBackgroundImage(drawable);
    }
}
