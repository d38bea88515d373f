/*
 * Animation listener that, when its animation ends, hands a prepared Message to the column's
 * handler for delivery five seconds later; the start and repeat callbacks do nothing.
 */
package com.dangdang.buy2.widget;

import android.os.Message;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnimationEndSendListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final ItemViewUpScrollColumn column;
    final Message message;

    AnimationEndSendListener(ItemViewUpScrollColumn column, Message message) {
        this.column = column;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, AnimationEndSendListener.patchRedirect, false, 21591, new Class[]{Animation.class}, Void.TYPE)
                .isSupported) {
            return;
        }

        // The delay is counted from the end of the animation, so the message arrives 5000 ms after
        // the animation finishes, not after it starts.
        this.column.handler.sendMessageDelayed(this.message, 5000);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
