/*
 * Receives the bitmap pair built by RedEnvelopeManager and stores it on the activity, then sends
 * message 2000, which RainHandler routes to startRain. If either bitmap is null, it asks the
 * manager for one more load through RetryBitmapLoadCallback.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * bitmap加载完成callback
 */
public final class BitmapLoadCallback implements RedEnvelopeManager.BitmapPairCallback {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeRainActivity activity;

    BitmapLoadCallback(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapsLoaded(Bitmap first, Bitmap second) {

        if (PatchProxy.proxy(new Object[]{first, second}, this, patchRedirect, false, 18745, new Class[]{Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {

            return;
        }
        // Results that arrive after the activity has died, or after the rain has already started,
        // are dropped, so bitmaps in use are not replaced mid-rain.
        if (RedEnvelopeRainActivity.isActivityAlive(activity) && !activity.rainRunning) {
            activity.firstBitmap = first;
            activity.secondBitmap = second;
            if ((activity.firstBitmap == null) || (activity.secondBitmap == null)) {
                // bitmap生成失败
                // 尝试重新加载bitmap
                RedEnvelopeManager.getInstance().loadBitmaps(new RetryBitmapLoadCallback(this));
            } else {
                activity.handler.sendEmptyMessage(2000);
            }
        }
    }
}
