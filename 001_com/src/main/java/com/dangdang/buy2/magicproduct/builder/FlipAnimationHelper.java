package com.dangdang.buy2.magicproduct.builder;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FlipAnimationHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the first half unstarted, so the caller must start it. Each half runs 250 ms, so a
     * full flip takes 500 ms.
     */
    public static ObjectAnimator flip(View view, View view2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, view2, 250L}, null, changeQuickRedirect, true, 18391, new Class[]{View.class, View.class, Long.TYPE}, ObjectAnimator.class);
        if (result.isSupported) {
            return (ObjectAnimator) result.result;
        }
        // At 90 degrees the front view is edge-on. There the listener swaps in the back view,
        // which rotates in from -90.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "rotationY", new float[]{0.0f, 90.0f});
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, "rotationY", new float[]{-90.0f, 0.0f});
        ofFloat2.setInterpolator(new OvershootInterpolator(2.0f));
        ofFloat.addListener(new FlipAnimationListener(view, ofFloat2, view2));
        ofFloat.setDuration(250);
        return ofFloat;
    }
}
