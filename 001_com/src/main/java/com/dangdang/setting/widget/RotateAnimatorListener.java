/*
 * Chains the two halves of the captcha refresh animation. When the fade-out set ends, it resets
 * every tile of the owning view to rotation state 0 and queues their redraw through the view's
 * handler. It then starts the fade-in set it was given, which lifts the tiles back to full
 * opacity.
 */
package com.dangdang.setting.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RotateAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final BindRotateImgCodeView owner;
    final AnimatorSet animatorSet;
    RotateAnimatorListener(BindRotateImgCodeView owner, AnimatorSet animatorSet)
    {
        super();
        this.owner = owner;
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        if(PatchProxy.proxy(new Object[]{animator},this,patchRedirect, false, 38389, new Class[]{Animator.class}, Void.TYPE).isSupported)
            return;
        super.onAnimationEnd(animator);
        owner.refreshPieces();
        animatorSet.start();
    }
}
