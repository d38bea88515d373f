/*
 * Listens for the end of the card entrance animation; it then builds a pulse animator for each
 * choose icon with createPulseAnimator, starts it and stores it in the activity's leftAnimator and
 * rightAnimator fields, where onDestroy finds them to cancel.
 */
package com.dangdang.discovery.biz.function.pk.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * PK详情活动动画结束监听器
 */
public final class PkDetailAnimListener extends AnimatorListenerAdapter {

  public static ChangeQuickRedirect patchRedirect;

  final PkDetailActivity activity;

  PkDetailAnimListener(PkDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 30972, new Class[] { Animator.class }, Void.TYPE).isSupported) {
      return;
    }

    activity.leftAnimator = PkDetailActivity.createPulseAnimator(activity.leftChoose);
    activity.leftAnimator.start();
    activity.rightAnimator = PkDetailActivity.createPulseAnimator(activity.rightChoose);
    activity.rightAnimator.start();
  }
}
