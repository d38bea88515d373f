/*
 * When an animation ends, this listener posts a prepared message to the column's handler five
 * seconds later, so the next scroll step is queued only after the current animation has finished.
 */
package com.dangdang.buy2.widget;

import android.os.Message;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedMessageAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final Message delayedMessage;
    final ItemViewUpScrollColumn column;

    DelayedMessageAnimationListener(ItemViewUpScrollColumn column, Message delayedMessage) {
        this.column = column;
        this.delayedMessage = delayedMessage;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 25542, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // The delay is 5000 ms. A Message can sit in a queue only once at a time, so each
            // listener instance needs its own message that is not already pending.
            this.column.handler.sendMessageDelayed(this.delayedMessage, 5000);
        }
    }
}
