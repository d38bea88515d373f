/*
 * Tracks the show/hide animation of a MagicFloatBubble. On start it marks the bubble as animating.
 * On end it clears that flag, hides the bubble and empties its text, then, unless the bubble is
 * stopped, queues handler message 200 to arrive 4000 ms later.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.view.View;
import android.view.animation.Animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BubbleAnimationListener implements Animation.AnimationListener {
    public static ChangeQuickRedirect patchRedirect;

    final MagicFloatBubble bubble;

    BubbleAnimationListener(MagicFloatBubble bubble) {
        this.bubble = bubble;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // If PatchProxy reports the call as supported, the patch has handled it and the body is
        // skipped; every method below opens with the same guard.
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 19640, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bubble.animating = true;

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 19641, new Class[]{Animation.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bubble.animating = false;
        // INVISIBLE rather than GONE, so the bubble keeps its layout space while hidden.
        this.bubble.setVisibility(View.INVISIBLE);
        this.bubble.bubbleText.setText("");
        // schedule the next bubble unless the bubble has been stopped
        if (!this.bubble.stopped) {
            // Message 200 is only re-queued while stopped is false, so setting stopped ends the
            // repeating cycle after the current animation.
            this.bubble.handler.sendEmptyMessageDelayed(200, 4000L);
        }

    }
}
