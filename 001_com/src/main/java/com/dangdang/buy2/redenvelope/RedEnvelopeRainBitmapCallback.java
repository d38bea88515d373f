/*
 * Receives the two rain bitmaps for a RedEnvelopeRainActivity and either hands them on or asks for
 * the defaults. Results are ignored once the activity is gone or the rain has started.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeRainBitmapCallback implements RedEnvelopeManager.BitmapCallback {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainBitmapCallback(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapsLoaded(Bitmap startBitmap, Bitmap endBitmap) {
        if (PatchProxy.proxy(new Object[]{startBitmap, endBitmap}, this, changeRedirect, false, 22164, new Class[]{Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.isActivityAlive() && !activity.rainStarted) {
            activity.startBitmap = startBitmap;
            activity.endBitmap = endBitmap;
            // If either bitmap is missing, the default images are loaded; otherwise message 2000
            // tells the activity's handler that both bitmaps are ready.
            if (null == activity.startBitmap || null == activity.endBitmap) {
                RedEnvelopeManager.getInstance().loadDefaultBitmap(new RedEnvelopeRainDefaultBitmapCallback(this));
            } else {
                activity.handler.sendEmptyMessage(2000);
            }
        }
    }
}
