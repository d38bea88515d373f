/*
 * Runs the second stage of the dialog's entry. When the slide-in set ends, it makes the title,
 * description and close text visible, fades them in together over 250 ms, and starts an endless
 * pulse on each vote button. It stores the new sets in the owner's package-access fields so that
 * PkFragment.onDetach can cancel them.
 */
package com.dangdang.discovery.biz.function.pk.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PkFragmentEnterListener extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held for as long as the animator set it listens to.
     */
    final PkFragment owner;

    PkFragmentEnterListener(PkFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 30992, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility is set first, so the alpha animators fade in views that can actually appear.
        this.owner.titleText.setVisibility(View.VISIBLE);
        this.owner.descText.setVisibility(View.VISIBLE);
        this.owner.closeText.setVisibility(View.VISIBLE);
        this.owner.titleFadeAnimator = new AnimatorSet();

        ObjectAnimator titleAphaAnimator = ObjectAnimator.ofFloat(this.owner.titleText, "alpha", 0.0F, 1.0F);
        ObjectAnimator desAphaAnimator = ObjectAnimator.ofFloat(this.owner.descText, "alpha", 0.0F, 1.0F);
        ObjectAnimator closeAphaAnimator = ObjectAnimator.ofFloat(this.owner.closeText, "alpha", 0.0F, 1.0F);
        this.owner.titleFadeAnimator.setDuration(250L);

        this.owner.titleFadeAnimator.playTogether(titleAphaAnimator, desAphaAnimator, closeAphaAnimator);
        this.owner.titleFadeAnimator.start();
        // The pulses start even if the buttons were hidden by the vote state; onDetach cancels
        // them like the others.
        this.owner.leftScaleAnimator = PkFragment.createPulseAnimator(this.owner.leftChooseButton);
        this.owner.leftScaleAnimator.start();
        this.owner.rightScaleAnimator = PkFragment.createPulseAnimator(this.owner.rightChooseButton);
        this.owner.rightScaleAnimator.start();
    }
}
