/*
 * Animation listener that queues the given message on the view's handler five seconds after a
 * welfare text animation ends, which drives the next text switch.
 */
package com.dangdang.buy2.widget;

import android.os.Message;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WelfareMessageAnimationListener implements Animation.AnimationListener {

    public static ChangeQuickRedirect patchRedirect;
    final WelfareUpScrollColumnView welfareView;
    final Message message;

    WelfareMessageAnimationListener(WelfareUpScrollColumnView welfareView, Message message) {
        this.welfareView = welfareView;
        this.message = message;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 22182, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        // The Message must not already be queued, because Android rejects sending a Message that
        // is still in use.
        welfareView.handler.sendMessageDelayed(message, 5000L);
    }
}
