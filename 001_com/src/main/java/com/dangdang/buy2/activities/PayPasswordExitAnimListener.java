/*
 * Animation listener installed when the keyboard shows. Once the password label finishes moving
 * up, its text shrinks to 11 sp.
 */
package com.dangdang.buy2.activities;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Exit animation listener.
 */
public final class PayPasswordExitAnimListener
  implements android.animation.Animator.AnimatorListener
{

  final PayPasswordFocusListener parent;
  public static ChangeQuickRedirect patchRedirect;

  @Override public final void onAnimationRepeat(Animator animator) {
  }

  @Override public final void onAnimationCancel(Animator animator) {
  }

  @Override public final void onAnimationStart(Animator animator) {
  }

  @Override public final void onAnimationEnd(Animator animator) {
    if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 3589,
        new Class[] { Animator.class }, Void.TYPE).isSupported) {
      return;
    }

    // Paired with PayPasswordEnterAnimListener, which restores 18 when the label returns.
    float f = 11F;
    parent.activity.passwordDisplay.setTextSize(f);
  }

  PayPasswordExitAnimListener(PayPasswordFocusListener parent) {
    this.parent = parent;
  }
}
