/*
 * Tears the magic menu down when its dismiss animation ends. It first releases the fragment's
 * views. For each of the slide, talk and top animators that exists, it cancels the animator and
 * runs the fragment's matching cancel hook. Last, it removes the fragment. The start callback only
 * defers to the adapter's empty default.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 菜单消失时的动画回调
 */
public final class MenuAnimatorListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final MagicMenuDialogFragment dialogFragment;

    MenuAnimatorListener(MagicMenuDialogFragment magicMenuDialogFragment) {
        this.dialogFragment = magicMenuDialogFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15509, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        MagicMenuDialogFragment.releaseViews(this.dialogFragment);
        // A null animator means there is nothing to stop, and its cancel hook is skipped too. Each
        // of the three is checked on its own, so any mix of existing animators is handled.
        if (this.dialogFragment.slideAnimator != null) {
            this.dialogFragment.slideAnimator.cancel();
            MagicMenuDialogFragment.onSlideCancelled(this.dialogFragment);
        }
        if (this.dialogFragment.talkAnimator != null) {
            this.dialogFragment.talkAnimator.cancel();
            MagicMenuDialogFragment.onTalkCancelled(this.dialogFragment);
        }
        if (this.dialogFragment.topAnimator != null) {
            this.dialogFragment.topAnimator.cancel();
            MagicMenuDialogFragment.onTopCancelled(this.dialogFragment);
        }
        // Removal comes only after every existing animator has been cancelled and its hook has
        // run.
        this.dialogFragment.removeFragment();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 15510, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
    }
}
