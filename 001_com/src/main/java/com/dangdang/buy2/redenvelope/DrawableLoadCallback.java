/*
 * Bridges an image-library load into RedEnvelopeManager's bitmap pair callback. A loaded drawable
 * goes, together with the stored callback, to the manager's handleDrawableLoaded. A failed load
 * reports a null pair straight to the callback.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 读取drawable的callback
 */
public final class DrawableLoadCallback implements LoadListener {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeManager                    manager;
    final RedEnvelopeManager.BitmapPairCallback callback;

    DrawableLoadCallback(RedEnvelopeManager manager, RedEnvelopeManager.BitmapPairCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {

        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 18720, new Class[]{Drawable.class}, Void.TYPE).isSupported) {

            return;
        }
        // 生成bitmap
        manager.handleDrawableLoaded(result, callback);
    }

    @Override
    public final void onLoadFailed() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18721, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        // A null pair is the failure signal: BitmapLoadCallback retries once on any null, and
        // RetryBitmapLoadCallback finishes the activity. With no callback, the failure is dropped.
        if (callback != null) {
            callback.onBitmapsLoaded(null, null);
        }
    }
}
