/*
 * Advances the envelope rain by one frame on each ValueAnimator update. It measures the seconds
 * since the view's lastFrameTime and moves every unfinished, unopened item down by its fallSpeed
 * scaled by the animator's current value. It also spins each active item and retires any item that
 * passes the view's bottom. It then redraws the view, and once no item is still active it sends
 * message 2000 to the view's handler to end the round.
 */
package com.dangdang.buy2.redenvelope.view;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EnvelopeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final RedEnvelopeView view;

    EnvelopeAnimatorListener(RedEnvelopeView view) {
        this.view = view;
    }
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 18767, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
            return;
        }
        long now = System.currentTimeMillis();
        // Movement is time-based, not per-frame: a 16 ms gap gives secs 0.016, so an item at 800
        // per second with per 1.5 moves 19.2.
        float secs = (now - view.lastFrameTime) / 1000.0f;
        view.lastFrameTime = now;
        boolean allOut = true;
        for (int i = 0; i < view.envelopes.size(); i++) {
            RedEnvelopeItem em = view.envelopes.get(i);
            // 当前轮数已经结束的红包，不再处理
            if (em.finished) {
                continue;
            }
            // 被点开的红包不再下落
            if (!em.opened) {
                // The animator runs from 1.0 to 2.0 with acceleration, so this factor ramps an
                // item's speed up to double over each pass.
                float per = (Float) view.animator.getAnimatedValue();
                em.y += em.fallSpeed * secs * per;
            }
            // 红包超出高度消失
            if (em.y > view.getHeight()) {
                em.y = 0 - em.height;
                // 本轮结束
                em.finish();
            }
            em.rotation += em.rotationSpeed * secs;
            // This also runs for an item that finished in this same frame, so the end message is
            // sent on a later frame at the earliest.
            allOut = false;
        }
        view.invalidate();
        if (allOut) {
            view.handler.sendEmptyMessage(2000);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
