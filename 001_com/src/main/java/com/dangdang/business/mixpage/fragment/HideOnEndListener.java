/*
 * Makes the fragment's back-to-top button GONE when the hide animation ends, or when it is
 * cancelled, since Animator.cancel also fires onAnimationEnd. DDMixFragemt attaches it once to its
 * lazily built hideAnimator.
 */
package com.dangdang.business.mixpage.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideOnEndListener extends AnimatorListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final DDMixFragemt fragment;

    HideOnEndListener(DDMixFragemt fragemt) {
        this.fragment = fragemt;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 1252, new Class[]{Animator.class}, void.class).isSupported) {
            return;
        }
        super.onAnimationEnd(animation);
        if (fragment.backToTopButton != null) {
            // GONE is the state that showAnimator requires before it will start again.
            fragment.backToTopButton.setVisibility(View.GONE);
        }
    }
}
