/*
 * Image load listener that applies the loaded drawable as the ad flipper's background, or a
 * bundled default background when the drawable is null.
 */
package com.dangdang.buy2.home.binder;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.R;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleBackgroundCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    final Home21TitleBinder binder;

    TitleBackgroundCallback(Home21TitleBinder binder) {

        this.binder = binder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13829, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the update when the binder has no flipper by the time the load completes.
        if (binder.adFlipper == null) {
            return;
        }
        // A null drawable falls back to the default resource, so the flipper always gets some
        // background.
        if (drawable != null) {
            binder.adFlipper.setBackground(drawable);
        } else {
            binder.adFlipper.setBackgroundResource(R.drawable.home_top_ad_bg);
        }
    }
}
