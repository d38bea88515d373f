/*
 * Shows the category float screen's transparent background the moment the attached animation
 * starts, so the background is visible for the whole animation and not only after it ends.
 */
package com.dangdang.buy2.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryFloatAnimatorListener extends AnimatorListenerAdapter {
    final CategoryFloatActivity activity;

    CategoryFloatAnimatorListener(CategoryFloatActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onAnimationStart(Animator animation) {
        // A Robust patch that handles the call skips both the default start handling and showing
        // the background.
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2583, new Class[]{Animator.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAnimationStart(animation);
        ViewUtils.show(this.activity.transparentBackground);
    }
}
