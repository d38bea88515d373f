/*
 * Message handler for the shake prize screen. After the base ShakeHandler processes a message,
 * code 3 opens the coupon page and finishes the activity, while every other code gets only the
 * base handling.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Message;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShakePrizeHandler extends ActivityShakePrize.ShakeHandler {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityShakePrize prize;

    ShakePrizeHandler(ActivityShakePrize activityShakePrize, Activity activity) {
        super(activity);
        this.prize = activityShakePrize;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 2060, new Class[]{Message.class}, Void.TYPE).isSupported) {
            super.handleMessage(message);
            switch (message.what) {
                case 3:
                    // Code 3 matches the message that the success paths of ShakePrizeRunnable and
                    // SharkCouponRunnable send after 100 ms.
                    PageNavigator.openPage(this.prize, "coupon://");
                    // Calling finish after openPage closes this screen once the coupon page has
                    // been started.
                    this.prize.finish();
                    return;
                default:
                    return;
            }
        }
    }
}
