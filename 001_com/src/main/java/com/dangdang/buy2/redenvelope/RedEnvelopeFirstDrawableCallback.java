/*
 * First stage of a two-image load: when the first drawable arrives, it is handed with the caller's
 * BitmapCallback to manager.loadSecondPic. RedEnvelopeSecondDrawableCallback then handles the
 * second image, and a failure here ends the chain at once.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeFirstDrawableCallback implements ImageLoadListener {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeManager manager;
    final RedEnvelopeManager.BitmapCallback listener;

    RedEnvelopeFirstDrawableCallback(RedEnvelopeManager manager, RedEnvelopeManager.BitmapCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLoadCompleted(Drawable difDrawable) {
        if (PatchProxy.proxy(new Object[]{difDrawable}, this, changeRedirect, false, 22139, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        manager.loadSecondPic(difDrawable, listener);
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed first image reports (null, null), the same signal the second stage sends.
        // RedEnvelopeRainBitmapCallback treats either null as a reason to load the default
        // bitmaps.
        if (null != this.listener) {
            listener.onBitmapsLoaded(null, null);
        }
    }
}
