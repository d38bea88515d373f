/*
 * Animation listener that, when its animation ends, queues a stored Message on the column view's
 * scrollHandler five seconds later, so the next step starts only after the current animation has
 * finished.
 */
package com.dangdang.buy2.widget;

import android.os.Message;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResendAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;
    final WelfareUpScrollColumnView columnView;
    final Message message;

    ResendAnimationListener(WelfareUpScrollColumnView welfareUpScrollColumnView, Message message) {
        this.columnView = welfareUpScrollColumnView;
        this.message = message;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (!PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 26154, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            // The same Message object is sent again; Android's Handler rejects a message that is
            // still queued or in use.
            this.columnView.scrollHandler.sendMessageDelayed(this.message, 5000L);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
