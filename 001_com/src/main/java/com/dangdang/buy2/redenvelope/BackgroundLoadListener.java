/*
 * Image-load listener that, once the background drawable has loaded, calls showBackgroundGif on
 * the owning RedEnvelopeRainActivity with that activity's action field; the loaded drawable itself
 * is ignored.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 背景图加载监听
 */
public final class BackgroundLoadListener extends SimpleLoadListener {

    public static ChangeQuickRedirect patchRedirect;

    final RedEnvelopeRainActivity activity;

    BackgroundLoadListener(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onLoadCompleted(Drawable result) {

        // When PatchProxy reports the call as supported, the method returns without running its
        // body.
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 18744, new Class[]{Drawable.class}, Void.TYPE).isSupported) {


            return;
        }
        activity.showBackgroundGif(activity.action);
    }
}
