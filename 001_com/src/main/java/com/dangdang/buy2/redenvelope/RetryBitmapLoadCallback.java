/*
 * Second-attempt callback created by BitmapLoadCallback. A complete bitmap pair is stored on the
 * parent's activity and message 2000 is sent. A null in either slot finishes the activity, so
 * bitmap loading is retried only once.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * bitmap重载callback
 */
public final class RetryBitmapLoadCallback implements RedEnvelopeManager.BitmapPairCallback {

    public static ChangeQuickRedirect patchRedirect;
    final BitmapLoadCallback parent;

    RetryBitmapLoadCallback(BitmapLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onBitmapsLoaded(Bitmap first, Bitmap second) {

        if (PatchProxy.proxy(new Object[]{first, second}, this, patchRedirect, false, 18746, new Class[]{Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {

            return;
        }
        if ((first == null) || (second == null)) {
            // 加载bitmap有问题，退出页面
            parent.activity.finish();
        } else {
            // Both bitmaps are set before message 2000 is sent, so the handler's startRain call
            // runs after the full pair is stored.
            parent.activity.firstBitmap = first;
            parent.activity.secondBitmap = second;
            parent.activity.handler.sendEmptyMessage(2000);
        }
    }
}
