/*
 * Animator listener for CardRotateView that toggles rotateBack when a flip animation ends. The
 * flag therefore changes only after the rotation has finished, not when it starts.
 */
package com.dangdang.discovery.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 翻动动画结束时调用本方法，切换正反面的展示标志位
 *
 */
public final class CardFlipListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final CardRotateView view;

    CardFlipListener(CardRotateView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 28575, new Class[] { Animator.class }, Void.TYPE).isSupported)
            return;
        // Android also calls onAnimationEnd after a cancel, so a cancelled flip toggles the flag
        // as well.
        view.rotateBack = !view.rotateBack;
    }
}
