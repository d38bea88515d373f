/*
 * Finishes the menu dialog's dismiss animation. When it ends, the fragment's end hook runs first.
 * Then each of its content, talk and top animators that exists is cancelled and has its own end
 * hook called. Last, the fragment is removed from its manager. The start callback only defers to
 * the base adapter.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissAnimatorListener extends AnimatorListenerAdapter {
  public static ChangeQuickRedirect patchRedirect;
  final MagicMenuDialogFragment fragment;

  DismissAnimatorListener(MagicMenuDialogFragment paramMagicMenuDialogFragment) {
    fragment = paramMagicMenuDialogFragment;
  }

  @Override
  public final void onAnimationEnd(Animator paramAnimator) {
    if (PatchProxy.proxy(
            new Object[]{paramAnimator},
            this,
            patchRedirect,
            false,
            18492,
            new Class[]{Animator.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    MagicMenuDialogFragment.onDismissAnimationEnd(fragment);
    // Each animator is cancelled before its end hook runs, so it stops updating layout. Null
    // animators are skipped.
    if (fragment.contentAnimator != null) {
      fragment.contentAnimator.cancel();
      MagicMenuDialogFragment.onContentAnimatorEnd(fragment);
    }
    if (fragment.talkAnimator != null) {
      fragment.talkAnimator.cancel();
      MagicMenuDialogFragment.onTalkAnimatorEnd(fragment);
    }
    if (fragment.topAnimator != null) {
      fragment.topAnimator.cancel();
      MagicMenuDialogFragment.onTopAnimatorEnd(fragment);
    }
    // Runs last, after all three animators have been stopped.
    fragment.removeFromManager();
  }

  @Override
  public final void onAnimationStart(Animator paramAnimator) {
    if (PatchProxy.proxy(
            new Object[]{paramAnimator},
            this,
            patchRedirect,
            false,
            18493,
            new Class[]{Animator.class},
            Void.TYPE)
        .isSupported) {
      return;
    }
    super.onAnimationStart(paramAnimator);
  }
}
