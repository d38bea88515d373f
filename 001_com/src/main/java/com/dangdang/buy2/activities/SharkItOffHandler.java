/*
 * Drives the ActivitySharkItOff screen from messages. It restarts the shake animation, swaps two
 * images in a timed loop, opens the coupon route, vibrates, resets state and shows the prize
 * dialog. Other classes queue these messages with delays: SharkInfoRunnable sends 10 and 111, and
 * SharkAnimationListener sends 0. The cases read fields shared with the activity, such as resumed,
 * handler and prizeDialog.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SharkItOffHandler extends Handler {
    SharkItOffHandler(ActivitySharkItOff sharkItOff) {
        this.sharkItOff = sharkItOff;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 3211, new Class[]{Message.class}, Void.TYPE).isSupported)
            return;
        super.handleMessage(message);
        // 0 repeats the shake animation; 1 and 2 alternate the two views while shaking
        switch (message.what) {
            case 0:
                if (this.sharkItOff.resumed) {
                    // The animation is built the first time message 0 arrives and is reused
                    // afterwards.
                    if (this.sharkItOff.rockAnimation == null) {
                        this.sharkItOff.initRockAnimation();
                    }

                    // When resumed is false, message 0 does nothing, so the animation loop stops
                    // there.
                    this.sharkItOff.firstShakeImage.startAnimation(this.sharkItOff.rockAnimation);
                }
                break;
            case 1:
                this.sharkItOff.secondShakeImage.setVisibility(View.VISIBLE);
                this.sharkItOff.thirdShakeImage.setVisibility(View.INVISIBLE);
                // Messages 1 and 2 schedule each other every 300 ms. The loop stops once resumed
                // is false or handler is null.
                if (this.sharkItOff.resumed && this.sharkItOff.handler != null) {
                    this.sharkItOff.handler.sendEmptyMessageDelayed(2, 300L);
                }
                break;
            case 2:
                this.sharkItOff.thirdShakeImage.setVisibility(View.VISIBLE);
                this.sharkItOff.secondShakeImage.setVisibility(View.INVISIBLE);
                if (this.sharkItOff.resumed && this.sharkItOff.handler != null) {
                    this.sharkItOff.handler.sendEmptyMessageDelayed(1, 300L);
                }
                break;
            // Message 3 opens the coupon route and dismisses prizeDialog if one exists; it does
            // not finish the activity.
            case 3:
                UrlRouter.open(this.sharkItOff, "coupon://");
                if (this.sharkItOff.prizeDialog != null) {
                    this.sharkItOff.prizeDialog.dismiss();
                }
                break;
            // Vibrates for 200 ms. vibrator has no null check, so it must be set before message 10
            // arrives.
            case 10:
                this.sharkItOff.vibrator.vibrate(200L);
                break;
            // Message 111 passes the activity to the static resetShakeState.
            case 111:
                ActivitySharkItOff.resetShakeState(this.sharkItOff);
                break;
            // Message 200 shows prizeDialog when it is set. It is the last case, so it needs no
            // break, and any other what value is ignored.
            case 200:
                if (this.sharkItOff.prizeDialog != null) {
                    this.sharkItOff.prizeDialog.show();
                }
        }

    }

    final ActivitySharkItOff sharkItOff;
    public static ChangeQuickRedirect patchRedirect;
}
