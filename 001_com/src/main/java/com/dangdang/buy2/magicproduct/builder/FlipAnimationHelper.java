/*
 * Builds a two-stage card flip. The returned animator turns the front view edge-on around its Y
 * axis over 250 ms, and its listener then hides that view, shows the back view and turns it from
 * edge-on to flat. Callers must start the returned animator themselves.
 */
package com.dangdang.buy2.magicproduct.builder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FlipAnimationHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ObjectAnimator flip(View frontView, View backView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frontView, backView, 250L}, null, changeQuickRedirect, true, 18391, new Class[]{View.class, View.class, Long.TYPE}, ObjectAnimator.class);
        if (result.isSupported) {
            return (ObjectAnimator) result.result;
        }
        // Ending at 90 degrees leaves the front view edge-on, so it disappears without a visible
        // jump when the listener hides it.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(frontView, "rotationY", new float[]{0.0f, 90.0f});
        // Starting at -90 keeps the back view edge-on when it appears. Overshoot tension 2 swings
        // it past 0 degrees before it settles back at 0.
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(backView, "rotationY", new float[]{-90.0f, 0.0f});
        ofFloat2.setInterpolator(new OvershootInterpolator(2.0f));
        ofFloat.addListener(new FlipAnimationListener(frontView, ofFloat2, backView));
        ofFloat.setDuration(250);
        return ofFloat;
    }
}
