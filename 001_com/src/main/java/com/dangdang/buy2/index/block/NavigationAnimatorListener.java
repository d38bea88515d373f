/*
 * Links the guide overlay of a NavigationViewHolder to its hint animation. The overlay views are
 * shown when the animator starts and hidden when it ends or is cancelled. Because an Animator
 * reports onAnimationEnd after onAnimationCancel, a cancelled run hides the views twice, and the
 * second call changes nothing.
 */
package com.dangdang.buy2.index.block;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavigationAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Each callback first offers the call to a registered patch and skips its own body, including
     * the super call, when the patch handles it.
     */
    public static ChangeQuickRedirect redirect;
    final NavigationViewHolder navigation;

    NavigationAnimatorListener(NavigationViewHolder navigation) {
        this.navigation = navigation;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 13302, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationCancel(animation);
        navigation.showGuideViews(false);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 13303, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        navigation.showGuideViews(false);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, redirect, false, 13304, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        navigation.showGuideViews(true);
    }
}
