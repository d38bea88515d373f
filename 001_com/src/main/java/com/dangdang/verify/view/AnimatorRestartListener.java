/*
 * Redraws the tiles of a RotateImgCodeView whenever an animation ends, then starts the held
 * AnimatorSet again. If this listener is attached to that same set, the set loops and shows fresh
 * tile images on each pass.
 */
package com.dangdang.verify.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

 public final class AnimatorRestartListener extends AnimatorListenerAdapter {
  public static ChangeQuickRedirect changeQuickRedirect;
  final RotateImgCodeView rotateImgCodeView;
  final AnimatorSet animatorSet;

  AnimatorRestartListener(RotateImgCodeView rotateImgCodeView, AnimatorSet animatorSet) {
    this.rotateImgCodeView = rotateImgCodeView;
    this.animatorSet = animatorSet;
  }

  @Override public final void onAnimationEnd(Animator animator) {
    // When a patch redirect is installed and reports the call as supported, the patched code has
    // already run and this body is skipped.
    if(PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 33971,new Class[]{Animator.class}, Void.TYPE).isSupported) return ;
    super.onAnimationEnd(animator);
    // The tiles are redrawn before the restart, so the next pass animates the updated images.
    this.rotateImgCodeView.redrawTiles();
    this.animatorSet.start();
  }

}
