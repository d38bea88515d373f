/*
 * Follows one fly-to-cart path animation. On start it shows the flying view and clears the
 * cancelled flag. On cancel it hides the view and sets the flag. On end it asks FlyCartAnimator
 * for the cart bounce. The flag passes state from cancel to end, because Animator.cancel reports
 * onAnimationCancel and then onAnimationEnd.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlyAnimatorListener implements Animator.AnimatorListener
{
    public static ChangeQuickRedirect patchRedirect;


    final FlyCartAnimator owner;
    final View sourceView;
    final View cartIcon;
    final View cartNum;
    /**
     * Set by onAnimationCancel and read by onAnimationEnd. It is reset on every start, so one
     * listener can serve repeated runs.
     */
    private boolean cancelled;

    FlyAnimatorListener(FlyCartAnimator owner, View sourceView, View cartIcon, View cartNum)
    {
        this.owner = owner;
        this.sourceView = sourceView;
        this.cartIcon = cartIcon;
        this.cartNum = cartNum;
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15656, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        sourceView.setAlpha(1.0F);
        cancelled = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15657, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the bounce when the flight was cancelled or flyView ended without horizontal translation.
        if (cancelled || sourceView.getTranslationX() == 0) return;
        // Passes the views that were given to this listener's constructor. startBounceAnim uses
        // them only when it first builds its set.
        owner.startBounceAnim(sourceView, cartIcon, cartNum);
    }

    @Override
    public final void onAnimationCancel(Animator animation)
    {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15658, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        sourceView.setAlpha(0.0F);
        cancelled = true;
    }

    @Override
    public final void onAnimationRepeat(Animator animation)
    {

    }
}
