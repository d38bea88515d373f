/*
 * Builds a two-stage card flip. The old view turns about its Y axis from 0 to 90 degrees over 250
 * ms; FlipListener then hides it, starts the new view's turn from -90 to 0 and shows the new view.
 */
package com.dangdang.buy2.magicproduct.adapter2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FlipAnimations {

    public static ObjectAnimator createFlipAnimator(View view, View newView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, newView, new Long(250)}, null, patchRedirect, true, 15410, new Class[]{View.class, View.class, Long.TYPE}, ObjectAnimator.class);
        if (result.isSupported) {
            return (ObjectAnimator) result.result;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0, 90);
        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(newView, "rotationY", -90, 0);
        // An overshoot tension of 2 makes the new view swing past 0 degrees before it settles.
        animator1.setInterpolator(new OvershootInterpolator(2));
        animator.addListener(new FlipListener(view, animator1, newView));
        animator.setDuration(250);
        // Returned unstarted; the caller must call start() to run the flip.
        return animator;
    }

    public static ChangeQuickRedirect patchRedirect;
}
