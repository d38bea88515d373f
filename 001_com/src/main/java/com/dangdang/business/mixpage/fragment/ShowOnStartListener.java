/*
 * Makes the fragment's back-to-top button VISIBLE as soon as the show animation starts, so the
 * slide-up and fade-in are seen from their first frame. DDMixFragemt attaches it once to its
 * lazily built showAnimator.
 */
package com.dangdang.business.mixpage.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowOnStartListener extends AnimatorListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final DDMixFragemt fragment;

    ShowOnStartListener(DDMixFragemt fragemt) {
        this.fragment = fragemt;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 1251, new Class[]{Animator.class}, void.class).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        if (fragment.backToTopButton != null) {
            // VISIBLE is the state that hideBackToTop requires before it starts the hide
            // animation.
            fragment.backToTopButton.setVisibility(View.VISIBLE);
        }
    }
}
