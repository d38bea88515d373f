package com.dangdang.buy2.redenvelope;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler 业务分发
 */
public final class RedEnvelopeRainHandler extends Handler {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainHandler(RedEnvelopeRainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeRedirect, false, 22159, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        // Codes not listed are ignored. 1000 comes 2 s after setup, once the tips have shown; 2000
        // is sent only after the start and end bitmaps are set. The rain starts when both have
        // arrived, in either order.
        switch (msg.what) {
            case 1000:
                activity.backgroundLoaded = true;
                activity.tryStartRain();
                break;
            case 2000:
                activity.bitmapsLoaded = true;
                activity.tryStartRain();
                break;
            case 4000:
                // finish
                activity.finish();
                break;
        }
    }
}
