/*
 * Handles messages for the ActivityShakePrize screen on top of its base handler. Each message goes
 * to the base handler first; message 3 then opens the coupon route and finishes the activity.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Message;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrizeMessageHandler extends ActivityShakePrize.PrizeHandlerBase {
    PrizeMessageHandler(ActivityShakePrize prize, Activity activity) {
        super(activity);
        this.prize = prize;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 3185, new Class[]{Message.class}, Void.TYPE).isSupported)
            return;

        super.handleMessage(message);
        // ShakePrizeResultRunnable sends message 3 to the prize's handler 100 ms after a zero
        // error code.
        if (message.what == 3) {
            UrlRouter.open(this.prize, "coupon://");
            this.prize.finish();
        }

    }

    final ActivityShakePrize prize;
    public static ChangeQuickRedirect patchRedirect;
}
