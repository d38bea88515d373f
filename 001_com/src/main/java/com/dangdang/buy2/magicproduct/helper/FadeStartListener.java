/*
 * Hides the flown view as soon as the cart bounce starts by setting its alpha to 0.
 * FlyCartAnimator attaches it to its bounce set. The end, cancel and repeat callbacks do nothing.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FadeStartListener implements Animator.AnimatorListener
{
    public static ChangeQuickRedirect patchRedirect;

    final FlyCartAnimator owner;
    final View view;

    FadeStartListener(FlyCartAnimator owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15659, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Alpha 0 hides the view but keeps it in layout. FlyAnimatorListener sets alpha back to 1
        // when the next flight starts.
        view.setAlpha(0.0F);
    }

    @Override
    public final void onAnimationEnd(Animator animation) { }

    @Override
    public final void onAnimationCancel(Animator animation) { }

    @Override
    public final void onAnimationRepeat(Animator animation) { }
}
