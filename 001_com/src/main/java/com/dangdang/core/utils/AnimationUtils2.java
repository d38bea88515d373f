/*
 * Builds an unstarted fade-in animator that takes a view's alpha from 0 to 0.6 over 150 ms,
 * speeding up as it goes. When the patch redirect is installed and handles this method, it
 * supplies the animator instead.
 */
package com.dangdang.core.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AnimationUtils2 {

    public static ChangeQuickRedirect _globalPatchRedirect;

    public static ObjectAnimator createFadeInAnimator(View view) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{view, Integer.valueOf(0)}, null,
                        _globalPatchRedirect, true, 25381,
                        new Class[]{View.class, Integer.TYPE}, ObjectAnimator.class);
        if (proxyResult.isSupported) {
            return (ObjectAnimator) proxyResult.result;
        }
        // The fade ends at 0.6, so the view stays partly transparent unless other code raises its
        // alpha afterwards.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 0.6f});
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(150L);
        return animator;
    }

}
