/*
 * Handler for the rain screen that dispatches on msg.what. Code 2000 calls startRain and code 1000
 * calls dropEnvelopes, and both then call scheduleNext; code 4000 finishes the activity. Any other
 * code is ignored.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 红包雨页面handler
 */
public final class RainHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeRainActivity activity;

    RainHandler(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 18740, new Class[]{Message.class}, Void.TYPE).isSupported) {

            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            // Codes 1000 and 2000 differ only in their first call; both then rely on scheduleNext
            // to queue what follows.
            case 1000:
                RedEnvelopeRainActivity.dropEnvelopes(activity);
                RedEnvelopeRainActivity.scheduleNext(activity);
                break;
            case 2000:
                RedEnvelopeRainActivity.startRain(activity);
                RedEnvelopeRainActivity.scheduleNext(activity);
                break;
            case 4000:
                activity.finish();
                break;
        }
    }
}
