package com.dangdang.buy2.redenvelope;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeRainDefaultBitmapCallback implements RedEnvelopeManager.BitmapCallback {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainBitmapCallback parent;

    RedEnvelopeRainDefaultBitmapCallback(RedEnvelopeRainBitmapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onBitmapsLoaded(Bitmap startBitmap, Bitmap endBitmap) {
        if (PatchProxy.proxy(new Object[]{startBitmap, endBitmap}, this, changeRedirect, false, 22165, new Class[]{Bitmap.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the defaults are missing too, there is nothing left to fall back on: the activity
        // finishes and 2000 is never sent. A finishing activity takes nothing; unlike the parent,
        // rainStarted is not re-checked.
        if (parent.activity.isFinishing()) {
            return;
        }
        if (null == startBitmap || null == endBitmap) {
            parent.activity.finish();
        } else {
            parent.activity.startBitmap = startBitmap;
            parent.activity.endBitmap = endBitmap;
            parent.activity.handler.sendEmptyMessage(2000);
        }
    }
}
