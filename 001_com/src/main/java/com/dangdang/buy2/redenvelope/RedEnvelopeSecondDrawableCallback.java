/*
 * Second stage of the two-image load begun by RedEnvelopeFirstDrawableCallback: the second
 * drawable goes to manager.returnBitmap with the same BitmapCallback. A failure here reports
 * (null, null) to the listener, just as the first stage does.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.ImageLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeSecondDrawableCallback implements ImageLoadListener {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeManager manager;
    final RedEnvelopeManager.BitmapCallback listener;

    RedEnvelopeSecondDrawableCallback(RedEnvelopeManager manager, RedEnvelopeManager.BitmapCallback listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onLoadCompleted(Drawable difDrawable) {
        if (PatchProxy.proxy(new Object[]{difDrawable}, this, changeRedirect, false, 22142, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // second pic loaded
        manager.returnBitmap(difDrawable, listener);
    }

    @Override
    public void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener may be null, and then a failure is reported to no one.
        if (null != this.listener) {
            listener.onBitmapsLoaded(null, null);
        }
    }
}
