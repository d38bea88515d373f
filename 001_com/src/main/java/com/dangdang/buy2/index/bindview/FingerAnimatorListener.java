/*
 * Shows a CategoryNavigationHolder's animation background and finger views when its hint animator
 * starts, and hides them when it ends or is cancelled. Each callback first lets its own PatchProxy
 * redirect take over. It then lets the owner's redirect, given a show flag of 1 or 0, replace the
 * show or hide step.
 */
package com.dangdang.buy2.index.bindview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FingerAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CategoryNavigationHolder owner;
    FingerAnimatorListener(CategoryNavigationHolder owner2) {
        owner = owner2;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 16157, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationCancel(animation);
        // ValueAnimator.cancel() calls onAnimationCancel and then onAnimationEnd, so after a
        // cancel from onDetached the views are hidden twice, which leaves them in the same state.
        if (!PatchProxy.proxy(new Object[]{(byte) 0}, owner, CategoryNavigationHolder.patchRedirect54, false, 16153, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            ViewUtils.hide(owner.animBgView);
            ViewUtils.hide(owner.fingerView);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 16158, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        if (!PatchProxy.proxy(new Object[]{(byte) 0}, owner, CategoryNavigationHolder.patchRedirect54, false, 16153, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            ViewUtils.hide(owner.animBgView);
            ViewUtils.hide(owner.fingerView);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 16159, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        // The views are shown only here, so they stay hidden in the layout until the hint begins.
        if (!PatchProxy.proxy(new Object[]{(byte) 1}, owner, CategoryNavigationHolder.patchRedirect54, false, 16153, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            ViewUtils.show(owner.animBgView);
            ViewUtils.show(owner.fingerView);
        }
    }
}
