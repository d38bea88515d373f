/*
 * Animation listener installed when the keyboard hides. When the password label finishes sliding
 * back to its resting place, its text is set to 18 sp.
 */
package com.dangdang.buy2.activities;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Enter animation listener.
 */
public final class PayPasswordEnterAnimListener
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
    if (PatchProxy.proxy(new Object[] { animator }, this, patchRedirect, false, 3588,
        new Class[] { Animator.class }, Void.TYPE).isSupported) {
      return;
    }

    // This is the large resting size; the exit listener shrinks the label to 11 when it moves up.
    float f = 18F;
    parent.activity.passwordDisplay.setTextSize(f);
  }

  PayPasswordEnterAnimListener(PayPasswordFocusListener parent) {
    this.parent = parent;
  }
}
