/*
 * Starts the held AnimatorSet again 300 ms after an animation ends. Unlike
 * AnimatorRestartListener, it does not redraw the tiles before the restart.
 */
package com.dangdang.verify.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class DelayedAnimatorRestartListener extends AnimatorListenerAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RotateImgCodeView rotateImgCodeView;
  final AnimatorSet animatorSet;

  DelayedAnimatorRestartListener(RotateImgCodeView rotateImgCodeView, AnimatorSet animatorSet) {
    this.rotateImgCodeView = rotateImgCodeView;
    this.animatorSet = animatorSet;
  }

  @Override public final void onAnimationEnd(Animator animator) {
    if(PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 33972,new Class[]{Animator.class}, Void.TYPE).isSupported) return ;
    super.onAnimationEnd(animator);

    try {
      // The sleep holds the thread that delivers the end callback for 300 ms. An interrupt is only
      // printed, and the restart still follows.
      Thread.sleep(300L);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    // The restart runs on the same thread once the pause is over.
    this.animatorSet.start();
  }

}
